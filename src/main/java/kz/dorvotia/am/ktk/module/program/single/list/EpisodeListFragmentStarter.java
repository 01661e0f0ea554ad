/*
 * Moves the episode list fragment's eight inputs in and out of Bundles under fixed keys: the
 * program, season, selected episode, two flags, search query, and start and end dates. A
 * newInstance overload packs its parameters into the arguments Bundle. fill copies each value onto
 * the fragment's fields, preferring the saved-state Bundle over the arguments key by key. save
 * writes every field back, so the fill that follows recreation can read it. Because save writes
 * all eight keys, a fragment restored from saved state takes every field from that state and none
 * from its arguments.
 */
package kz.dorvotia.am.ktk.module.program.single.list;

import android.os.Bundle;

import java.util.Date;

import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;

/**
 * Has only static members and keeps no state of its own; every method reads or writes the
 * package-visible fields of the fragment it is given.
 */
public final class EpisodeListFragmentStarter {

    /**
     * Each key carries the full package path as a prefix, keeping it apart from other entries in
     * the same Bundle; renaming a key leaves values stored under the old name unread by fill.
     */
    private static final String FULL_PROGRAM_KEY = "kz.dorvotia.am.ktk.module.program.single.list.fullProgramStarterKey";

    private static final String SEASON_KEY = "kz.dorvotia.am.ktk.module.program.single.list.seasonStarterKey";

    private static final String SELECTED_EPISODE_KEY = "kz.dorvotia.am.ktk.module.program.single.list.selectedEpisodeStarterKey";

    private static final String WITH_OPEN_HEADER_KEY = "kz.dorvotia.am.ktk.module.program.single.list.withOpenHeaderStarterKey";

    private static final String FOR_PROJECTS_KEY = "kz.dorvotia.am.ktk.module.program.single.list.forProjectsStarterKey";

    private static final String SEARCH_QUERY_KEY = "kz.dorvotia.am.ktk.module.program.single.list.searchQueryStarterKey";

    private static final String START_DATE_KEY = "kz.dorvotia.am.ktk.module.program.single.list.startDateStarterKey";

    private static final String END_DATE_KEY = "kz.dorvotia.am.ktk.module.program.single.list.endDateStarterKey";

    /**
     * For each field, a key present in savedInstanceState wins, otherwise the arguments value is
     * used, and if neither Bundle has the key the field keeps what it already held. Either Bundle
     * may be null. A key counts as present even when its stored value is null, so a null written
     * by save replaces a non-null argument.
     */
    public static void fill(EpisodeListFragment instance, Bundle savedInstanceState) {
        // Null when setArguments was never called on the fragment; every branch below checks for
        // that before reading.
        android.os.Bundle arguments = instance.getArguments();
        if (savedInstanceState != null && savedInstanceState.containsKey(FULL_PROGRAM_KEY)) {
            // The cast throws ClassCastException if the key holds a Serializable of some other
            // type.
            instance.fullProgram = (FullProgram) savedInstanceState.getSerializable(FULL_PROGRAM_KEY);
        } else if (arguments != null && arguments.containsKey(FULL_PROGRAM_KEY)) {
            instance.fullProgram = (FullProgram) arguments.getSerializable(FULL_PROGRAM_KEY);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(SEASON_KEY)) {
            instance.season = (FullProgram.Season) savedInstanceState.getSerializable(SEASON_KEY);
        } else if (arguments != null && arguments.containsKey(SEASON_KEY)) {
            instance.season = (FullProgram.Season) arguments.getSerializable(SEASON_KEY);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_EPISODE_KEY)) {
            instance.selectedEpisode = (Episode) savedInstanceState.getSerializable(SELECTED_EPISODE_KEY);
        } else if (arguments != null && arguments.containsKey(SELECTED_EPISODE_KEY)) {
            instance.selectedEpisode = (Episode) arguments.getSerializable(SELECTED_EPISODE_KEY);
        }

