// Replacement of Spotlight 1.7.0 for this project: only the members the app calls, written from its callers.
package com.takusemba.spotlight.target;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;

import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.shape.Circle;
import com.takusemba.spotlight.shape.Shape;

/**
 * Base of the target builders. Subclasses return themselves from self() so the setters chain.
 */
public abstract class AbstractTargetBuilder<T extends AbstractTargetBuilder<T, S>, S extends Target> {

    private final Activity mContext;

    protected PointF point = new PointF(0f, 0f);
    protected Shape shape = new Circle(100f);
    protected long duration = 1000L;
    protected TimeInterpolator animation = new DecelerateInterpolator(2f);
    protected OnTargetStateChangedListener<S> listener;

    protected AbstractTargetBuilder(Activity context) {
        mContext = context;
    }

    protected Activity getContext() {
        return mContext;
    }

    protected abstract T self();

    protected abstract S build();

    public T setPoint(float x, float y) {
        this.point = new PointF(x, y);
        return self();
    }

    public T setShape(Shape shape) {
        this.shape = shape;
        return self();
    }

    public T setDuration(long duration) {
        this.duration = duration;
        return self();
    }
}
