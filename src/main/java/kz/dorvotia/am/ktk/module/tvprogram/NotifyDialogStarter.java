/*
 * Carries a dialog's TvProgram through fragment arguments and saved instance state under one key.
 * newInstance stores it as an argument, save writes it to the outgoing state, and fill puts it
 * back into the dialog's tvProgram field.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import android.os.Bundle;

import kz.dorvotia.am.ktk.core.server.model.TvProgram;

@SuppressWarnings("all")
public final class NotifyDialogStarter {
    private static final String TV_PROGRAM_KEY = "kz.dorvotia.am.ktk.module.tvprogram.tvProgramStarterKey";
    
    /**
     * Saved state wins over arguments, so a restored dialog keeps its saved program. If neither
     * bundle holds the key, tvProgram is left as it was.
     */
    public static void fill(NotifyDialog target, Bundle savedInstanceState) {
        Bundle arguments = target.getArguments();
        if (savedInstanceState != null && savedInstanceState.containsKey(TV_PROGRAM_KEY)) {
            target.tvProgram = (TvProgram) savedInstanceState.getSerializable(TV_PROGRAM_KEY);
            return;
        }
        if (arguments != null && arguments.containsKey(TV_PROGRAM_KEY)) {
            target.tvProgram = (TvProgram) arguments.getSerializable(TV_PROGRAM_KEY);
            return;
        }
    }
    
    public static void save(NotifyDialog target, Bundle bundle) {
        bundle.putSerializable(TV_PROGRAM_KEY, target.tvProgram);
    }
    
    public static NotifyDialog newInstance(TvProgram tvProgram) {
        NotifyDialog fragment = new NotifyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TV_PROGRAM_KEY, tvProgram);
        fragment.setArguments(bundle);
        return fragment;
    }
}
