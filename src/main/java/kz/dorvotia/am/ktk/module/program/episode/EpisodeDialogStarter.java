package kz.dorvotia.am.ktk.module.program.episode;

import android.os.Bundle;

public final class EpisodeDialogStarter {
    /**
     * The same key is used in the arguments and in saved state, so fill can read either one.
     */
    private static final String RADIO_ENABLED_KEY = "kz.dorvotia.am.ktk.module.program.episode.radioEnabledStarterKey";

    /**
     * New instance.
     *
     * @param radioEnabled The radioEnabled.
     * @return The instance of EpisodeDialog.
     */
    public static EpisodeDialog newInstance(final boolean radioEnabled) {
        // Arguments are set before the fragment is attached, which Fragment.setArguments requires.
        final EpisodeDialog mFragment = new EpisodeDialog();
        final Bundle mBundle = new Bundle();

        mBundle.putBoolean(RADIO_ENABLED_KEY, radioEnabled);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * Fill EpisodeDialog with data from Bundle.
     *
     * @param target   the EpisodeDialog
     * @param fromSaved from savedInstance
     */
    public static void fill(final EpisodeDialog target, final Bundle fromSaved) {
        final Bundle mArgs = target.getArguments();

        // Field  radioEnabled
        if (fromSaved != null && fromSaved.containsKey(RADIO_ENABLED_KEY)) {
            target.radioEnabled = fromSaved.getBoolean(RADIO_ENABLED_KEY);
        } else if (mArgs != null && mArgs.containsKey(RADIO_ENABLED_KEY)) {
            target.radioEnabled = mArgs.getBoolean(RADIO_ENABLED_KEY);
        }

    }

    /**
     * Save field of  EpisodeDialog to a Bundle, you can save it into savedInstanceState.
     *
     * @param from a EpisodeDialog object contains data that need to be saved
     * @param to   a Bundle used to save data
     */
    public static void save(final EpisodeDialog from, final Bundle to) {
        // Field  radioEnabled
        to.putBoolean(RADIO_ENABLED_KEY, from.radioEnabled);

    }
}
