package kz.dorvotia.am.ktk.module.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns a binding for SettingsFragment; butterknife calls this when it binds views.
 */
public final class SettingsFragment_ViewBinder implements ViewBinder<SettingsFragment> {
  @Override
  public Unbinder bind(Finder finder, SettingsFragment target, Object source) {
    return new SettingsFragment_ViewBinding<>(target, finder, source);
  }
}
