/*
 * Moves the activity's two arguments through intents and saved-state bundles under fixed string
 * keys. getIntent writes both extras, and start and startWithFlags build that intent and launch
 * it. fill reads the values back into the activity's fields, and save writes them out so they
 * survive recreation.
 */
package kz.dorvotia.am.ktk.module.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class FeedbackActivityStarter {
  private static final String MENU_CLASS_KEY =
      "kz.dorvotia.am.ktk.module.feedback.menuClassStarterKey";

  private static final String FOR_FEEDBACK_KEY =
      "kz.dorvotia.am.ktk.module.feedback.forFeedbackStarterKey";

  public static void fill(FeedbackActivity activity, Bundle savedInstanceState) {
    Intent intent = activity.getIntent();

    // Saved state is checked before the intent, so a value restored after recreation is not
    // overwritten by the launch value. If neither source holds the key, the field keeps its
    // current value.
    if (savedInstanceState != null && savedInstanceState.containsKey(MENU_CLASS_KEY)) {
      activity.menuClass = (java.lang.Class)savedInstanceState.getSerializable(MENU_CLASS_KEY);
    }
    else if (intent.hasExtra(MENU_CLASS_KEY)) {
      activity.menuClass = (java.lang.Class)intent.getSerializableExtra(MENU_CLASS_KEY);
    }

    if (savedInstanceState != null && savedInstanceState.containsKey(FOR_FEEDBACK_KEY)) {
      activity.forFeedback = savedInstanceState.getBoolean(FOR_FEEDBACK_KEY);
    }
    else if (intent.hasExtra(FOR_FEEDBACK_KEY)) {
      // The false default only applies when the extra is missing, and the hasExtra check already
      // rules that case out.
      activity.forFeedback = intent.getBooleanExtra(FOR_FEEDBACK_KEY, false);
    }
  }

  /**
   * savedInstanceState must be non-null, because both puts are called on it directly.
   */
  public static void save(FeedbackActivity activity, Bundle savedInstanceState) {
    savedInstanceState.putSerializable(MENU_CLASS_KEY, activity.menuClass);

    savedInstanceState.putBoolean(FOR_FEEDBACK_KEY, activity.forFeedback);
  }

  public static Intent getIntent(Context context, Class menuClass, boolean forFeedback) {
    Intent intent = new Intent(context, FeedbackActivity.class);

    intent.putExtra(MENU_CLASS_KEY, menuClass);
    intent.putExtra(FOR_FEEDBACK_KEY, forFeedback);

    return intent;
  }

  public static void start(Context context, Class menuClass, boolean forFeedback) {
    Intent intent = getIntent(context, menuClass, forFeedback);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, Class menuClass, boolean forFeedback,
      int flags) {
    Intent intent = getIntent(context, menuClass, forFeedback);
    // addFlags adds to the flags already on the intent rather than replacing them, and getIntent
    // sets none of its own.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
