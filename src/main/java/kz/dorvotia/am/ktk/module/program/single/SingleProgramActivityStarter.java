/*
 * Carries SingleProgramActivity's three arguments (menu class, program id and live flag) through
 * an Intent and back into the activity's fields. getIntent writes all three extras under fixed
 * keys, and both start methods build on it. fill copies each value into the activity, and save
 * writes them into the outgoing state so a recreated activity gets the same values. fill has to
 * run before the activity reads its fields; otherwise they keep their Java defaults of null, 0 and
 * false.
 */
package kz.dorvotia.am.ktk.module.program.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class SingleProgramActivityStarter {
  private static final String MENU_CLASS_KEY =
      "kz.dorvotia.am.ktk.module.program.single.menuClassStarterKey";

  private static final String PROGRAM_ID_KEY =
      "kz.dorvotia.am.ktk.module.program.single.programIdStarterKey";

  private static final String FOR_LIVE_KEY =
      "kz.dorvotia.am.ktk.module.program.single.forLiveStarterKey";

  /**
   * For each key, saved state wins over the intent, and a key found in neither leaves the field
   * unchanged. Example: after a rotation, save has put programId 42 into the state, so 42 is taken
   * without looking at the intent.
   */
  public static void fill(SingleProgramActivity activity, Bundle savedInstanceState) {
    Intent intent = activity.getIntent();

    if (savedInstanceState != null && savedInstanceState.containsKey(MENU_CLASS_KEY)) {
      activity.menuClass = (java.lang.Class)savedInstanceState.getSerializable(MENU_CLASS_KEY);
    }
    else if (intent.hasExtra(MENU_CLASS_KEY)) {
      activity.menuClass = (java.lang.Class)intent.getSerializableExtra(MENU_CLASS_KEY);
    }

    if (savedInstanceState != null && savedInstanceState.containsKey(PROGRAM_ID_KEY)) {
      activity.programId = savedInstanceState.getInt(PROGRAM_ID_KEY);
    }
    else if (intent.hasExtra(PROGRAM_ID_KEY)) {
      // The default 0 is never returned here, because hasExtra has just confirmed the key is
      // present.
      activity.programId = intent.getIntExtra(PROGRAM_ID_KEY, 0);
    }

    if (savedInstanceState != null && savedInstanceState.containsKey(FOR_LIVE_KEY)) {
      activity.forLive = savedInstanceState.getBoolean(FOR_LIVE_KEY);
    }
    else if (intent.hasExtra(FOR_LIVE_KEY)) {
      activity.forLive = intent.getBooleanExtra(FOR_LIVE_KEY, false);
    }
  }

  /**
   * Writes all three keys, even a null menuClass, so a later fill finds every key in the state and
   * never falls back to the intent.
   */
  public static void save(SingleProgramActivity activity, Bundle savedInstanceState) {
    savedInstanceState.putSerializable(MENU_CLASS_KEY, activity.menuClass);

    savedInstanceState.putInt(PROGRAM_ID_KEY, activity.programId);

    savedInstanceState.putBoolean(FOR_LIVE_KEY, activity.forLive);
  }

  public static Intent getIntent(Context context, Class menuClass, int programId, boolean forLive) {
    Intent intent = new Intent(context, SingleProgramActivity.class);

    intent.putExtra(MENU_CLASS_KEY, menuClass);
    intent.putExtra(PROGRAM_ID_KEY, programId);
    intent.putExtra(FOR_LIVE_KEY, forLive);

    return intent;
  }

  public static void start(Context context, Class menuClass, int programId, boolean forLive) {
    Intent intent = getIntent(context, menuClass, programId, forLive);
    context.startActivity(intent);
  }

  /**
   * Same as start, except that addFlags ORs the caller's flags into the intent before launching;
   * getIntent sets no flags itself.
   */
  public static void startWithFlags(Context context, Class menuClass, int programId,
      boolean forLive, int flags) {
    Intent intent = getIntent(context, menuClass, programId, forLive);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
