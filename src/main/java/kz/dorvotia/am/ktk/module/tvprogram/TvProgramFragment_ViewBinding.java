/*
 * Finds each of the fragment's eight bound views by id in the source and assigns it to the
 * matching field, checking the type where a class is given. Unbind sets those fields back to null
 * and drops the target.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yandex.mobile.ads.AdView;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.ui.ScrollingViewPager;

public class TvProgramFragment_ViewBinding<T extends TvProgramFragment> implements Unbinder {
  protected T target;

  public TvProgramFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is not found in the source, and the typed lookups also throw if
    // the view has the wrong class; the string names the field in the error message.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ScrollingViewPager.class);
    target.mDaysOfWeekRecycler = finder.findRequiredViewAsType(source, R.id.day_recycler_view, "field 'mDaysOfWeekRecycler'", RecyclerView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mError = finder.findRequiredView(source, R.id.error, "field 'mError'");
    target.mHintContainer = finder.findRequiredView(source, R.id.hint_container, "field 'mHintContainer'");
    target.mTouchIcon = finder.findRequiredView(source, R.id.touch_icon, "field 'mTouchIcon'");
    target.mTouchableArea = finder.findRequiredView(source, R.id.touchable_area, "field 'mTouchableArea'");
    target.mNativeBannerView = finder.findRequiredViewAsType(source, R.id.ad_tv_program, "field 'mNativeBannerView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's view fields are null, so callbacks that arrive late must check
    // them, as onAdLoaded does.
    target.mViewPager = null;
    target.mDaysOfWeekRecycler = null;
    target.mProgressBar = null;
    target.mError = null;
    target.mHintContainer = null;
    target.mTouchIcon = null;
    target.mTouchableArea = null;
    target.mNativeBannerView = null;

    this.target = null;
  }
}
