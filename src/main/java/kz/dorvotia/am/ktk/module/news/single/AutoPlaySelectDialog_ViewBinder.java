/*
 * Gives ButterKnife the binder for the auto-play dialog. bind returns an
 * AutoPlaySelectDialog_ViewBinding for the given target and source.
 */
package kz.dorvotia.am.ktk.module.news.single;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AutoPlaySelectDialog_ViewBinder implements ViewBinder<AutoPlaySelectDialog> {
  @Override
  public Unbinder bind(Finder finder, AutoPlaySelectDialog target, Object source) {
    return new AutoPlaySelectDialog_ViewBinding<>(target, finder, source);
  }
}
