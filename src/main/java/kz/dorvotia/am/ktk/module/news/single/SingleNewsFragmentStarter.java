package kz.dorvotia.am.ktk.module.news.single;

import android.os.Bundle;

/**
 * <p>Contains "starter" methods for the {@link SingleNewsFragment} class.</p>
 */
@SuppressWarnings("unused")
public final class SingleNewsFragmentStarter {

    /**
     * The key for the field {@link SingleNewsFragment#menuClass}
     */
    private static final String MENU_CLASS_KEY = "kz.dorvotia.am.ktk.module.news.single.menuClassStarterKey";

    /**
     * The key for the field {@link SingleNewsFragment#newsId}
     */
    private static final String NEWS_ID_KEY = "kz.dorvotia.am.ktk.module.news.single.newsIdStarterKey";

    /**
     * The key for the field {@link SingleNewsFragment#titleRes}
     */
    private static final String TITLE_RES_KEY = "kz.dorvotia.am.ktk.module.news.single.titleResStarterKey";

    /**
     * The key for the field {@link SingleNewsFragment#scrollableHeader}
     */
    private static final String SCROLLABLE_HEADER_KEY = "kz.dorvotia.am.ktk.module.news.single.scrollableHeaderStarterKey";

    /**
     * The key for the field {@link SingleNewsFragment#needShare}
     */
    private static final String NEED_SHARE_KEY = "kz.dorvotia.am.ktk.module.news.single.needShareStarterKey";

    /**
     * The key for the field {@link SingleNewsFragment#preferredLanguage}
     */
    private static final String PREFERRED_LANGUAGE_KEY = "kz.dorvotia.am.ktk.module.news.single.preferredLanguageStarterKey";

    /**
     * Fills the "arg" fields in the supplied <var>target</var> with values from the
     * provided <var>savedInstanceState</var> template (if not null), or the provided <var>arguments</var> template
     *
     * @param target the component into which to install the starter method's arguments
     * @param savedInstanceState the previously saved state with Bundle contents (can be {@code null})
     */
    public static void fill(final SingleNewsFragment target, Bundle savedInstanceState) {
        // Arguments may be null when the fragment was built without newInstance, so every argument
        // read is guarded.
        final Bundle arguments = target.getArguments();
        // Saved state takes priority over the creation arguments, keeping values changed while the
        // fragment was alive.
        if (savedInstanceState != null && savedInstanceState.containsKey(MENU_CLASS_KEY)) {
            target.menuClass = (java.lang.Class) savedInstanceState.getSerializable(MENU_CLASS_KEY);
        } else if (arguments != null && arguments.containsKey(MENU_CLASS_KEY)) {
            target.menuClass = (java.lang.Class) arguments.getSerializable(MENU_CLASS_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(NEWS_ID_KEY)) {
            target.newsId = savedInstanceState.getInt(NEWS_ID_KEY);
        } else if (arguments != null && arguments.containsKey(NEWS_ID_KEY)) {
            // Bundle.getInt returns 0 for a missing key, but containsKey has already ensured the
            // key is present.
            target.newsId = arguments.getInt(NEWS_ID_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(TITLE_RES_KEY)) {
            target.titleRes = savedInstanceState.getInt(TITLE_RES_KEY);
        } else if (arguments != null && arguments.containsKey(TITLE_RES_KEY)) {
            target.titleRes = arguments.getInt(TITLE_RES_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(SCROLLABLE_HEADER_KEY)) {
            target.scrollableHeader = savedInstanceState.getBoolean(SCROLLABLE_HEADER_KEY);
        } else if (arguments != null && arguments.containsKey(SCROLLABLE_HEADER_KEY)) {
            target.scrollableHeader = arguments.getBoolean(SCROLLABLE_HEADER_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(NEED_SHARE_KEY)) {
            // needShare exists only on the fragment; the activity starter has no matching key.
            target.needShare = savedInstanceState.getBoolean(NEED_SHARE_KEY);
        } else if (arguments != null && arguments.containsKey(NEED_SHARE_KEY)) {
            target.needShare = arguments.getBoolean(NEED_SHARE_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(PREFERRED_LANGUAGE_KEY)) {
            target.preferredLanguage = savedInstanceState.getString(PREFERRED_LANGUAGE_KEY);
        } else if (arguments != null && arguments.containsKey(PREFERRED_LANGUAGE_KEY)) {
            // A stored null language counts as present and overrides any default set on the field.
            target.preferredLanguage = arguments.getString(PREFERRED_LANGUAGE_KEY);
        }
    }

    /**
     * Writes the current state of the fields of the <var>source</var> to the
     * supplied <var>target</var> {@link Bundle}.
     *
     * @param source the component whose variables to put into the Bundle
     * @param target the Bundle to write into
     */
    public static void save(final SingleNewsFragment source, Bundle target) {
        // All keys are always written, so once saved, later fills never consult the arguments
        // again.
        target.putSerializable(MENU_CLASS_KEY, source.menuClass);
        target.putInt(NEWS_ID_KEY, source.newsId);
        target.putInt(TITLE_RES_KEY, source.titleRes);
        target.putBoolean(SCROLLABLE_HEADER_KEY, source.scrollableHeader);
        target.putBoolean(NEED_SHARE_KEY, source.needShare);
        target.putString(PREFERRED_LANGUAGE_KEY, source.preferredLanguage);
    }

    /**
     * Creates a new instance of SingleNewsFragment, providing "arguments" data as
     * configured by this starter.
     *
     * @param menuClass the menuClass value
     * @param newsId the newsId value
     * @param titleRes the titleRes value
     * @param scrollableHeader the scrollableHeader value
     * @param needShare the needShare value
     * @param preferredLanguage the preferredLanguage value
     */
    public static SingleNewsFragment newInstance(Class menuClass, int newsId, int titleRes,
    boolean scrollableHeader, boolean needShare, String preferredLanguage) {
        // Values travel through setArguments so the framework can restore them when it recreates
        // the fragment with its no-argument constructor.
        SingleNewsFragment fragment = new SingleNewsFragment();
        final Bundle args = new Bundle();
        args.putSerializable(MENU_CLASS_KEY, menuClass);
        args.putInt(NEWS_ID_KEY, newsId);
        args.putInt(TITLE_RES_KEY, titleRes);
        args.putBoolean(SCROLLABLE_HEADER_KEY, scrollableHeader);
        args.putBoolean(NEED_SHARE_KEY, needShare);
        args.putString(PREFERRED_LANGUAGE_KEY, preferredLanguage);
        // The arguments must be attached before the fragment is added to a manager, so they are
        // set before it is returned.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new instance of SingleNewsFragment, providing "arguments" data as
     * configured by this starter.
     *
     * @param menuClass the menuClass value
     * @param newsId the newsId value
     * @param titleRes the titleRes value
     * @param scrollableHeader the scrollableHeader value
     * @param needShare the needShare value
     */
    public static SingleNewsFragment newInstance(Class menuClass, int newsId, int titleRes,
    boolean scrollableHeader, boolean needShare) {
        // This variant omits the language key, so fill leaves preferredLanguage at the fragment's
        // own default.
        SingleNewsFragment fragment = new SingleNewsFragment();
        final Bundle args = new Bundle();
        args.putSerializable(MENU_CLASS_KEY, menuClass);
        args.putInt(NEWS_ID_KEY, newsId);
        args.putInt(TITLE_RES_KEY, titleRes);
        args.putBoolean(SCROLLABLE_HEADER_KEY, scrollableHeader);
        args.putBoolean(NEED_SHARE_KEY, needShare);
        fragment.setArguments(args);
        return fragment;
    }
}
