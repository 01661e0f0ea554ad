/*
 * Binds a NotifyDialog's views by handing target, finder and source to NotifyDialog_ViewBinding,
 * returned as the Unbinder.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotifyDialog_ViewBinder implements ViewBinder<NotifyDialog> {
  @Override
  public Unbinder bind(Finder finder, NotifyDialog target, Object source) {
    return new NotifyDialog_ViewBinding<>(target, finder, source);
  }
}
