/*
 * Saves and restores SingleNewsActivity's mSettedFragmentTag through a Bundle, using the helper H
 * built from the class-name prefix and the BUNDLERS map. restore returns early on a null state, so
 * a fresh start keeps the field's default. save writes the field after the superclass has saved;
 * restore reads it before the superclass restores.
 */
package kz.dorvotia.am.ktk.module.news.single;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SingleNewsActivity$$Icepick<T extends kz.dorvotia.am.ktk.module.news.single.SingleNewsActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("kz.dorvotia.am.ktk.module.news.single.SingleNewsActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mSettedFragmentTag = (java.lang.Class) H.getSerializable(state, "mSettedFragmentTag");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mSettedFragmentTag", target.mSettedFragmentTag);
  }
}
