package kz.dorvotia.am.ktk.module.tvprogram;

import android.os.Bundle;

@SuppressWarnings({"ConstantConditions", "unchecked", "PointlessBooleanExpression"})
public final class TvProgramFragmentStarter {

    //region Fill

    private static final String FOR_LIVE_KEY = "kz.dorvotia.am.ktk.module.tvprogram.forLiveStarterKey";

    /**
     * Injects previously saved state to the object from savedInstanceState and arguments.
     */
    public static void fill(TvProgramFragment fragment, Bundle savedInstanceState) {
        final Bundle args = fragment.getArguments();
        if (savedInstanceState != null && savedInstanceState.containsKey(FOR_LIVE_KEY)) {
            fragment.forLive = savedInstanceState.getBoolean(FOR_LIVE_KEY);
        } else if (args != null && args.containsKey(FOR_LIVE_KEY)) {
            fragment.forLive = args.getBoolean(FOR_LIVE_KEY);
        }
    }

    //endregion Fill

    //region Save

    /**
     * Writes the current state to {@code outState}, which in the case of a Fragment
     * is {@link Fragment#onSaveInstanceState(Bundle)}.
     */
    public static void save(TvProgramFragment fragment, Bundle outState) {
        // Stores the value under the same key fill reads, so a recreated fragment restores it.
        outState.putBoolean(FOR_LIVE_KEY, fragment.forLive);
    }

    //endregion Save

    //region Starter

    public static TvProgramFragment newInstance(boolean forLive) {
        TvProgramFragment fragment = new TvProgramFragment();

        Bundle args = new Bundle();
        args.putBoolean(FOR_LIVE_KEY, forLive);
        fragment.setArguments(args);

        return fragment;
    }

    //endregion Starter

}
