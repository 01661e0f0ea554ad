/*
 * Icepick save/restore for MainActivity, carrying only the toolbar title resource across
 * recreation under the "mTitleRes" key.
 */
package kz.dorvotia.am.ktk.module.main;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MainActivity$$Icepick<T extends MainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("kz.dorvotia.am.ktk.module.main.MainActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means a fresh start, so mTitleRes keeps its current value and the superclass
    // restore is skipped.
    if (state == null) return;
    target.mTitleRes = H.getInt(state, "mTitleRes");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass state is written first, then this class adds the title int to the same
    // bundle.
    super.save(target, state);
    H.putInt(state, "mTitleRes", target.mTitleRes);
  }
}
