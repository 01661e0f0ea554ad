/*
 * Switches off paging by swipe. While mScrollingDisabled is set, the pager refuses to intercept
 * touches from its children and ignores touches sent to itself, so the children still get their
 * gestures.
 */
package kz.dorvotia.am.ktk.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe paging can be switched off; setCurrentItem still changes pages.
 */
public class ScrollingViewPager extends ViewPager {

    /**
     * False by default, so swiping works until setScrollingDisabled(true) is called.
     */
    private boolean mScrollingDisabled;

    public ScrollingViewPager(Context context) {
        super(context);
    }

    public ScrollingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingDisabled(boolean scrollingDisabled) {
        mScrollingDisabled = scrollingDisabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the whole gesture with the child views.
        return !mScrollingDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mScrollingDisabled && super.onTouchEvent(ev);
    }
}
