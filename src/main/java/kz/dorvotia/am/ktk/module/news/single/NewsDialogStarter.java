package kz.dorvotia.am.ktk.module.news.single;

import android.os.Bundle;

import kz.dorvotia.am.ktk.core.AutoPlayState;

/**
 * Carries autoPlayState and radioEnabled through fragment arguments and saved state, each under
 * its own key.
 */
public final class NewsDialogStarter {
  private static final String AUTO_PLAY_STATE_KEY
          = "kz.dorvotia.am.ktk.module.news.single.autoPlayStateStarterKey";

  private static final String RADIO_ENABLED_KEY
          = "kz.dorvotia.am.ktk.module.news.single.radioEnabledStarterKey";

  /**
   * Fills fields autoPlayState (key - autoPlayStateStarterKey) and radioEnabled (key - radioEnabledStarterKey) of the given {@code NewsDialog},
   * using the extras of the given {@code Bundle}
   * or the arguments of the fragment if previous was null or the corresponding field was not found.
   */
  public static void fill(NewsDialog target, Bundle state) {
    final Bundle args = target.getArguments();

    // For each field, saved state wins over arguments, and the field stays unchanged when neither
    // bundle has the key.
    if (state != null && state.containsKey(AUTO_PLAY_STATE_KEY)) {
      target.autoPlayState = (kz.dorvotia.am.ktk.core.AutoPlayState) state.getSerializable(AUTO_PLAY_STATE_KEY);
    } else
    if (args != null && args.containsKey(AUTO_PLAY_STATE_KEY)) {
      target.autoPlayState = (kz.dorvotia.am.ktk.core.AutoPlayState) args.getSerializable(AUTO_PLAY_STATE_KEY);
    }

    // containsKey is checked first because getBoolean yields false for a missing key, which would
    // look like a real value.
    if (state != null && state.containsKey(RADIO_ENABLED_KEY)) {
      target.radioEnabled = state.getBoolean(RADIO_ENABLED_KEY);
    } else
    if (args != null && args.containsKey(RADIO_ENABLED_KEY)) {
      target.radioEnabled = args.getBoolean(RADIO_ENABLED_KEY);
    }
  }

  /**
   * Saves fields autoPlayState (key - autoPlayStateStarterKey) and radioEnabled (key - radioEnabledStarterKey) of the given {@code NewsDialog},
   * using the given {@code Bundle}.
   */
  public static void save(NewsDialog target, Bundle state) {
    // Both fields are always written, so a restored dialog never falls back to its arguments.
    state.putSerializable(AUTO_PLAY_STATE_KEY, target.autoPlayState);

    state.putBoolean(RADIO_ENABLED_KEY, target.radioEnabled);
  }

  /**
   * Creates a new {@code NewsDialog} with autoPlayState (key - autoPlayStateStarterKey) and
   * radioEnabled (key - radioEnabledStarterKey) put into its arguments.
   */
  public static NewsDialog newInstance(kz.dorvotia.am.ktk.core.AutoPlayState autoPlayState, boolean radioEnabled) {
    NewsDialog instance = new NewsDialog();
    final Bundle args = new Bundle();
    args.putSerializable(AUTO_PLAY_STATE_KEY, autoPlayState);
    args.putBoolean(RADIO_ENABLED_KEY, radioEnabled);
    instance.setArguments(args);
    return instance;
  }
}
