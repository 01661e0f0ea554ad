/*
 * Creates EpisodeFragment instances with seven arguments packed into a Bundle under fixed keys,
 * copies them back into the fragment's fields, and writes those fields into a state Bundle. fill
 * prefers the saved Bundle over the arguments, field by field, so restored state overrides what
 * the fragment was created with. save writes every field under the same keys fill reads, which is
 * what lets the two round-trip.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import android.os.Bundle;

import java.util.Date;

public final class EpisodeFragmentStarter {
    /**
     * Each key carries the package path and field name so it stays distinct from other entries
     * sharing the same Bundle; save and fill must use identical keys.
     */
    private static final String EPISODE_LOADER_KEY = "kz.dorvotia.am.ktk.module.program.episode.episodeLoaderStarterKey";

    private static final String MENU_CLASS_KEY = "kz.dorvotia.am.ktk.module.program.episode.menuClassStarterKey";

    private static final String HIDE_TITLE_KEY = "kz.dorvotia.am.ktk.module.program.episode.hideTitleStarterKey";

    private static final String SHOW_LAST_PROJECTS_KEY = "kz.dorvotia.am.ktk.module.program.episode.showLastProjectsStarterKey";

    private static final String M_SEARCH_QUERY_KEY = "kz.dorvotia.am.ktk.module.program.episode.mSearchQueryStarterKey";

    private static final String M_START_DATE_KEY = "kz.dorvotia.am.ktk.module.program.episode.mStartDateStarterKey";

    private static final String M_END_DATE_KEY = "kz.dorvotia.am.ktk.module.program.episode.mEndDateStarterKey";

    /**
     * New instance.
     *
     * @param episodeLoader    The episodeLoader.
     * @param menuClass        The menuClass.
     * @param hideTitle        The hideTitle.
     * @param showLastProjects The showLastProjects.
     * @param mSearchQuery     The mSearchQuery.
     * @param mStartDate       The mStartDate.
     * @param mEndDate         The mEndDate.
     * @return The instance of EpisodeFragment.
     */
    public static EpisodeFragment newInstance(final EpisodeLoader episodeLoader,
                                              final Class menuClass,
                                              final boolean hideTitle,
                                              final boolean showLastProjects,
                                              final String mSearchQuery,
                                              final Date mStartDate,
                                              final Date mEndDate) {
        // The no-argument constructor plus setArguments lets Android recreate the fragment and
        // still find its arguments.
        final EpisodeFragment mFragment = new EpisodeFragment();
        final Bundle mBundle = new Bundle();

        // putSerializable only accepts Serializable values, so EpisodeLoader must be one; once the
        // Bundle is written out the loader is serialized, so a restored fragment may hold a copy
        // rather than the original object.
        mBundle.putSerializable(EPISODE_LOADER_KEY, episodeLoader);
        mBundle.putSerializable(MENU_CLASS_KEY, menuClass);
        mBundle.putBoolean(HIDE_TITLE_KEY, hideTitle);
        mBundle.putBoolean(SHOW_LAST_PROJECTS_KEY, showLastProjects);
        // A null query or date is still stored under its key, so containsKey is true and fill
        // later assigns null instead of keeping the field's value.
        mBundle.putString(M_SEARCH_QUERY_KEY, mSearchQuery);
        mBundle.putSerializable(M_START_DATE_KEY, mStartDate);
        mBundle.putSerializable(M_END_DATE_KEY, mEndDate);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * Fill EpisodeFragment with data from Bundle.
     *
     * @param target   the EpisodeFragment
     * @param fromSaved from savedInstance
     */
    public static void fill(final EpisodeFragment target, final Bundle fromSaved) {
        // Null when the fragment was built without newInstance; each branch checks for that before
        // reading.
        final Bundle mArgs = target.getArguments();

        // Field  episodeLoader
        if (fromSaved != null && fromSaved.containsKey(EPISODE_LOADER_KEY)) {
            // Saved state wins field by field; the arguments are read only when fromSaved lacks
            // that key.
            target.episodeLoader = (EpisodeLoader) fromSaved.getSerializable(EPISODE_LOADER_KEY);
        } else if (mArgs != null && mArgs.containsKey(EPISODE_LOADER_KEY)) {
            target.episodeLoader = (EpisodeLoader) mArgs.getSerializable(EPISODE_LOADER_KEY);
        }

        // Field  menuClass
        if (fromSaved != null && fromSaved.containsKey(MENU_CLASS_KEY)) {
            // Class is Serializable, so the menu class object itself travels in the Bundle.
            target.menuClass = (Class) fromSaved.getSerializable(MENU_CLASS_KEY);
        } else if (mArgs != null && mArgs.containsKey(MENU_CLASS_KEY)) {
            target.menuClass = (Class) mArgs.getSerializable(MENU_CLASS_KEY);
        }

        // Field  hideTitle
        if (fromSaved != null && fromSaved.containsKey(HIDE_TITLE_KEY)) {
            // Example: arguments hold hideTitle false and saved state holds true, so the field
            // becomes true; if neither Bundle has the key, the field keeps whatever value it
            // already had.
            target.hideTitle = fromSaved.getBoolean(HIDE_TITLE_KEY);
        } else if (mArgs != null && mArgs.containsKey(HIDE_TITLE_KEY)) {
            target.hideTitle = mArgs.getBoolean(HIDE_TITLE_KEY);
        }

        // Field  showLastProjects
        if (fromSaved != null && fromSaved.containsKey(SHOW_LAST_PROJECTS_KEY)) {
            target.showLastProjects = fromSaved.getBoolean(SHOW_LAST_PROJECTS_KEY);
        } else if (mArgs != null && mArgs.containsKey(SHOW_LAST_PROJECTS_KEY)) {
            target.showLastProjects = mArgs.getBoolean(SHOW_LAST_PROJECTS_KEY);
        }

        // Field  mSearchQuery
        if (fromSaved != null && fromSaved.containsKey(M_SEARCH_QUERY_KEY)) {
            target.mSearchQuery = fromSaved.getString(M_SEARCH_QUERY_KEY);
        } else if (mArgs != null && mArgs.containsKey(M_SEARCH_QUERY_KEY)) {
            target.mSearchQuery = mArgs.getString(M_SEARCH_QUERY_KEY);
        }

        // Field  mStartDate
        if (fromSaved != null && fromSaved.containsKey(M_START_DATE_KEY)) {
            // The cast relies on the stored object being a Date, as newInstance and save put
            // there.
            target.mStartDate = (Date) fromSaved.getSerializable(M_START_DATE_KEY);
        } else if (mArgs != null && mArgs.containsKey(M_START_DATE_KEY)) {
            target.mStartDate = (Date) mArgs.getSerializable(M_START_DATE_KEY);
        }

        // Field  mEndDate
        if (fromSaved != null && fromSaved.containsKey(M_END_DATE_KEY)) {
            target.mEndDate = (Date) fromSaved.getSerializable(M_END_DATE_KEY);
        } else if (mArgs != null && mArgs.containsKey(M_END_DATE_KEY)) {
            target.mEndDate = (Date) mArgs.getSerializable(M_END_DATE_KEY);
        }

    }

    /**
     * Save field of  EpisodeFragment to a Bundle, you can save it into savedInstanceState.
     *
     * @param from a EpisodeFragment object contains data that need to be saved
     * @param to   a Bundle used to save data
     */
    public static void save(final EpisodeFragment from, final Bundle to) {
        // Field  episodeLoader
        to.putSerializable(EPISODE_LOADER_KEY, from.episodeLoader);

        // Field  menuClass
        to.putSerializable(MENU_CLASS_KEY, from.menuClass);

        // Field  hideTitle
        to.putBoolean(HIDE_TITLE_KEY, from.hideTitle);

        // Field  showLastProjects
        to.putBoolean(SHOW_LAST_PROJECTS_KEY, from.showLastProjects);

        // Field  mSearchQuery
        to.putString(M_SEARCH_QUERY_KEY, from.mSearchQuery);

        // Field  mStartDate
        to.putSerializable(M_START_DATE_KEY, from.mStartDate);

        // Field  mEndDate
        to.putSerializable(M_END_DATE_KEY, from.mEndDate);

    }
}
