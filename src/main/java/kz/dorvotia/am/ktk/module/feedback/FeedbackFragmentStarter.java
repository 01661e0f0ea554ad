/*
 * Carries the forFeedback flag into the fragment. newInstance stores it in the argument bundle,
 * fill restores it with saved state taking priority over arguments, and save writes it back for
 * recreation.
 */
package kz.dorvotia.am.ktk.module.feedback;

import android.os.Bundle;

public final class FeedbackFragmentStarter {
  private static final String FOR_FEEDBACK_KEY =
      "kz.dorvotia.am.ktk.module.feedback.forFeedbackStarterKey";

  public static void fill(FeedbackFragment fragment, Bundle savedInstanceState) {
    Bundle arguments = fragment.getArguments();

    // If neither bundle holds the key, the field keeps its Java default of false.
    if (savedInstanceState != null && savedInstanceState.containsKey(FOR_FEEDBACK_KEY)) {
      fragment.forFeedback = savedInstanceState.getBoolean(FOR_FEEDBACK_KEY);
    }
    else if (arguments != null && arguments.containsKey(FOR_FEEDBACK_KEY)) {
      fragment.forFeedback = arguments.getBoolean(FOR_FEEDBACK_KEY);
    }
  }

  public static void save(FeedbackFragment fragment, Bundle savedInstanceState) {
    savedInstanceState.putBoolean(FOR_FEEDBACK_KEY, fragment.forFeedback);
  }

  /**
   * The key string equals the activity starter's key, but it is written to the fragment's own
   * argument bundle.
   */
  public static FeedbackFragment newInstance(boolean forFeedback) {
    FeedbackFragment fragment = new FeedbackFragment();
    Bundle args = new Bundle();
    args.putBoolean(FOR_FEEDBACK_KEY, forFeedback);
    fragment.setArguments(args);
    return fragment;
  }
}
