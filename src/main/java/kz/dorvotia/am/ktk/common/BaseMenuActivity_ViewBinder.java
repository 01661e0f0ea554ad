/*
 * Returns a BaseMenuActivity_ViewBinding for the target; that binding's constructor looks up and
 * assigns the views.
 */
package kz.dorvotia.am.ktk.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseMenuActivity_ViewBinder implements ViewBinder<BaseMenuActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseMenuActivity target, Object source) {
    return new BaseMenuActivity_ViewBinding<>(target, finder, source);
  }
}
