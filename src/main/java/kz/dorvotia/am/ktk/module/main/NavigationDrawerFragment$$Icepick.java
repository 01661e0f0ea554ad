/*
 * Saves and restores the fragment's mLastSelectedItemPos in a Bundle, under a key prefixed with
 * this class's name. This keeps the selected drawer row across recreation.
 */
package kz.dorvotia.am.ktk.module.main;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NavigationDrawerFragment$$Icepick<T extends NavigationDrawerFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("kz.dorvotia.am.ktk.module.main.NavigationDrawerFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so the field keeps its current value.
    if (state == null) return;
    target.mLastSelectedItemPos = H.getInt(state, "mLastSelectedItemPos");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mLastSelectedItemPos", target.mLastSelectedItemPos);
  }

}
