/*
 * Creates the binding for one quality list row holder and returns it as the Unbinder used later to
 * clear it.
 */
package kz.dorvotia.am.ktk.module.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QualitySelectDialog$QualityAdapter$QualityViewHolder_ViewBinder implements ViewBinder<QualitySelectDialog.QualityAdapter.QualityViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      QualitySelectDialog.QualityAdapter.QualityViewHolder target, Object source) {
    return new QualitySelectDialog$QualityAdapter$QualityViewHolder_ViewBinding<>(target, finder, source);
  }
}