        // getBoolean alone would give false for a missing key, but the containsKey tests make a
        // missing key leave the field as it was instead of forcing false.
        if (savedInstanceState != null && savedInstanceState.containsKey(WITH_OPEN_HEADER_KEY)) {
            instance.withOpenHeader = savedInstanceState.getBoolean(WITH_OPEN_HEADER_KEY);
        } else if (arguments != null && arguments.containsKey(WITH_OPEN_HEADER_KEY)) {
            instance.withOpenHeader = arguments.getBoolean(WITH_OPEN_HEADER_KEY);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(FOR_PROJECTS_KEY)) {
            instance.forProjects = savedInstanceState.getBoolean(FOR_PROJECTS_KEY);
        } else if (arguments != null && arguments.containsKey(FOR_PROJECTS_KEY)) {
            instance.forProjects = arguments.getBoolean(FOR_PROJECTS_KEY);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(SEARCH_QUERY_KEY)) {
            instance.searchQuery = savedInstanceState.getString(SEARCH_QUERY_KEY);
        } else if (arguments != null && arguments.containsKey(SEARCH_QUERY_KEY)) {
            instance.searchQuery = arguments.getString(SEARCH_QUERY_KEY);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(START_DATE_KEY)) {
            instance.startDate = (Date) savedInstanceState.getSerializable(START_DATE_KEY);
        } else if (arguments != null && arguments.containsKey(START_DATE_KEY)) {
            instance.startDate = (Date) arguments.getSerializable(START_DATE_KEY);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(END_DATE_KEY)) {
            instance.endDate = (Date) savedInstanceState.getSerializable(END_DATE_KEY);
        } else if (arguments != null && arguments.containsKey(END_DATE_KEY)) {
            instance.endDate = (Date) arguments.getSerializable(END_DATE_KEY);
        }
    }

    /**
     * Writes all eight fields, including null references and false flags. Since fill tests with
     * containsKey, every field restored after this comes from outState. Example: a fragment
     * created with query "abc" whose field was later set to null saves null, and fill restores
     * null, not "abc".
     */
    public static void save(EpisodeListFragment instance, Bundle outState) {
        outState.putSerializable(FULL_PROGRAM_KEY, instance.fullProgram);
        outState.putSerializable(SEASON_KEY, instance.season);
        outState.putSerializable(SELECTED_EPISODE_KEY, instance.selectedEpisode);
        outState.putBoolean(WITH_OPEN_HEADER_KEY, instance.withOpenHeader);
        outState.putBoolean(FOR_PROJECTS_KEY, instance.forProjects);
        outState.putString(SEARCH_QUERY_KEY, instance.searchQuery);
        outState.putSerializable(START_DATE_KEY, instance.startDate);
        outState.putSerializable(END_DATE_KEY, instance.endDate);
    }

    /**
     * Writes the five values every overload shares; the search query and date keys are left out,
     * so fill leaves those fields at their initial values.
     */
    public static EpisodeListFragment newInstance(FullProgram fullProgram, FullProgram.Season season, Episode selectedEpisode, boolean withOpenHeader, boolean forProjects) {
        EpisodeListFragment fragment = new EpisodeListFragment();
        Bundle args = new Bundle();
        args.putSerializable(FULL_PROGRAM_KEY, fullProgram);
        args.putSerializable(SEASON_KEY, season);
        args.putSerializable(SELECTED_EPISODE_KEY, selectedEpisode);
        args.putBoolean(WITH_OPEN_HEADER_KEY, withOpenHeader);
        args.putBoolean(FOR_PROJECTS_KEY, forProjects);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the search query. A call with a bare null as the sixth argument does not compile,
     * because it fits this overload and the Date one equally well.
     */
    public static EpisodeListFragment newInstance(FullProgram fullProgram, FullProgram.Season season, Episode selectedEpisode, boolean withOpenHeader, boolean forProjects, String searchQuery) {
        EpisodeListFragment fragment = new EpisodeListFragment();
        Bundle args = new Bundle();
        args.putSerializable(FULL_PROGRAM_KEY, fullProgram);
        args.putSerializable(SEASON_KEY, season);
        args.putSerializable(SELECTED_EPISODE_KEY, selectedEpisode);
        args.putBoolean(WITH_OPEN_HEADER_KEY, withOpenHeader);
        args.putBoolean(FOR_PROJECTS_KEY, forProjects);
        args.putString(SEARCH_QUERY_KEY, searchQuery);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds only the start date; the end date key stays absent from the arguments.
     */
    public static EpisodeListFragment newInstance(FullProgram fullProgram, FullProgram.Season season, Episode selectedEpisode, boolean withOpenHeader, boolean forProjects, Date startDate) {
        EpisodeListFragment fragment = new EpisodeListFragment();
        Bundle args = new Bundle();
        args.putSerializable(FULL_PROGRAM_KEY, fullProgram);
        args.putSerializable(SEASON_KEY, season);
        args.putSerializable(SELECTED_EPISODE_KEY, selectedEpisode);
        args.putBoolean(WITH_OPEN_HEADER_KEY, withOpenHeader);
        args.putBoolean(FOR_PROJECTS_KEY, forProjects);
        args.putSerializable(START_DATE_KEY, startDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds both dates without a search query key.
     */
    public static EpisodeListFragment newInstance(FullProgram fullProgram, FullProgram.Season season, Episode selectedEpisode, boolean withOpenHeader, boolean forProjects, Date startDate, Date endDate) {
        EpisodeListFragment fragment = new EpisodeListFragment();
        Bundle args = new Bundle();
        args.putSerializable(FULL_PROGRAM_KEY, fullProgram);
        args.putSerializable(SEASON_KEY, season);
        args.putSerializable(SELECTED_EPISODE_KEY, selectedEpisode);
        args.putBoolean(WITH_OPEN_HEADER_KEY, withOpenHeader);
        args.putBoolean(FOR_PROJECTS_KEY, forProjects);
        args.putSerializable(START_DATE_KEY, startDate);
        args.putSerializable(END_DATE_KEY, endDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the search query and the start date, but no end date key.
     */
    public static EpisodeListFragment newInstance(FullProgram fullProgram, FullProgram.Season season, Episode selectedEpisode, boolean withOpenHeader, boolean forProjects, String searchQuery, Date startDate) {
        EpisodeListFragment fragment = new EpisodeListFragment();
        Bundle args = new Bundle();
        args.putSerializable(FULL_PROGRAM_KEY, fullProgram);
        args.putSerializable(SEASON_KEY, season);
        args.putSerializable(SELECTED_EPISODE_KEY, selectedEpisode);
        args.putBoolean(WITH_OPEN_HEADER_KEY, withOpenHeader);
        args.putBoolean(FOR_PROJECTS_KEY, forProjects);
        args.putString(SEARCH_QUERY_KEY, searchQuery);
        args.putSerializable(START_DATE_KEY, startDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes all eight keys, so on first creation every field fill handles comes from these
     * arguments.
     */
    public static EpisodeListFragment newInstance(FullProgram fullProgram, FullProgram.Season season, Episode selectedEpisode, boolean withOpenHeader, boolean forProjects, String searchQuery, Date startDate, Date endDate) {
        EpisodeListFragment fragment = new EpisodeListFragment();
        Bundle args = new Bundle();
        args.putSerializable(FULL_PROGRAM_KEY, fullProgram);
        args.putSerializable(SEASON_KEY, season);
        args.putSerializable(SELECTED_EPISODE_KEY, selectedEpisode);
        args.putBoolean(WITH_OPEN_HEADER_KEY, withOpenHeader);
        args.putBoolean(FOR_PROJECTS_KEY, forProjects);
        args.putString(SEARCH_QUERY_KEY, searchQuery);
        args.putSerializable(START_DATE_KEY, startDate);
        args.putSerializable(END_DATE_KEY, endDate);
        fragment.setArguments(args);
        return fragment;
    }
}
