/*
 * Lets ButterKnife's Finder-based binding create a QualitySelectDialog_ViewBinding for the dialog.
 */
package kz.dorvotia.am.ktk.module.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QualitySelectDialog_ViewBinder implements ViewBinder<QualitySelectDialog> {
  @Override
  public Unbinder bind(Finder finder, QualitySelectDialog target, Object source) {
    return new QualitySelectDialog_ViewBinding<>(target, finder, source);
  }
}
