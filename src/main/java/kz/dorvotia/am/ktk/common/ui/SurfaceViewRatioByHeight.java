package kz.dorvotia.am.ktk.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * SurfaceView whose width is its height times the ratio (width / height of the video). Example:
 * ratio 16/9 at 540 px high gives 960 px wide. Without a usable ratio it measures as usual.
 */
public class SurfaceViewRatioByHeight extends SurfaceView {

    /**
     * 0 means no ratio is set, and the view measures as a plain SurfaceView.
     */
    private float mRatio;

    public SurfaceViewRatioByHeight(Context context) {
        super(context);
    }

    public SurfaceViewRatioByHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceViewRatioByHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A ratio that is not a positive finite number (a video of height 0 gives one) is ignored.
     */
    public void setRatio(float ratio) {
        // NaN fails the comparison too, so it is also stored as 0.
        mRatio = ratio > 0 && !Float.isInfinite(ratio) ? ratio : 0;
        // Needed so that a new ratio takes effect on the next measure.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes from the parent's spec; the width set next ignores the width spec and
        // can exceed it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatio > 0) {
            int height = getMeasuredHeight();
            setMeasuredDimension(Math.round(height * mRatio), height);
        }
    }
}
