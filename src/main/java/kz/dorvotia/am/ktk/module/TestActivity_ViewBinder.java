/*
 * Butter Knife entry point that builds a TestActivity_ViewBinding for the target; the returned
 * Unbinder later clears the bound view.
 */
package kz.dorvotia.am.ktk.module;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestActivity_ViewBinder implements ViewBinder<TestActivity> {
  @Override
  public Unbinder bind(Finder finder, TestActivity target, Object source) {
    return new TestActivity_ViewBinding<>(target, finder, source);
  }
}
