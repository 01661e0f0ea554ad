/*
 * The bind method wraps the target fragment and the view source in a
 * TvProgramFragment_ViewBinding, which does the lookups at once.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TvProgramFragment_ViewBinder implements ViewBinder<TvProgramFragment> {
  @Override
  public Unbinder bind(Finder finder, TvProgramFragment target, Object source) {
    return new TvProgramFragment_ViewBinding<>(target, finder, source);
  }
}
