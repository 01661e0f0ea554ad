package kz.dorvotia.am.ktk.core;

import kz.dorvotia.am.ktk.R;

/**
 * Whether the next publication starts by itself when a video ends; listed in this order in the
 * auto-play picker.
 */
public enum AutoPlayState {
    /**
     * Declaration order is the picker order; ENABLE is also the default in Settings.
     */
    ENABLE(R.string.enabled),
    DISABLE(R.string.disabled);

    private int titleRes;

    AutoPlayState(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * A string resource id, resolved through a Context to show the title.
     */
    public int getTitleRes() {
        return titleRes;
    }
}
