/*
 * Butter Knife view binder for BaseRecyclerViewFragment whose bind creates a
 * BaseRecyclerViewFragment_ViewBinding for the target and returns it as the Unbinder.
 */
package kz.dorvotia.am.ktk.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseRecyclerViewFragment_ViewBinder
    implements ViewBinder<BaseRecyclerViewFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseRecyclerViewFragment target, Object source) {
    return new BaseRecyclerViewFragment_ViewBinding<>(target, finder, source);
  }
}
