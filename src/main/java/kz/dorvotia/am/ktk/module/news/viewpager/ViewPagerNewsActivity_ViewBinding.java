package kz.dorvotia.am.ktk.module.news.viewpager;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseMenuActivity_ViewBinding;

/**
 * Generic in T so that a subclass of the activity can reuse this binding.
 */
@SuppressWarnings("unused")
public class ViewPagerNewsActivity_ViewBinding<T extends ViewPagerNewsActivity> extends BaseMenuActivity_ViewBinding<T> {

  public ViewPagerNewsActivity_ViewBinding(T target, Finder finder, Object source) {
    // The base menu views are bound first.
    super(target, finder, source);

    // Throws if R.id.news_view_pager is absent or not a ViewPager.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.news_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind, because the base class clears this.target.
    ViewPagerNewsActivity target = this.target;

    super.unbind();

    // Cleared so the activity keeps no reference to the unbound pager.
    target.mViewPager = null;
  }
}
