// Replacement of Spotlight 1.7.0 for this project: only the members the app calls, written from its callers.
package com.takusemba.spotlight.target;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.view.View;

import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.shape.Shape;

/**
 * One spotlighted point: the shape cut out there, the view shown over the dimmed screen, and how
 * the shape opens and closes.
 */
public abstract class Target {

    private final Shape mShape;
    private final PointF mPoint;
    private final View mOverlay;
    private final long mDuration;
    private final TimeInterpolator mAnimation;
    private final OnTargetStateChangedListener mListener;

    public Target(Shape shape, PointF point, View overlay, long duration, TimeInterpolator animation,
            OnTargetStateChangedListener listener) {
        mShape = shape;
        mPoint = point;
        mOverlay = overlay;
        mDuration = duration;
        mAnimation = animation;
        mListener = listener;
    }

    public Shape getShape() {
        return mShape;
    }

    public PointF getPoint() {
        return mPoint;
    }

    public View getOverlay() {
        return mOverlay;
    }

    public long getDuration() {
        return mDuration;
    }

    public TimeInterpolator getAnimation() {
        return mAnimation;
    }

    public OnTargetStateChangedListener getListener() {
        return mListener;
    }
}
