package kz.dorvotia.am.ktk.module.news.viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * <p>Contains "starter" methods for the {@link ViewPagerNewsActivity} class.</p>
 */
@SuppressWarnings("unused")
public final class ViewPagerNewsActivityStarter {

    /**
     * The key for the field {@link ViewPagerNewsActivity#menuClass}
     */
    private static final String MENU_CLASS_KEY = "kz.dorvotia.am.ktk.module.news.viewpager.menuClassStarterKey";

    /**
     * The key for the field {@link ViewPagerNewsActivity#newsId}
     */
    private static final String NEWS_ID_KEY = "kz.dorvotia.am.ktk.module.news.viewpager.newsIdStarterKey";

    /**
     * The key for the field {@link ViewPagerNewsActivity#titleRes}
     */
    private static final String TITLE_RES_KEY = "kz.dorvotia.am.ktk.module.news.viewpager.titleResStarterKey";

    /**
     * The key for the field {@link ViewPagerNewsActivity#scrollableHeader}
     */
    private static final String SCROLLABLE_HEADER_KEY = "kz.dorvotia.am.ktk.module.news.viewpager.scrollableHeaderStarterKey";

    /**
     * Fills the "arg" fields in the supplied <var>target</var> with values from the
     * provided <var>savedInstanceState</var> template (if not null), or the provided <var>intent</var> template
     *
     * @param target the component into which to install the starter method's arguments
     * @param savedInstanceState the previously saved state with Bundle contents (can be {@code null})
     */
    public static void fill(final ViewPagerNewsActivity target, Bundle savedInstanceState) {
        // Saved state wins over the launch intent; a field missing from both keeps its value.
        final Intent intent = target.getIntent();
        if (savedInstanceState != null && savedInstanceState.containsKey(MENU_CLASS_KEY)) {
            // A menuClass saved as null still counts as present, so it replaces the intent's value
            // with null. A stored value that is not a Class throws ClassCastException here.
            target.menuClass = (java.lang.Class) savedInstanceState.getSerializable(MENU_CLASS_KEY);
        } else if (intent.hasExtra(MENU_CLASS_KEY)) {
            target.menuClass = (java.lang.Class) intent.getSerializableExtra(MENU_CLASS_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(NEWS_ID_KEY)) {
            // containsKey does not check the type: a value stored under this key with another type
            // reads as 0.
            target.newsId = savedInstanceState.getInt(NEWS_ID_KEY);
        } else if (intent.hasExtra(NEWS_ID_KEY)) {
            // Since hasExtra was checked, -1 comes back only if the extra holds something other
            // than an int.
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
            // As above, false comes back only when the extra is not a boolean.
            target.scrollableHeader = intent.getBooleanExtra(SCROLLABLE_HEADER_KEY, false);
        }
    }

    /**
     * Writes the current state of the fields of the <var>source</var> to the
     * supplied <var>target</var> {@link Bundle}.
     *
     * @param source the component whose variables to put into the Bundle
     * @param target the Bundle to write into
     */
    public static void save(final ViewPagerNewsActivity source, Bundle target) {
        // All four keys are always written, so after a save fill takes every field from the saved
        // state and none from the intent.
        target.putSerializable(MENU_CLASS_KEY, source.menuClass);
        target.putInt(NEWS_ID_KEY, source.newsId);
        target.putInt(TITLE_RES_KEY, source.titleRes);
        target.putBoolean(SCROLLABLE_HEADER_KEY, source.scrollableHeader);
    }

    /**
     * Gets an intent to start {@link ViewPagerNewsActivity}
     *
     * @param context the context to start the activity from
     * @param menuClass the menuClass value
     * @param newsId the newsId value
     * @param titleRes the titleRes value
     * @param scrollableHeader the scrollableHeader value
     */
    public static Intent getIntent(Context context, Class menuClass, int newsId, int titleRes,
    boolean scrollableHeader) {
        final Intent intent = new Intent(context, ViewPagerNewsActivity.class);
        // All four extras are always put, so on first launch fill finds every key in the intent.
        intent.putExtra(MENU_CLASS_KEY, menuClass);
        intent.putExtra(NEWS_ID_KEY, newsId);
        intent.putExtra(TITLE_RES_KEY, titleRes);
        intent.putExtra(SCROLLABLE_HEADER_KEY, scrollableHeader);
        return intent;
    }

    /**
     * Starts the ViewPagerNewsActivity, passing the required arguments
     *
     * @param context the context to start the activity from
     * @param menuClass the menuClass value
     * @param newsId the newsId value
     * @param titleRes the titleRes value
     * @param scrollableHeader the scrollableHeader value
     */
    public static void start(Context context, Class menuClass, int newsId, int titleRes,
    boolean scrollableHeader) {
        // Starting from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which only
        // startWithFlags can add.
        context.startActivity(getIntent(context, menuClass, newsId, titleRes, scrollableHeader));
    }

    /**
     * Starts the ViewPagerNewsActivity, passing the required arguments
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
        final Intent intent = getIntent(context, menuClass, newsId, titleRes, scrollableHeader);
        // addFlags ORs the flags in; getIntent sets none of its own, so the intent ends up with
        // exactly these flags.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
