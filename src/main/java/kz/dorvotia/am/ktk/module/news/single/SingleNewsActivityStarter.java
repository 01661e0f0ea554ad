package kz.dorvotia.am.ktk.module.news.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * <p>Contains "starter" methods for the {@link SingleNewsActivity} class.</p>
 */
@SuppressWarnings("unused")
public final class SingleNewsActivityStarter {

    /**
     * The key for the field {@link SingleNewsActivity#menuClass}
     */
    private static final String MENU_CLASS_KEY = "kz.dorvotia.am.ktk.module.news.single.menuClassStarterKey";

    /**
     * The key for the field {@link SingleNewsActivity#newsId}
     */
    private static final String NEWS_ID_KEY = "kz.dorvotia.am.ktk.module.news.single.newsIdStarterKey";

    /**
     * The key for the field {@link SingleNewsActivity#titleRes}
     */
    private static final String TITLE_RES_KEY = "kz.dorvotia.am.ktk.module.news.single.titleResStarterKey";

    /**
     * The key for the field {@link SingleNewsActivity#scrollableHeader}
     */
    private static final String SCROLLABLE_HEADER_KEY = "kz.dorvotia.am.ktk.module.news.single.scrollableHeaderStarterKey";

    /**
     * The key for the field {@link SingleNewsActivity#preferredLanguage}
     */
    private static final String PREFERRED_LANGUAGE_KEY = "kz.dorvotia.am.ktk.module.news.single.preferredLanguageStarterKey";

