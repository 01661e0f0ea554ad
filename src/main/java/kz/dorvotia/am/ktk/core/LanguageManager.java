/*
 * Keeps the chosen language code under KEY_LANGUAGE through SettingsInteractor, and reads Russian
 * when nothing is stored. init makes the single instance and $() returns it. switchLang flips
 * between the two languages and applies the result with useSavedLanguage. The static
 * getSavedLocale and wrapContext work without the instance, for contexts that have to be localized
 * on their own.
 */
package kz.dorvotia.am.ktk.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Process-wide choice of the interface language, Kazakh or Russian. The choice is kept in the
 * settings and applied to the application resources and to each activity's base context.
 */
public class LanguageManager {

    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";

    /**
     * Replaced on each init call.
     */
    private static LanguageManager sInstance;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private final Context mContext;
    private final SettingsInteractor mSettingsInteractor;

    public enum AppLanguage {
        KZ("kk"),
        RU("ru");

        private final String code;

        AppLanguage(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * Accepts the locale code ("kk", "ru") or the constant's name; anything else throws.
         */
        public static AppLanguage getAppLanguage(String code) {
            for (AppLanguage language : values()) {
                // Matches either the code or the name and ignores case, so "kk" and "KZ" both give
                // KZ.
                if (language.code.equalsIgnoreCase(code) || language.name().equalsIgnoreCase(code)) {
                    return language;
                }
            }
            // readLanguage does not catch this, so an unknown stored value breaks every read.
            throw new IllegalArgumentException("Unknown language " + code);
        }
    }

    private LanguageManager(Context context) {
        mContext = context;
        mSettingsInteractor = new SettingsInteractor(context);
    }

    public static void init(Context context) {
        sInstance = new LanguageManager(context);
    }

    /**
     * Null until init has run.
     */
    public static LanguageManager $() {
        return sInstance;
    }

    public AppLanguage getAppLanguage() {
        return readLanguage(mSettingsInteractor);
    }

    public void switchLang(String debugFrom) {
        // KZ becomes RU; RU becomes KZ.
        AppLanguage next = AppLanguage.KZ.equals(getAppLanguage()) ? AppLanguage.RU : AppLanguage.KZ;
        logger.debug("switchLang from {} to {}", debugFrom, next);
        // The code ("kk" or "ru") is stored, not the constant's name.
        mSettingsInteractor.setSetting(KEY_LANGUAGE, next.getCode());
        useSavedLanguage();
    }

    /**
     * Applies the saved language to the application resources and the default locale.
     */
    public void useSavedLanguage() {
        Locale locale = new Locale(getAppLanguage().getCode());
        Locale.setDefault(locale);
        Resources resources = mContext.getResources();
        Configuration conf = resources.getConfiguration();
        // Changes the resources' own configuration object and then pushes it back with
        // updateConfiguration.
        conf.setLocale(locale);
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }

    public static Locale getSavedLocale(Context context) {
        // Builds a fresh SettingsInteractor each time, so it works before init.
        return new Locale(readLanguage(new SettingsInteractor(context)).getCode());
    }

    public static Context wrapContext(Context context, Locale locale) {
        // Copies the configuration so the given context is left unchanged; a new context with the
        // locale is returned.
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(locale);
        return context.createConfigurationContext(conf);
    }

    private static AppLanguage readLanguage(SettingsInteractor settingsInteractor) {
        // Falls back to Russian's code when nothing is stored.
        return AppLanguage.getAppLanguage(settingsInteractor.getSetting(KEY_LANGUAGE, AppLanguage.RU.getCode()));
    }
}
