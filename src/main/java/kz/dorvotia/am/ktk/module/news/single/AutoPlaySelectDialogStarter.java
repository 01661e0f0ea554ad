package kz.dorvotia.am.ktk.module.news.single;

import android.os.Bundle;

import kz.dorvotia.am.ktk.core.AutoPlayState;

/**
 * Carries autoPlayState through fragment arguments and saved state under one fixed key.
 */
public final class AutoPlaySelectDialogStarter {
  private static final String AUTO_PLAY_STATE_KEY
          = "kz.dorvotia.am.ktk.module.news.single.autoPlayStateStarterKey";

  /**
   * Fills field autoPlayState (key - autoPlayStateStarterKey) of the given {@code AutoPlaySelectDialog},
   * using the extras of the given {@code Bundle}
   * or the arguments of the fragment if previous was null or the corresponding field was not found.
   */
  public static void fill(AutoPlaySelectDialog target, Bundle state) {
    final Bundle args = target.getArguments();

    // Saved state wins over arguments, so a restored dialog keeps what it last saved rather than
    // its launch value.
    if (state != null && state.containsKey(AUTO_PLAY_STATE_KEY)) {
      target.autoPlayState = (kz.dorvotia.am.ktk.core.AutoPlayState) state.getSerializable(AUTO_PLAY_STATE_KEY);
    } else
    if (args != null && args.containsKey(AUTO_PLAY_STATE_KEY)) {
      target.autoPlayState = (kz.dorvotia.am.ktk.core.AutoPlayState) args.getSerializable(AUTO_PLAY_STATE_KEY);
    }
  }

  /**
   * Saves field autoPlayState (key - autoPlayStateStarterKey) of the given {@code AutoPlaySelectDialog},
   * using the given {@code Bundle}.
   */
  public static void save(AutoPlaySelectDialog target, Bundle state) {
    // A null state is stored as well, so fill will later restore null from saved state instead of
    // falling back to the arguments.
    state.putSerializable(AUTO_PLAY_STATE_KEY, target.autoPlayState);
  }

  /**
   * Creates a new {@code AutoPlaySelectDialog} with autoPlayState (key - autoPlayStateStarterKey)
   * put into its arguments.
   */
  public static AutoPlaySelectDialog newInstance(kz.dorvotia.am.ktk.core.AutoPlayState autoPlayState) {
    AutoPlaySelectDialog instance = new AutoPlaySelectDialog();
    final Bundle args = new Bundle();
    args.putSerializable(AUTO_PLAY_STATE_KEY, autoPlayState);
    instance.setArguments(args);
    return instance;
  }
}
