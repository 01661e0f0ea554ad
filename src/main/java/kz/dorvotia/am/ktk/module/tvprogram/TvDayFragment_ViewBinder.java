/*
 * Binds a TvDayFragment's views by creating TvDayFragment_ViewBinding from target, finder and
 * source, returned as the Unbinder.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TvDayFragment_ViewBinder implements ViewBinder<TvDayFragment> {
  @Override
  public Unbinder bind(Finder finder, TvDayFragment target, Object source) {
    return new TvDayFragment_ViewBinding<>(target, finder, source);
  }
}
