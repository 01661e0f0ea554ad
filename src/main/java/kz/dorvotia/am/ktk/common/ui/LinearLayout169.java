/*
 * Derives its height from the width the parent gives, ignoring whatever height the parent offered.
 */
package kz.dorvotia.am.ktk.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout 16:9 by width: height = width * 9 / 16.
 */
public class LinearLayout169 extends LinearLayout {

    public LinearLayout169(Context context) {
        super(context);
    }

    public LinearLayout169(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout169(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer division rounds down: a width of 1080 px gives 1080 * 9 / 16 = 607 px.
        int height = MeasureSpec.getSize(widthMeasureSpec) * 9 / 16;
        // EXACTLY makes that height fixed for the measure pass of the children.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
