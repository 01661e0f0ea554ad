/*
 * Adapts the ViewBinder interface for NavItemViewHolder. Its bind passes the target, finder and
 * source to a new binding, which looks up the views and is returned as the Unbinder.
 */
package kz.dorvotia.am.ktk.module.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavigationDrawerAdapter$NavItemViewHolder_ViewBinder implements ViewBinder<NavigationDrawerAdapter.NavItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NavigationDrawerAdapter.NavItemViewHolder target, Object source) {
    return new NavigationDrawerAdapter$NavItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
