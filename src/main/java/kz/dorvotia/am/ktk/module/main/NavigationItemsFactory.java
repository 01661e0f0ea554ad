/*
 * Builds the drawer entries in display order: live, news, news feed, analytics, programmes,
 * projects, TV schedule, popular, contacts, language, then settings. Each entry pairs a label
 * resource and two zero values with a function that creates its screen and a class used as its
 * tag. The drawer matches that tag when it opens or highlights screens by tag. The single-entry
 * builders are public and return a new entry on each call.
 */
package kz.dorvotia.am.ktk.module.main;

import java.util.ArrayList;
import java.util.List;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsFragment;
import kz.dorvotia.am.ktk.module.contact.ContactTabFragment;
import kz.dorvotia.am.ktk.module.live.LiveFragment;
import kz.dorvotia.am.ktk.module.news.list.NewsFragment;
import kz.dorvotia.am.ktk.module.news.list.NewsFragmentStarter;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedFragment;
import kz.dorvotia.am.ktk.module.popular.PopularInnerFragment;
import kz.dorvotia.am.ktk.module.program.list.ProgramListFragment;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragmentStarter;
import kz.dorvotia.am.ktk.module.settings.SettingsFragment;
import kz.dorvotia.am.ktk.module.tvprogram.TvProgramFragment;
import kz.dorvotia.am.ktk.module.tvprogram.TvProgramFragmentStarter;

public class NavigationItemsFactory {
    public static List<INav> build(UserInteractor userInteractor) {
        List<INav> items = new ArrayList<>();

        // Positions in this list are the drawer positions the fragment saves and restores, so
        // reordering changes which entry a saved selection points at.
        items.add(buildLiveItem());

        items.add(buildNewsItem());
        items.add(buildNewsFeedItem());

        items.add(buildAnalyticsItem());

        items.add(new NavItem(R.string.programms, 0, 0, ProgramListFragment::new, ProgramListFragment.class));
        items.add(buildProjectItem());

        items.add(new NavItem(R.string.tv_program, 0, 0, () -> TvProgramFragmentStarter.newInstance(false), TvProgramFragment.class));
        items.add(new NavItem(R.string.popular, 0, 0, PopularInnerFragment::new, PopularInnerFragment.class));
        items.add(new NavItem(R.string.contacts, 0, 0, ContactTabFragment::new, ContactTabFragment.class));
        // The language entry has no label resource, no screen function, and LangTag as its tag.
        // The adapter supplies its text, and the fragment handles its click without opening a
        // screen.
        items.add(new NavItem(0, 0, 0, null, LangTag.class));
        items.add(new NavItem(R.string.settings, 0, 0, SettingsFragment::new, SettingsFragment.class));
        return items;
    }

    public static INav buildLiveItem() {
        return new NavItem(R.string.live, 0, 0, LiveFragment::new, LiveFragment.class);
    }

    public static INav buildNewsItem() {
        // The news screen is created with the same label resource the entry shows.
        return new NavItem(R.string.news, 0, 0, () -> NewsFragmentStarter.newInstance(R.string.news), NewsFragment.class);
    }

    public static INav buildProjectItem() {
        return new NavItem(R.string.projects_ktk, 0, 0, ProjectListFragmentStarter::newInstance, ProjectListFragment.class);
    }

    public static INav buildAnalyticsItem() {
        return new NavItem(R.string.analytics, 0, 0, AnalyticsFragment::new, AnalyticsFragment.class);
    }

    public static INav buildNewsFeedItem() {
        return new NavItem(R.string.news_feed, 0, 0, NewsFeedFragment::new, NewsFeedFragment.class);
    }
}
