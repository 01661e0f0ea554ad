/*
 * Gives ButterKnife the factory for the auto-play row holder. bind builds the binding object,
 * which fills the holder's icon and text views from source and clears them again on unbind.
 */
package kz.dorvotia.am.ktk.module.news.single;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AutoPlaySelectDialog$AutoPlayAdapter$AutoPlayViewHolder_ViewBinder implements ViewBinder<AutoPlaySelectDialog.AutoPlayAdapter.AutoPlayViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AutoPlaySelectDialog.AutoPlayAdapter.AutoPlayViewHolder target, Object source) {
    return new AutoPlaySelectDialog$AutoPlayAdapter$AutoPlayViewHolder_ViewBinding<>(target, finder, source);
  }
}
