/*
 * Binds HomeFragment's views: bind returns a new HomeFragment_ViewBinding for the target and
 * source, and that object is the Unbinder.
 */
package kz.dorvotia.am.ktk.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
