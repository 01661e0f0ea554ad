/*
 * One flag, true by default, controls the three ways user scrolling starts: taking touches from
 * children, handling its own touches and accepting nested scrolls.
 */
package kz.dorvotia.am.ktk.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose scrolling can be switched off; touches and nested scrolls from children
 * are then ignored, while scrollTo still works.
 */
public class CustomNestedScrollView extends NestedScrollView {

    /**
     * The flag can change at any time, and each check reads it at the moment the event arrives.
     */
    private boolean mEnableScrolling = true;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableScrolling(boolean enableScrolling) {
        mEnableScrolling = enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is off, the && stops before super is called, so no drag is tracked at all.
        return mEnableScrolling && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mEnableScrolling && super.onTouchEvent(ev);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Declining here means a nested-scrolling child keeps its scroll to itself, and this view
        // does not move.
        return mEnableScrolling && super.onStartNestedScroll(child, target, axes, type);
    }
}
