/*
 * Butter Knife entry point that binds a PopularFragment's views by constructing a
 * PopularFragment_ViewBinding, which is returned as its Unbinder.
 */
package kz.dorvotia.am.ktk.module.popular;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularFragment_ViewBinder implements ViewBinder<PopularFragment> {
  @Override
  public Unbinder bind(Finder finder, PopularFragment target, Object source) {
    return new PopularFragment_ViewBinding<>(target, finder, source);
  }
}
