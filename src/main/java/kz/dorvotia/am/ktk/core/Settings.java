package kz.dorvotia.am.ktk.core;

import kz.dorvotia.am.ktk.core.server.model.MainType;

/**
 * Defaults of the settings kept by SettingsInteractor.
 */
public class Settings {

    /**
     * The start section until the server's Main answer has been stored under "KEY_MAIN_PAGE".
     */
    public static final MainType DEFAULT_MAIN_PAGE = MainType.Main;

    /**
     * Read under "KEY_AUTO_PLAY" while the user has not chosen.
     */
    public static final AutoPlayState DEFAULT_AUTO_PLAY = AutoPlayState.ENABLE;
}
