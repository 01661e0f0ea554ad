/*
 * Builds launch intents for NotificationActivity and moves its menuClass argument in and out of
 * bundles under a single key. getIntent and both start methods put the class in as a serializable
 * extra. fill reads it back from a bundle, and save writes it out so that fill can restore it
 * after the activity is recreated.
 */
package kz.dorvotia.am.ktk.module.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public final class NotificationActivityStarter {
  private static final String MENU_CLASS_KEY = "kz.dorvotia.am.ktk.module.notification.menuClassStarterKey";

  public static void fill(final NotificationActivity target, final Bundle savedInstanceState) {
    final Intent intent = target.getIntent();
    // Saved state wins over the intent, so a recreated activity keeps its saved value; if neither
    // bundle has the key, menuClass is left as it was.
    if (savedInstanceState != null && savedInstanceState.containsKey(MENU_CLASS_KEY)) {
      // We have data in the savedInstanceState, restore it from there
      target.menuClass = (Class) savedInstanceState.getSerializable(MENU_CLASS_KEY);
    } else if (intent.hasExtra(MENU_CLASS_KEY)) {
      // Fill field from intent
      target.menuClass = (Class) intent.getSerializableExtra(MENU_CLASS_KEY);
    }
  }

  public static void save(final NotificationActivity target, final Bundle outState) {
    outState.putSerializable(MENU_CLASS_KEY, target.menuClass);
  }

  public static Intent getIntent(final Context context, final Class menuClass) {
    final Intent intent = new Intent(context, NotificationActivity.class);
    intent.putExtra(MENU_CLASS_KEY, menuClass);
    return intent;
  }

  public static void start(final Context context, final Class menuClass) {
    context.startActivity(getIntent(context, menuClass));
  }

  public static void startWithFlags(final Context context, final Class menuClass,
      final int flags) {
    final Intent intent = getIntent(context, menuClass);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
