/*
 * Binds LiveDialog's views: bind returns a new LiveDialog_ViewBinding for the target and source,
 * and that object is the Unbinder.
 */
package kz.dorvotia.am.ktk.module.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveDialog_ViewBinder implements ViewBinder<LiveDialog> {
  @Override
  public Unbinder bind(Finder finder, LiveDialog target, Object source) {
    return new LiveDialog_ViewBinding<>(target, finder, source);
  }
}
