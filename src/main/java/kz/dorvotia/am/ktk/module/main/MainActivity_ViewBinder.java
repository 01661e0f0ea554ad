/*
 * Butterknife entry point that binds MainActivity's views by creating its binding object.
 */
package kz.dorvotia.am.ktk.module.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    // The binding's constructor performs the lookups at once and returns the handle used to
    // unbind.
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
