/*
 * Moves LiveDialog's three arguments into and out of Bundles. newInstance stores them as fragment
 * arguments. fill copies them onto the dialog, taking each one from saved state ahead of the
 * arguments. save writes the current field values into outgoing state, so a recreated dialog gets
 * them back through fill.
 */
package kz.dorvotia.am.ktk.module.live;

import android.os.Bundle;

import kz.dorvotia.am.ktk.core.server.model.LiveUrl;

public final class LiveDialogStarter {

    private static final String LIVE_URL_WRAPPER_KEY = "kz.dorvotia.am.ktk.module.live.liveUrlWrapperStarterKey";

    private static final String CURRENT_QUALITY_KEY = "kz.dorvotia.am.ktk.module.live.currentQualityStarterKey";

    private static final String RADIO_ENABLED_KEY = "kz.dorvotia.am.ktk.module.live.radioEnabledStarterKey";

    /**
     * Each field is resolved on its own: saved state first, then arguments. A key found in neither
     * place leaves the field unchanged, for example false for radioEnabled on a dialog built
     * without newInstance.
     */
    public static void fill(final LiveDialog target, final Bundle state) {
        final Bundle args = target.getArguments();
        // The check uses containsKey and not the value, so a stored null, such as a null
        // currentQuality, is restored as null.
        if (state != null && state.containsKey(LIVE_URL_WRAPPER_KEY)) {
            target.liveUrlWrapper = (LiveUrl.Wrapper) state.getSerializable(LIVE_URL_WRAPPER_KEY);
        } else if (args != null && args.containsKey(LIVE_URL_WRAPPER_KEY)) {
            target.liveUrlWrapper = (LiveUrl.Wrapper) args.getSerializable(LIVE_URL_WRAPPER_KEY);
        }

        if (state != null && state.containsKey(CURRENT_QUALITY_KEY)) {
            target.currentQuality = (LiveUrl) state.getSerializable(CURRENT_QUALITY_KEY);
        } else if (args != null && args.containsKey(CURRENT_QUALITY_KEY)) {
            target.currentQuality = (LiveUrl) args.getSerializable(CURRENT_QUALITY_KEY);
        }

        if (state != null && state.containsKey(RADIO_ENABLED_KEY)) {
            target.radioEnabled = state.getBoolean(RADIO_ENABLED_KEY);
        } else if (args != null && args.containsKey(RADIO_ENABLED_KEY)) {
            target.radioEnabled = args.getBoolean(RADIO_ENABLED_KEY);
        }
    }

    /**
     * Here state must be non-null, unlike in fill, which tolerates a null state.
     */
    public static void save(final LiveDialog target, final Bundle state) {
        // All three keys are written even when a value is null, so a later fill takes every field
        // from state and ignores the arguments.
        state.putSerializable(LIVE_URL_WRAPPER_KEY, target.liveUrlWrapper);
        state.putSerializable(CURRENT_QUALITY_KEY, target.currentQuality);
        state.putBoolean(RADIO_ENABLED_KEY, target.radioEnabled);
    }

    public static LiveDialog newInstance(final LiveUrl.Wrapper liveUrlWrapper, final LiveUrl currentQuality, final boolean radioEnabled) {
        final LiveDialog target = new LiveDialog();
        final Bundle args = new Bundle();
        args.putSerializable(LIVE_URL_WRAPPER_KEY, liveUrlWrapper);
        args.putSerializable(CURRENT_QUALITY_KEY, currentQuality);
        args.putBoolean(RADIO_ENABLED_KEY, radioEnabled);
        // Fragment arguments survive recreation, so fill can still read them when there is no
        // saved state.
        target.setArguments(args);
        return target;
    }
}
