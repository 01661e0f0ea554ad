package kz.dorvotia.am.ktk.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout 16:9 by width, plus a height offset (negative to leave room for a toolbar).
 * Example: 1920 px wide with offset -168 gives 1080 - 168 = 912 px.
 */
public class FrameLayout169 extends FrameLayout {

    /**
     * In pixels. The default 0 gives a plain 16:9 height.
     */
    private int mHeightOffset;

    public FrameLayout169(Context context) {
        super(context);
    }

    public FrameLayout169(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout169(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeightOffset(int heightOffset) {
        // A layout pass is requested only when the value changes.
        if (mHeightOffset != heightOffset) {
            mHeightOffset = heightOffset;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec whatever its mode, so the parent must give one.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division rounds down, e.g. 1000 px gives 562. Math.max keeps the height at 0
        // when a negative offset exceeds the 16:9 height.
        int height = Math.max(0, width * 9 / 16 + mHeightOffset);
        // Never taller than a bounded parent allows.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        // EXACTLY, so children are measured against this height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
