/*
 * Carries EpisodeActivity's seven arguments through intent extras and saved instance state under
 * fixed string keys. Callers build or launch the activity with one of the getIntent, start or
 * startWithFlags overloads, which differ only in which optional values they include. fill copies
 * the values into an EpisodeActivity's fields, preferring a saved Bundle over the intent. save
 * writes the current fields into a Bundle, so a later fill with that Bundle restores them.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;

public final class EpisodeActivityStarter {

	/**
	 * Keys are shared by fill, save and every getIntent overload; renaming one stops fill from
	 * finding values written under the old name.
	 */
	private static final String MENU_CLASS_KEY = "kz.dorvotia.am.ktk.module.program.episode.menuClassStarterKey";

	private static final String EPISODE_LOADER_KEY = "kz.dorvotia.am.ktk.module.program.episode.episodeLoaderStarterKey";

	private static final String HIDE_TITLE_KEY = "kz.dorvotia.am.ktk.module.program.episode.hideTitleStarterKey";

	private static final String SHOW_LAST_PROJECTS_KEY = "kz.dorvotia.am.ktk.module.program.episode.showLastProjectsStarterKey";

	private static final String SEARCH_QUERY_KEY = "kz.dorvotia.am.ktk.module.program.episode.searchQueryStarterKey";

	private static final String START_DATE_KEY = "kz.dorvotia.am.ktk.module.program.episode.startDateStarterKey";

	private static final String END_DATE_KEY = "kz.dorvotia.am.ktk.module.program.episode.endDateStarterKey";

	/**
	 * For each field, a key present in state wins over the intent extra, and a key absent from
	 * both leaves the field's current value untouched. For example, with state null and an intent
	 * from the query-only overload, startDate and endDate keep their prior values (null on a fresh
	 * activity).
	 */
	public static void fill(EpisodeActivity target, Bundle state) {
		// The intent is only dereferenced when state lacks a key, so with a complete saved Bundle
		// the intent extras are never read.
		Intent intent = target.getIntent();
		if (state != null && state.containsKey(MENU_CLASS_KEY)) {
			// The Class and the loader come back as Serializable and are cast, so a value of
			// another type under the key throws ClassCastException.
			target.menuClass = (Class)state.getSerializable(MENU_CLASS_KEY);
		}
		else if (intent.hasExtra(MENU_CLASS_KEY)) {
			target.menuClass = (Class)intent.getSerializableExtra(MENU_CLASS_KEY);
		}
		if (state != null && state.containsKey(EPISODE_LOADER_KEY)) {
			target.episodeLoader = (EpisodeLoader)state.getSerializable(EPISODE_LOADER_KEY);
		}
		else if (intent.hasExtra(EPISODE_LOADER_KEY)) {
			target.episodeLoader = (EpisodeLoader)intent.getSerializableExtra(EPISODE_LOADER_KEY);
		}
		if (state != null && state.containsKey(HIDE_TITLE_KEY)) {
			target.hideTitle = state.getBoolean(HIDE_TITLE_KEY);
		}
		else if (intent.hasExtra(HIDE_TITLE_KEY)) {
			// hasExtra was already checked, so the false default applies only if the stored value
			// is not a boolean.
			target.hideTitle = intent.getBooleanExtra(HIDE_TITLE_KEY, false);
		}
		if (state != null && state.containsKey(SHOW_LAST_PROJECTS_KEY)) {
			target.showLastProjects = state.getBoolean(SHOW_LAST_PROJECTS_KEY);
		}
		else if (intent.hasExtra(SHOW_LAST_PROJECTS_KEY)) {
			target.showLastProjects = intent.getBooleanExtra(SHOW_LAST_PROJECTS_KEY, false);
		}
		// A key stored with a null value still counts as present, so a null query written by save
		// replaces any query the intent carried.
		if (state != null && state.containsKey(SEARCH_QUERY_KEY)) {
			target.searchQuery = state.getString(SEARCH_QUERY_KEY);
		}
		else if (intent.hasExtra(SEARCH_QUERY_KEY)) {
			target.searchQuery = intent.getStringExtra(SEARCH_QUERY_KEY);
		}
		// Dates are read back as Serializable and cast, like the class and loader above.
		if (state != null && state.containsKey(START_DATE_KEY)) {
			target.startDate = (Date)state.getSerializable(START_DATE_KEY);
		}
		else if (intent.hasExtra(START_DATE_KEY)) {
			target.startDate = (Date)intent.getSerializableExtra(START_DATE_KEY);
		}
		if (state != null && state.containsKey(END_DATE_KEY)) {
			target.endDate = (Date)state.getSerializable(END_DATE_KEY);
		}
		else if (intent.hasExtra(END_DATE_KEY)) {
			target.endDate = (Date)intent.getSerializableExtra(END_DATE_KEY);
		}
	}

	/**
	 * Writes all seven fields, nulls included, into a non-null state; because fill checks
	 * containsKey, a null written here overrides the intent's value on the next fill with this
	 * Bundle.
	 */
	public static void save(EpisodeActivity target, Bundle state) {
		state.putSerializable(MENU_CLASS_KEY, target.menuClass);
		state.putSerializable(EPISODE_LOADER_KEY, target.episodeLoader);
		state.putBoolean(HIDE_TITLE_KEY, target.hideTitle);
		state.putBoolean(SHOW_LAST_PROJECTS_KEY, target.showLastProjects);
		state.putString(SEARCH_QUERY_KEY, target.searchQuery);
		state.putSerializable(START_DATE_KEY, target.startDate);
		state.putSerializable(END_DATE_KEY, target.endDate);
	}

	/**
	 * Fullest overload: every key is written, and a null query or date is still stored as a
	 * present key, so fill will assign null rather than skip it.
	 */
	public static Intent getIntent(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, String searchQuery, Date startDate, Date endDate) {
		Intent intent = new Intent(context, EpisodeActivity.class);
		intent.putExtra(MENU_CLASS_KEY, menuClass);
		intent.putExtra(EPISODE_LOADER_KEY, episodeLoader);
		intent.putExtra(HIDE_TITLE_KEY, hideTitle);
		intent.putExtra(SHOW_LAST_PROJECTS_KEY, showLastProjects);
		intent.putExtra(SEARCH_QUERY_KEY, searchQuery);
		intent.putExtra(START_DATE_KEY, startDate);
		intent.putExtra(END_DATE_KEY, endDate);
		return intent;
	}

	/**
	 * Starts the activity from the given context; a non-Activity context needs
	 * FLAG_ACTIVITY_NEW_TASK, which startWithFlags can add.
	 */
	public static void start(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, String searchQuery, Date startDate, Date endDate) {
		context.startActivity(getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects, searchQuery, startDate, endDate));
	}

	/**
	 * Flags are OR-ed into the intent's existing flags after the extras and target component are
	 * set, so nothing from getIntent is lost.
	 */
	public static void startWithFlags(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, String searchQuery, Date startDate, Date endDate, int flags) {
		Intent intent = getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects, searchQuery, startDate, endDate);
		intent.addFlags(flags);
		context.startActivity(intent);
	}

	/**
	 * Omits END_DATE_KEY entirely, so fill leaves endDate unchanged rather than setting it to
	 * null.
	 */
	public static Intent getIntent(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, String searchQuery, Date startDate) {
		Intent intent = new Intent(context, EpisodeActivity.class);
		intent.putExtra(MENU_CLASS_KEY, menuClass);
		intent.putExtra(EPISODE_LOADER_KEY, episodeLoader);
		intent.putExtra(HIDE_TITLE_KEY, hideTitle);
		intent.putExtra(SHOW_LAST_PROJECTS_KEY, showLastProjects);
		intent.putExtra(SEARCH_QUERY_KEY, searchQuery);
		intent.putExtra(START_DATE_KEY, startDate);
		return intent;
	}

	public static void start(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, String searchQuery, Date startDate) {
		context.startActivity(getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects, searchQuery, startDate));
	}

	public static void startWithFlags(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, String searchQuery, Date startDate, int flags) {
		Intent intent = getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects, searchQuery, startDate);
		intent.addFlags(flags);
		context.startActivity(intent);
	}

	/**
	 * Writes neither date key, only the four required values and the query.
	 */
	public static Intent getIntent(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, String searchQuery) {
		Intent intent = new Intent(context, EpisodeActivity.class);
		intent.putExtra(MENU_CLASS_KEY, menuClass);
		intent.putExtra(EPISODE_LOADER_KEY, episodeLoader);
		intent.putExtra(HIDE_TITLE_KEY, hideTitle);
		intent.putExtra(SHOW_LAST_PROJECTS_KEY, showLastProjects);
		intent.putExtra(SEARCH_QUERY_KEY, searchQuery);
		return intent;
	}

	public static void start(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, String searchQuery) {
		context.startActivity(getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects, searchQuery));
	}

	public static void startWithFlags(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, String searchQuery, int flags) {
		Intent intent = getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects, searchQuery);
		intent.addFlags(flags);
		context.startActivity(intent);
	}

	/**
	 * Date-range variant without SEARCH_QUERY_KEY, so searchQuery keeps its current value after
	 * fill.
	 */
	public static Intent getIntent(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, Date startDate, Date endDate) {
		Intent intent = new Intent(context, EpisodeActivity.class);
		intent.putExtra(MENU_CLASS_KEY, menuClass);
		intent.putExtra(EPISODE_LOADER_KEY, episodeLoader);
		intent.putExtra(HIDE_TITLE_KEY, hideTitle);
		intent.putExtra(SHOW_LAST_PROJECTS_KEY, showLastProjects);
		intent.putExtra(START_DATE_KEY, startDate);
		intent.putExtra(END_DATE_KEY, endDate);
		return intent;
	}

	public static void start(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, Date startDate, Date endDate) {
		context.startActivity(getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects, startDate, endDate));
	}

	public static void startWithFlags(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, Date startDate, Date endDate, int flags) {
		Intent intent = getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects, startDate, endDate);
		intent.addFlags(flags);
		context.startActivity(intent);
	}

	/**
	 * Among the optional values only startDate is added.
	 */
	public static Intent getIntent(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, Date startDate) {
		Intent intent = new Intent(context, EpisodeActivity.class);
		intent.putExtra(MENU_CLASS_KEY, menuClass);
		intent.putExtra(EPISODE_LOADER_KEY, episodeLoader);
		intent.putExtra(HIDE_TITLE_KEY, hideTitle);
		intent.putExtra(SHOW_LAST_PROJECTS_KEY, showLastProjects);
		intent.putExtra(START_DATE_KEY, startDate);
		return intent;
	}

	public static void start(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, Date startDate) {
		context.startActivity(getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects, startDate));
	}

	public static void startWithFlags(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, Date startDate, int flags) {
		Intent intent = getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects, startDate);
		intent.addFlags(flags);
		context.startActivity(intent);
	}

	/**
	 * Minimal overload with just the four required values; all three optional fields are left as
	 * fill finds them.
	 */
	public static Intent getIntent(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects) {
		Intent intent = new Intent(context, EpisodeActivity.class);
		intent.putExtra(MENU_CLASS_KEY, menuClass);
		intent.putExtra(EPISODE_LOADER_KEY, episodeLoader);
		intent.putExtra(HIDE_TITLE_KEY, hideTitle);
		intent.putExtra(SHOW_LAST_PROJECTS_KEY, showLastProjects);
		return intent;
	}

	public static void start(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects) {
		context.startActivity(getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects));
	}

	/**
	 * Like the other flags variants, builds the full intent first and only then adds the flags
	 * before starting.
	 */
	public static void startWithFlags(Context context, Class menuClass, EpisodeLoader episodeLoader, boolean hideTitle, boolean showLastProjects, int flags) {
		Intent intent = getIntent(context, menuClass, episodeLoader, hideTitle, showLastProjects);
		intent.addFlags(flags);
		context.startActivity(intent);
	}

}
