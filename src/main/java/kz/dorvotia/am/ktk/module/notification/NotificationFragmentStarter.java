/*
 * Creates NotificationFragment with no arguments; fill and save do nothing, as the fragment has no
 * starter arguments to restore or keep.
 */
package kz.dorvotia.am.ktk.module.notification;

import android.os.Bundle;

@SuppressWarnings("ALL")
public final class NotificationFragmentStarter {
  public static NotificationFragment newInstance() {
    return new NotificationFragment();
  }

  public static void fill(final NotificationFragment target, final Bundle savedInstanceState) {
  }

  public static void save(final NotificationFragment target, final Bundle outState) {
  }
}
