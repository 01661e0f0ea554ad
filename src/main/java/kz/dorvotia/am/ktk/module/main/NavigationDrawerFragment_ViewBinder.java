/*
 * Lets the view-binding library bind a NavigationDrawerFragment. bind returns a new binding that
 * looks up the fragment's views and can later unbind them.
 */
package kz.dorvotia.am.ktk.module.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavigationDrawerFragment_ViewBinder implements ViewBinder<NavigationDrawerFragment> {
  @Override
  public Unbinder bind(Finder finder, NavigationDrawerFragment target, Object source) {
    return new NavigationDrawerFragment_ViewBinding<>(target, finder, source);
  }
}
