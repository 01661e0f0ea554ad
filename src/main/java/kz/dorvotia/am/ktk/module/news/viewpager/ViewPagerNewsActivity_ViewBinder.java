/*
 * Butter Knife entry point: bind returns a new ViewPagerNewsActivity_ViewBinding, which finds the
 * views and later serves as their Unbinder.
 */
package kz.dorvotia.am.ktk.module.news.viewpager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unused")
public final class ViewPagerNewsActivity_ViewBinder implements ViewBinder<ViewPagerNewsActivity> {

  @Override
  public Unbinder bind(Finder finder, ViewPagerNewsActivity target, Object source) {
    return new ViewPagerNewsActivity_ViewBinding<>(target, finder, source);
  }

}
