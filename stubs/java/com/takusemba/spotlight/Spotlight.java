// Replacement of Spotlight 1.7.0 for this project: only the members the app calls, written from its callers.
package com.takusemba.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.takusemba.spotlight.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Dims the activity, cuts each target's shape out in turn and shows the target's overlay view.
 * The view is removed after the last target is closed.
 */
public class Spotlight {

    private final Activity mActivity;
    private int mOverlayColor = 0xCC000000;
    private long mDuration = 1000L;
    private TimeInterpolator mAnimation = new DecelerateInterpolator(2f);
    private List<? extends Target> mTargets = new ArrayList<>();
    private boolean mClosedOnTouchedOutside;
    private OnSpotlightStateChangedListener mListener;
    private SpotlightView mView;
    private int mCurrentIndex = -1;
    private boolean mClosing;

    private Spotlight(Activity activity) {
        mActivity = activity;
    }

    public static Spotlight with(Activity activity) {
        return new Spotlight(activity);
    }

    public Spotlight setOverlayColor(@ColorRes int overlayColor) {
        mOverlayColor = ContextCompat.getColor(mActivity, overlayColor);
        return this;
    }

    /**
     * Length of the fade in and out of the whole overlay.
     */
    public Spotlight setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public Spotlight setAnimation(TimeInterpolator animation) {
        mAnimation = animation;
        return this;
    }

    public <T extends Target> Spotlight setTargets(ArrayList<T> targets) {
        mTargets = targets;
        return this;
    }

    public Spotlight setClosedOnTouchedOutside(boolean closedOnTouchedOutside) {
        mClosedOnTouchedOutside = closedOnTouchedOutside;
        return this;
    }

    public Spotlight setOnSpotlightStateListener(OnSpotlightStateChangedListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Adds the overlay over the decor view and shows the first target. Does nothing while already
     * shown or without targets.
     */
    public void start() {
        if (mView != null || mTargets.isEmpty()) {
            return;
        }
        final SpotlightView view = new SpotlightView(mActivity, mOverlayColor, this);
        mView = view;
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mListener != null) {
            mListener.onStarted();
        }
        animate(0f, 1f, mDuration, mAnimation,
                a -> view.setAlpha((float) a.getAnimatedValue()),
                () -> showTarget(0));
    }

    /**
     * Closes the shown target and moves to the next one, or ends the spotlight after the last.
     */
    public void closeCurrentTarget() {
        if (mView == null || mCurrentIndex < 0 || mClosing) {
            return;
        }
        mClosing = true;
        final SpotlightView view = mView;
        final Target target = mTargets.get(mCurrentIndex);
        animate(1f, 0f, target.getDuration(), target.getAnimation(),
                a -> view.setShapeValue((float) a.getAnimatedValue()),
                () -> {
                    mClosing = false;
                    view.setTarget(null);
                    if (target.getListener() != null) {
                        target.getListener().onEnded(target);
                    }
                    if (mCurrentIndex + 1 < mTargets.size()) {
                        showTarget(mCurrentIndex + 1);
                    } else {
                        finish();
                    }
                });
    }

    void onTouchedOutside() {
        if (mClosedOnTouchedOutside) {
            closeCurrentTarget();
        }
    }

    private void showTarget(int index) {
        mCurrentIndex = index;
        final SpotlightView view = mView;
        final Target target = mTargets.get(index);
        view.setTarget(target);
        if (target.getListener() != null) {
            target.getListener().onStarted(target);
        }
        animate(0f, 1f, target.getDuration(), target.getAnimation(),
                a -> view.setShapeValue((float) a.getAnimatedValue()), null);
    }

    private void finish() {
        mCurrentIndex = -1;
        final SpotlightView view = mView;
        animate(1f, 0f, mDuration, mAnimation,
                a -> view.setAlpha((float) a.getAnimatedValue()),
                () -> {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    mView = null;
                    if (mListener != null) {
                        mListener.onEnded();
                    }
                });
    }

    private static void animate(float from, float to, long duration, TimeInterpolator interpolator,
            ValueAnimator.AnimatorUpdateListener update, final Runnable end) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(update);
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }
}
