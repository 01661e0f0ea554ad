/*
 * Lets a parent view that supports nested scrolling take part of each vertical drag before and
 * after the WebView scrolls. onTouchEvent starts a nested scroll on ACTION_DOWN. On each move it
 * offers the drag to the parent with dispatchNestedPreScroll, lets WebView scroll what is left,
 * and reports the rest with dispatchNestedScroll. It stops the nested scroll on up or cancel.
 * mLastY and mNestedOffsetY carry state from one event of a gesture to the next. Every
 * NestedScrollingChild call is forwarded to the helper made in init.
 */
package kz.dorvotia.am.ktk.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * WebView that passes its vertical drags to an enclosing NestedScrollView first, and the rest
 * after scrolling itself. With nested scrolling disabled it is a plain WebView.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {

    /**
     * Filled by the helper with how far this view moved in the window during a dispatch; only
     * index 1, the vertical part, is read.
     */
    private final int[] mScrollOffset = new int[2];
    /**
     * Filled by dispatchNestedPreScroll with what the parent took of the offered drag; index 1 is
     * taken off deltaY.
     */
    private final int[] mScrollConsumed = new int[2];
    /**
     * Y of the previous event in view coordinates, corrected by the parent's movement so the next
     * delta counts only the finger's travel.
     */
    private int mLastY;
    /**
     * How far the parent has moved this view during the gesture; events are shifted back by it.
     */
    private int mNestedOffsetY;
    private NestedScrollingChildHelper mChildHelper;

    public NestedWebView(Context context) {
        super(context);
        init();
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The helper has to exist before setNestedScrollingEnabled can store anything, because the
        // call made during the View constructor was skipped.
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each gesture starts with no parent offset.
            mNestedOffsetY = 0;
        }
        // Works on a copy, so shifting it leaves the caller's event unchanged; the copy is
        // recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        event.offsetLocation(0, mNestedOffsetY);
        // The delta comes from the unshifted event, while WebView receives the shifted copy.
        int y = (int) ev.getY();
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset[1] = 0;
                // Positive when the finger moves up. Example: the last Y is 500 and this one is
                // 470, so deltaY is 30.
                int deltaY = mLastY - y;
                // The parent may take part of the drag before this view scrolls.
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    deltaY -= mScrollConsumed[1];
                    event.offsetLocation(0, -mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                }
                // Subtracting the parent's offset keeps the next delta from counting the view's
                // own movement under the finger.
                mLastY = y - mScrollOffset[1];
                // WebView does not report what it scrolled, so the change in scrollY is measured
                // around the call. Example: scrollY goes from 100 to 130 and deltaY is 50, so
                // consumedY is 30 and 20 goes back to the parent.
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                int consumedY = getScrollY() - oldScrollY;
                // What this view could not scroll goes back to the parent.
                if (dispatchNestedScroll(0, consumedY, 0, deltaY - consumedY, mScrollOffset)) {
                    // The parent's movement is folded into the event, the running offset and
                    // mLastY, the same way as after the pre-scroll.
                    event.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // WebView handles the up or cancel before the nested scroll ends.
                result = super.onTouchEvent(event);
                stopNestedScroll();
                break;
            default:
                result = super.onTouchEvent(event);
        }
        event.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Called by the View constructor before the helper exists.
        if (mChildHelper != null) {
            mChildHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        // Reports false until init has created the helper.
        return mChildHelper != null && mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    /**
     * onTouchEvent never dispatches flings itself; this method and dispatchNestedPreFling only
     * forward calls made from outside.
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
