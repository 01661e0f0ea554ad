// Replacement of Spotlight 1.7.0 for this project: only the members the app calls, written from its callers.
package com.takusemba.spotlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.takusemba.spotlight.target.Target;

/**
 * The overlay colour with the current target's shape cleared out of it, and the target's overlay
 * view on top. It takes every touch so the screen below cannot be used while it is shown.
 */
class SpotlightView extends FrameLayout {

    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOverlayColor;
    private final Spotlight mSpotlight;
    private Target mTarget;
    private float mShapeValue;

    SpotlightView(Context context, int overlayColor, Spotlight spotlight) {
        super(context);
        mOverlayColor = overlayColor;
        mSpotlight = spotlight;
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        // CLEAR must erase this view's own layer, not the window below it
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    void setTarget(Target target) {
        if (mTarget != null && mTarget.getOverlay() != null && mTarget.getOverlay().getParent() == this) {
            removeView(mTarget.getOverlay());
        }
        mTarget = target;
        mShapeValue = 0f;
        if (target != null && target.getOverlay() != null) {
            View overlay = target.getOverlay();
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        invalidate();
    }

    void setShapeValue(float value) {
        mShapeValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mOverlayColor);
        if (mTarget != null) {
            mTarget.getShape().draw(canvas, mTarget.getPoint(), mShapeValue, mClearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mTarget != null
                && !isOnTarget(event.getX(), event.getY())) {
            mSpotlight.onTouchedOutside();
        }
        return true;
    }

    private boolean isOnTarget(float x, float y) {
        PointF point = mTarget.getPoint();
        return Math.abs(x - point.x) <= mTarget.getShape().getWidth() / 2f
                && Math.abs(y - point.y) <= mTarget.getShape().getHeight() / 2f;
    }
}
