/*
 * Declares the view-level Dagger graph: a @ViewScope component that takes ApplicationComponent as
 * a dependency and adds PresenterModule, with one inject method for each activity, fragment or
 * dialog whose @Inject members it fills. Bindings from the dependency are limited to what
 * ApplicationComponent exposes through provision methods, so a type the screens need from the
 * application graph must be listed there first. A ViewComponent cannot be built until an
 * ApplicationComponent instance is supplied to its generated builder.
 */
package kz.dorvotia.am.ktk.core.di.component;

import dagger.Component;

import kz.dorvotia.am.ktk.core.di.module.PresenterModule;
import kz.dorvotia.am.ktk.core.di.scope.ViewScope;
import kz.dorvotia.am.ktk.module.TestActivity;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsFragment;
import kz.dorvotia.am.ktk.module.contact.ContactFragment;
import kz.dorvotia.am.ktk.module.contact.ContactOnlineFragment;
import kz.dorvotia.am.ktk.module.contact.ContactTabFragment;
import kz.dorvotia.am.ktk.module.debug.DebugActivity;
import kz.dorvotia.am.ktk.module.feedback.FeedbackActivity;
import kz.dorvotia.am.ktk.module.feedback.FeedbackFragment;
import kz.dorvotia.am.ktk.module.home.HomeFragment;
import kz.dorvotia.am.ktk.module.live.LiveFragment;
import kz.dorvotia.am.ktk.module.main.MainActivity;
import kz.dorvotia.am.ktk.module.main.NavigationDrawerFragment;
import kz.dorvotia.am.ktk.module.news.list.NewsFragment;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsActivity;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsFragment;
import kz.dorvotia.am.ktk.module.news.viewpager.ViewPagerNewsActivity;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedFragment;
import kz.dorvotia.am.ktk.module.notification.NotificationActivity;
import kz.dorvotia.am.ktk.module.notification.NotificationFragment;
import kz.dorvotia.am.ktk.module.popular.PopularFragment;
import kz.dorvotia.am.ktk.module.popular.PopularInnerFragment;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeActivity;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeFragment;
import kz.dorvotia.am.ktk.module.program.list.ProgramListFragment;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramActivity;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramFragment;
import kz.dorvotia.am.ktk.module.program.single.list.EpisodeListFragment;
import kz.dorvotia.am.ktk.module.projects.categories.ProjectCategoriesFragment;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListActivity;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment;
import kz.dorvotia.am.ktk.module.settings.RateDialog;
import kz.dorvotia.am.ktk.module.settings.SettingsFragment;
import kz.dorvotia.am.ktk.module.splash.SplashActivity;
import kz.dorvotia.am.ktk.module.tags.TagsActivity;
import kz.dorvotia.am.ktk.module.tvprogram.TvDayFragment;
import kz.dorvotia.am.ktk.module.tvprogram.TvProgramFragment;

@ViewScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                PresenterModule.class
        }
)
public interface ViewComponent {

    // Activity
    void inject(TestActivity activity);


    // Dagger picks an inject overload by the argument's static type, so each concrete screen that
    // has its own @Inject fields needs its own method here.
    void inject(DebugActivity debugActivity);

    void inject(TagsActivity tagsActivity);

    void inject(SplashActivity splashActivity);

    void inject(FeedbackActivity feedbackActivity);

    void inject(NotificationActivity notificationActivity);




    // Activity

    void inject(MainActivity mainActivity);

    void inject(ViewPagerNewsActivity viewPagerNewsActivity);

    void inject(EpisodeActivity episodeActivity);

    void inject(ProjectListActivity projectListActivity);

    void inject(SingleProgramActivity singleProgramActivity);

    void inject(SingleNewsActivity singleNewsActivity);

    // Fragment

    void inject(NewsFragment fragment);

    void inject(LiveFragment fragment);

    void inject(ProgramListFragment programListFragment);

    void inject(HomeFragment homeFragment);

    void inject(ProjectListFragment projectListFragment);

    void inject(ProjectCategoriesFragment projectCategoriesFragment);

    void inject(ContactFragment contactFragment);

    void inject(NewsFeedFragment newsFeedFragment);

    void inject(EpisodeFragment episodeFragment);

    void inject(SingleProgramFragment singleProgramFragment);

    void inject(SingleNewsFragment singleNewsFragment);

    void inject(EpisodeListFragment episodeListFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(ContactOnlineFragment contactOnlineFragment);

    void inject(NavigationDrawerFragment navigationDrawerFragment);

    void inject(NotificationFragment notificationFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(PopularFragment popularFragment);

    void inject(PopularInnerFragment popularInnerFragment);

    void inject(AnalyticsFragment analyticsFragment);

    void inject(RateDialog rateDialog);

    // If a screen class has no overload of its own but a supertype does, the call compiles against
    // the supertype and fields declared only in the subclass are left unset.
    void inject(TvDayFragment fragment);

    void inject(TvProgramFragment fragment);

    // Adding a screen means adding an inject overload here and calling it on the instance before
    // its injected fields are used.
    void inject(ContactTabFragment fragment);
}