    /**
     * Fills the "arg" fields in the supplied <var>target</var> with values from the
     * provided <var>savedInstanceState</var> template (if not null), or the provided <var>intent</var> template
     *
     * @param target the component into which to install the starter method's arguments
     * @param savedInstanceState the previously saved state with Bundle contents (can be {@code null})
     */
    public static void fill(final SingleNewsActivity target, Bundle savedInstanceState) {
        // Every field is resolved independently, so a saved bundle missing one key still lets that
        // field come from the intent, and a field absent from both keeps whatever value the
        // activity already held.
        final Intent intent = target.getIntent();
        // Saved state wins over the launch intent, so values changed during the activity's life
        // survive recreation instead of being reset to the original extras.
        if (savedInstanceState != null && savedInstanceState.containsKey(MENU_CLASS_KEY)) {
            // The serialized value is cast back to Class; anything else stored under this key
            // would fail here with a ClassCastException.
            target.menuClass = (java.lang.Class) savedInstanceState.getSerializable(MENU_CLASS_KEY);
        } else if (intent.hasExtra(MENU_CLASS_KEY)) {
            target.menuClass = (java.lang.Class) intent.getSerializableExtra(MENU_CLASS_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(NEWS_ID_KEY)) {
            target.newsId = savedInstanceState.getInt(NEWS_ID_KEY);
        } else if (intent.hasExtra(NEWS_ID_KEY)) {
            // The -1 default never applies, because hasExtra already guaranteed the key is
            // present.
            target.newsId = intent.getIntExtra(NEWS_ID_KEY, -1);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(TITLE_RES_KEY)) {
            target.titleRes = savedInstanceState.getInt(TITLE_RES_KEY);
        } else if (intent.hasExtra(TITLE_RES_KEY)) {
            target.titleRes = intent.getIntExtra(TITLE_RES_KEY, -1);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(SCROLLABLE_HEADER_KEY)) {
            target.scrollableHeader = savedInstanceState.getBoolean(SCROLLABLE_HEADER_KEY);
        } else if (intent.hasExtra(SCROLLABLE_HEADER_KEY)) {
            // As with the ints, the false default is unreachable here since the extra is known to
            // exist.
            target.scrollableHeader = intent.getBooleanExtra(SCROLLABLE_HEADER_KEY, false);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(PREFERRED_LANGUAGE_KEY)) {
            target.preferredLanguage = savedInstanceState.getString(PREFERRED_LANGUAGE_KEY);
        } else if (intent.hasExtra(PREFERRED_LANGUAGE_KEY)) {
            // A null string stored under the key is still "present", so preferredLanguage can
            // legitimately be set to null here.
            target.preferredLanguage = intent.getStringExtra(PREFERRED_LANGUAGE_KEY);
        }
    }

    /**
     * Writes the current state of the fields of the <var>source</var> to the
     * supplied <var>target</var> {@link Bundle}.
     *
     * @param source the component whose variables to put into the Bundle
     * @param target the Bundle to write into
     */
    public static void save(final SingleNewsActivity source, Bundle target) {
        // Every field is written unconditionally, so after the first save all keys exist and fill
        // will take all values from saved state from then on.
        target.putSerializable(MENU_CLASS_KEY, source.menuClass);
        target.putInt(NEWS_ID_KEY, source.newsId);
        target.putInt(TITLE_RES_KEY, source.titleRes);
        target.putBoolean(SCROLLABLE_HEADER_KEY, source.scrollableHeader);
        // A null preferredLanguage is stored as a present key, which later makes fill restore null
        // rather than falling back to the intent.
        target.putString(PREFERRED_LANGUAGE_KEY, source.preferredLanguage);
    }

    /**
     * Gets an intent to start {@link SingleNewsActivity}
     *
     * @param context the context to start the activity from
     * @param menuClass the menuClass value
     * @param newsId the newsId value
     * @param titleRes the titleRes value
     * @param scrollableHeader the scrollableHeader value
     * @param preferredLanguage the preferredLanguage value
     */
    public static Intent getIntent(Context context, Class menuClass, int newsId, int titleRes,
    boolean scrollableHeader, String preferredLanguage) {
        // The explicit component means only SingleNewsActivity can receive this intent.
        final Intent intent = new Intent(context, SingleNewsActivity.class);
        // The keys must match those read in fill; a changed key string would silently leave the
        // field at its prior value.
        intent.putExtra(MENU_CLASS_KEY, menuClass);
        intent.putExtra(NEWS_ID_KEY, newsId);
        intent.putExtra(TITLE_RES_KEY, titleRes);
        intent.putExtra(SCROLLABLE_HEADER_KEY, scrollableHeader);
        intent.putExtra(PREFERRED_LANGUAGE_KEY, preferredLanguage);
        return intent;
    }

    /**
     * Starts the SingleNewsActivity, passing the required arguments
     *
     * @param context the context to start the activity from
     * @param menuClass the menuClass value
     * @param newsId the newsId value
     * @param titleRes the titleRes value
     * @param scrollableHeader the scrollableHeader value
     * @param preferredLanguage the preferredLanguage value
     */
    public static void start(Context context, Class menuClass, int newsId, int titleRes,
    boolean scrollableHeader, String preferredLanguage) {
        // Starting from a non-activity context may require adding a new-task flag, which is what
        // startWithFlags allows.
        context.startActivity(getIntent(context, menuClass, newsId, titleRes, scrollableHeader, preferredLanguage));
    }

    /**
     * Starts the SingleNewsActivity, passing the required arguments
     *
     * @param context the context to start the activity from
     * @param menuClass the menuClass value
     * @param newsId the newsId value
     * @param titleRes the titleRes value
     * @param scrollableHeader the scrollableHeader value
     * @param preferredLanguage the preferredLanguage value
     * @param flags flags to add to the intent
     */
    public static void startWithFlags(Context context, Class menuClass, int newsId, int titleRes,
    boolean scrollableHeader, String preferredLanguage, int flags) {
        final Intent intent = getIntent(context, menuClass, newsId, titleRes, scrollableHeader, preferredLanguage);
        // addFlags combines with any flags already on the intent rather than replacing them.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Gets an intent to start {@link SingleNewsActivity}
     *
     * @param context the context to start the activity from
     * @param menuClass the menuClass value
     * @param newsId the newsId value
     * @param titleRes the titleRes value
     * @param scrollableHeader the scrollableHeader value
     */
    public static Intent getIntent(Context context, Class menuClass, int newsId, int titleRes,
    boolean scrollableHeader) {
        // This overload leaves out the language extra, so fill keeps preferredLanguage at its
        // field default.
        final Intent intent = new Intent(context, SingleNewsActivity.class);
        intent.putExtra(MENU_CLASS_KEY, menuClass);
        intent.putExtra(NEWS_ID_KEY, newsId);
        intent.putExtra(TITLE_RES_KEY, titleRes);
        intent.putExtra(SCROLLABLE_HEADER_KEY, scrollableHeader);
        return intent;
    }

    /**
     * Starts the SingleNewsActivity, passing the required arguments
     *
     * @param context the context to start the activity from
     * @param menuClass the menuClass value
     * @param newsId the newsId value
     * @param titleRes the titleRes value
     * @param scrollableHeader the scrollableHeader value
     */
    public static void start(Context context, Class menuClass, int newsId, int titleRes,
    boolean scrollableHeader) {
        // Launches with no preferred language extra; the activity relies on its own default for
        // that field.
        context.startActivity(getIntent(context, menuClass, newsId, titleRes, scrollableHeader));
    }

    /**
     * Starts the SingleNewsActivity, passing the required arguments
     *
     * @param context the context to start the activity from
     * @param menuClass the menuClass value
     * @param newsId the newsId value
     * @param titleRes the titleRes value
     * @param scrollableHeader the scrollableHeader value
     * @param flags flags to add to the intent
     */
    public static void startWithFlags(Context context, Class menuClass, int newsId, int titleRes,
    boolean scrollableHeader, int flags) {
        // The flags are added after the extras so the intent is complete before it is started.
        final Intent intent = getIntent(context, menuClass, newsId, titleRes, scrollableHeader);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
