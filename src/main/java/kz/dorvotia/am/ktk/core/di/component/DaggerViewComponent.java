/*
 * Builds the object graph that fills the injected fields of the app's activities, fragments and
 * one dialog, using Dagger's Provider and MembersInjector types. A Builder collects a parent
 * ApplicationComponent and a PresenterModule. build() passes the Builder to the private
 * constructor, whose initialize() wires every provider and injector exactly once. Providers for
 * shared services forward each get() to the parent component and check the result for null.
 * Presenter providers come from PresenterModule factories that are given those interactor
 * providers, and each screen's MembersInjector is created from the providers it needs. Each inject
 * overload only delegates to the matching injector, so a component is fully wired before build()
 * returns it.
 */
package kz.dorvotia.am.ktk.core.di.component;

import android.os.Handler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideAnalyticsPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideContactPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideEpisodeListPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideEpisodePresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideFeedbackPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideLivePresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideNewsFeedContractPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideNewsPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideNotificationPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvidePopularInnterPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideProgramListPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideProjectCategoriesPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideProjectListPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideSettingsPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideSingleNewsPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideSingleProgramPresenterFactory;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule_ProvideTvProgramPresenterFactory;
import kz.dorvotia.am.ktk.core.interactor.ContactInteractor;
import kz.dorvotia.am.ktk.core.interactor.EpisodeInteractor;
import kz.dorvotia.am.ktk.core.interactor.FeedbackInteractor;
import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.core.interactor.PopularInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.module.TestActivity;
import kz.dorvotia.am.ktk.module.TestActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsContract;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsFragment;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.contact.ContactContract;
import kz.dorvotia.am.ktk.module.contact.ContactFragment;
import kz.dorvotia.am.ktk.module.contact.ContactFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.contact.ContactOnlineFragment;
import kz.dorvotia.am.ktk.module.contact.ContactOnlineFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.contact.ContactTabFragment;
import kz.dorvotia.am.ktk.module.contact.ContactTabFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.debug.DebugActivity;
import kz.dorvotia.am.ktk.module.debug.DebugActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.feedback.FeedbackActivity;
import kz.dorvotia.am.ktk.module.feedback.FeedbackActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.feedback.FeedbackContract;
import kz.dorvotia.am.ktk.module.feedback.FeedbackFragment;
import kz.dorvotia.am.ktk.module.feedback.FeedbackFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.home.HomeFragment;
import kz.dorvotia.am.ktk.module.home.HomeFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.live.LiveContract;
import kz.dorvotia.am.ktk.module.live.LiveFragment;
import kz.dorvotia.am.ktk.module.live.LiveFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.main.MainActivity;
import kz.dorvotia.am.ktk.module.main.MainActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.main.NavigationDrawerFragment;
import kz.dorvotia.am.ktk.module.main.NavigationDrawerFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.news.list.NewsContract;
import kz.dorvotia.am.ktk.module.news.list.NewsFragment;
import kz.dorvotia.am.ktk.module.news.list.NewsFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsActivity;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsContract;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsFragment;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.news.viewpager.ViewPagerNewsActivity;
import kz.dorvotia.am.ktk.module.news.viewpager.ViewPagerNewsActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedContact;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedFragment;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.notification.NotificationActivity;
import kz.dorvotia.am.ktk.module.notification.NotificationActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.notification.NotificationContract;
import kz.dorvotia.am.ktk.module.notification.NotificationFragment;
import kz.dorvotia.am.ktk.module.notification.NotificationFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.popular.PopularFragment;
import kz.dorvotia.am.ktk.module.popular.PopularFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.popular.PopularInnerContract;
import kz.dorvotia.am.ktk.module.popular.PopularInnerFragment;
import kz.dorvotia.am.ktk.module.popular.PopularInnerFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeActivity;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeContract;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeFragment;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.program.list.ProgramListContract;
import kz.dorvotia.am.ktk.module.program.list.ProgramListFragment;
import kz.dorvotia.am.ktk.module.program.list.ProgramListFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramActivity;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramContract;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramFragment;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.program.single.list.EpisodeListContract;
import kz.dorvotia.am.ktk.module.program.single.list.EpisodeListFragment;
import kz.dorvotia.am.ktk.module.program.single.list.EpisodeListFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.projects.categories.ProjectCategoriesContract;
import kz.dorvotia.am.ktk.module.projects.categories.ProjectCategoriesFragment;
import kz.dorvotia.am.ktk.module.projects.categories.ProjectCategoriesFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListActivity;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListContract;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.settings.RateDialog;
import kz.dorvotia.am.ktk.module.settings.SettingsContract;
import kz.dorvotia.am.ktk.module.settings.SettingsFragment;
import kz.dorvotia.am.ktk.module.settings.SettingsFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.splash.SplashActivity;
import kz.dorvotia.am.ktk.module.splash.SplashActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.tags.TagsActivity;
import kz.dorvotia.am.ktk.module.tags.TagsActivity_MembersInjector;
import kz.dorvotia.am.ktk.module.tvprogram.TvDayFragment;
import kz.dorvotia.am.ktk.module.tvprogram.TvDayFragment_MembersInjector;
import kz.dorvotia.am.ktk.module.tvprogram.TvProgramContract;
import kz.dorvotia.am.ktk.module.tvprogram.TvProgramFragment;
import kz.dorvotia.am.ktk.module.tvprogram.TvProgramFragment_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ViewComponent with one field per dependency source. The fields are assigned only
 * inside initialize() and read by the inject overloads afterwards. No method reassigns them once
 * construction ends, even though they are not declared final.
 */
public final class DaggerViewComponent implements ViewComponent {
  /**
   * Passed to every MembersInjector created in initialize(), so each screen this component fills
   * depends on the parent's errorUtils() method.
   */
  private Provider<ErrorUtils> errorUtilsProvider;

  /**
   * Forwards to the parent's mainThreadHandler(). It is handed to every fragment injector here and
   * to none of the activity injectors.
   */
  private Provider<Handler> mainThreadHandlerProvider;

  /**
   * Given to four consumers: the drawer, splash, main and home injectors, plus the live presenter
   * factory.
   */
  private Provider<UserInteractor> userInteractorProvider;

  /**
   * Handed to eight injectors: the drawer, main, single news, live, TV program, episode, episode
   * list and TV day injectors. No presenter factory receives it.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Reaches the drawer, splash, main, single news, live and settings injectors directly. No
   * presenter factory gets it, not even the settings one.
   */
  private Provider<SettingsInteractor> settingsInteractorProvider;

  /**
   * Shared by every injector whose screen shows images through ImageLoader, for example the news,
   * program, project, episode and popular inner screens.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Fills a NavigationDrawerFragment from six providers. initialize() never calls get() on any
   * provider, so a null returned by the parent is not detected by build(). It only shows up when
   * some provider is asked for its value.
   */
  private MembersInjector<NavigationDrawerFragment> navigationDrawerFragmentMembersInjector;

  /**
   * Used by the splash injector, the notification presenter factory and the notification fragment
   * injector.
   */
  private Provider<NotificationInteractor> notificationInteractorProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Feeds four presenter factories: news list, single news, news feed and analytics. All four
   * receive this same provider object.
   */
  private Provider<NewsInteractor> newsInteractorProvider;

  private Provider<NewsContract.Presenter> provideNewsPresenterProvider;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private Provider<SingleNewsContract.Presenter> provideSingleNewsPresenterProvider;

  /**
   * Used by five presenter factories: program list, single program, TV program, episode and
   * episode list. It is also handed directly to the single news and popular inner fragment
   * injectors.
   */
  private Provider<ProgramInteractor> programInteractorProvider;

  private MembersInjector<SingleNewsFragment> singleNewsFragmentMembersInjector;

  private MembersInjector<SingleNewsActivity> singleNewsActivityMembersInjector;

  private Provider<LiveContract.Presenter> provideLivePresenterProvider;

  /**
   * Reaches four injectors directly: live, TV program, settings and view-pager news. No presenter
   * factory takes it.
   */
  private Provider<HintInteractor> hintInteractorProvider;

  private MembersInjector<LiveFragment> liveFragmentMembersInjector;

  private Provider<ProgramListContract.Presenter> provideProgramListPresenterProvider;

  private MembersInjector<ProgramListFragment> programListFragmentMembersInjector;

  private Provider<SingleProgramContract.Presenter> provideSingleProgramPresenterProvider;

  private MembersInjector<SingleProgramFragment> singleProgramFragmentMembersInjector;

  private MembersInjector<SingleProgramActivity> singleProgramActivityMembersInjector;

  private Provider<ContactInteractor> contactInteractorProvider;

  private Provider<ContactContract.Presenter> provideContactPresenterProvider;

  private MembersInjector<ContactFragment> contactFragmentMembersInjector;

  private Provider<TvProgramContract.Presenter> provideTvProgramPresenterProvider;

  private MembersInjector<TvProgramFragment> tvProgramFragmentMembersInjector;

  private MembersInjector<ContactTabFragment> contactTabFragmentMembersInjector;

  private MembersInjector<ContactOnlineFragment> contactOnlineFragmentMembersInjector;

  /**
   * Built from the PresenterModule alone, with no interactor provider.
   */
  private Provider<SettingsContract.Presenter> provideSettingsPresenterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<EpisodeActivity> episodeActivityMembersInjector;

  /**
   * Feeds the episode, project list, project categories and episode list presenter factories, and
   * the popular inner injector directly.
   */
  private Provider<ProjectInteractor> projectInteractorProvider;

  /**
   * Used by only two consumers: the episode presenter factory and the popular inner fragment
   * injector.
   */
  private Provider<EpisodeInteractor> episodeInteractorProvider;

  private Provider<EpisodeContract.Presenter> provideEpisodePresenterProvider;

  private MembersInjector<EpisodeFragment> episodeFragmentMembersInjector;

  private Provider<ProjectListContract.Presenter> provideProjectListPresenterProvider;

  private MembersInjector<ProjectListFragment> projectListFragmentMembersInjector;

  private Provider<ProjectCategoriesContract.Presenter> provideProjectCategoriesPresenterProvider;

  private MembersInjector<ProjectCategoriesFragment> projectCategoriesFragmentMembersInjector;

  private MembersInjector<ProjectListActivity> projectListActivityMembersInjector;

  private Provider<NewsFeedContact.Presenter> provideNewsFeedContractPresenterProvider;

  private MembersInjector<NewsFeedFragment> newsFeedFragmentMembersInjector;

  private Provider<AnalyticsContract.Presenter> provideAnalyticsPresenterProvider;

  private MembersInjector<AnalyticsFragment> analyticsFragmentMembersInjector;

  private Provider<EpisodeListContract.Presenter> provideEpisodeListPresenterProvider;

  private MembersInjector<EpisodeListFragment> episodeListFragmentMembersInjector;

  private MembersInjector<TagsActivity> tagsActivityMembersInjector;

  private Provider<FeedbackInteractor> feedbackInteractorProvider;

  private Provider<FeedbackContract.Presenter> provideFeedbackPresenterProvider;

  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private Provider<NotificationContract.Presenter> provideNotificationPresenterProvider;

  private MembersInjector<NotificationFragment> notificationFragmentMembersInjector;

  private MembersInjector<NotificationActivity> notificationActivityMembersInjector;

  private MembersInjector<ViewPagerNewsActivity> viewPagerNewsActivityMembersInjector;

  private MembersInjector<TvDayFragment> tvDayFragmentMembersInjector;

  private MembersInjector<PopularFragment> popularFragmentMembersInjector;

  /**
   * Used only by the popular inner presenter factory, which is why initialize() creates it late.
   */
  private Provider<PopularInteractor> popularInteractorProvider;

  private Provider<PopularInnerContract.Presenter> providePopularInnterPresenterProvider;

  private MembersInjector<PopularInnerFragment> popularInnerFragmentMembersInjector;

  private MembersInjector<DebugActivity> debugActivityMembersInjector;

  private MembersInjector<TestActivity> testActivityMembersInjector;

  /**
   * Private, so the only way to obtain an instance is Builder.build(). All wiring happens once,
   * here, through initialize().
   */
  private DaggerViewComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder each time. Both of its fields start null until set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() call receives the current value of the provider fields
   * passed to it. A field that had not yet been assigned would be passed as null, so every
   * provider is assigned above the first injector or presenter factory that uses it.
   */
  private void initialize(final Builder builder) {
    // Each parent-backed provider is an anonymous Factory. On creation it copies
    // builder.applicationComponent into its own final field, so later calls on the same Builder
    // cannot change which parent an existing component uses.
    this.mainThreadHandlerProvider =
        new Factory<Handler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Handler get() {
            // Asks the parent on every get() call and throws NullPointerException with this
            // message if the parent returns null. Nothing is cached at this level, so whether
            // callers share one Handler is decided only by the parent.
            return Preconditions.checkNotNull(
                applicationComponent.mainThreadHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The relative order of these parent-backed Factory blocks does not matter. What matters is
    // that each one is assigned before any injector or presenter factory reads its field.
    this.errorUtilsProvider =
        new Factory<ErrorUtils>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ErrorUtils get() {
            // Same pattern as the handler provider: one parent call per get(), with a null result
            // turned into an exception at that moment.
            return Preconditions.checkNotNull(
                applicationComponent.errorUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike most interactors here, this one is passed straight to injectors and, once, to a
    // presenter factory (the live presenter).
    this.userInteractorProvider =
        new Factory<UserInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.userInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The EventBus reaches screens only through injectors; none of the presenter factories here
    // receive it.
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Created before the drawer injector, which is the first of its six consumers.
    this.settingsInteractorProvider =
        new Factory<SettingsInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SettingsInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.settingsInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Last of the six providers the drawer injector needs, so it must stay above that create()
    // call.
    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                applicationComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The first injector created. It relies on all six providers above being assigned already.
    this.navigationDrawerFragmentMembersInjector =
        NavigationDrawerFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            userInteractorProvider,
            eventBusProvider,
            settingsInteractorProvider,
            imageLoaderProvider);

    // Placed after the drawer injector, which does not use it, and before the splash injector,
    // which does. Moving it below the splash injector would hand that injector a null provider.
    this.notificationInteractorProvider =
        new Factory<NotificationInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public NotificationInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.notificationInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The splash screen gets no Handler. It gets only error handling, user, settings and
    // notification interactors.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            errorUtilsProvider,
            userInteractorProvider,
            settingsInteractorProvider,
            notificationInteractorProvider);

    // MainActivity's injector takes four providers and no Handler. The argument order follows this
    // create() method's own parameter order, which differs from other injectors, so copying an
    // order from one call to another is unsafe.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            errorUtilsProvider,
            settingsInteractorProvider,
            userInteractorProvider,
            eventBusProvider);

    // Home needs only the Handler, ErrorUtils and user interactor. It receives no presenter
    // provider.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            mainThreadHandlerProvider, errorUtilsProvider, userInteractorProvider);

    // Created just before the first presenter factory that consumes it.
    this.newsInteractorProvider =
        new Factory<NewsInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public NewsInteractor get() {
            // Consulted only when a news presenter factory, or code it calls, requests the
            // interactor, not while wiring.
            return Preconditions.checkNotNull(
                applicationComponent.newsInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.presenterModule is never null at this point, because build() fills in a default
    // before calling the constructor. The module object passed here is the one every presenter
    // factory in this component receives.
    this.provideNewsPresenterProvider =
        PresenterModule_ProvideNewsPresenterFactory.create(builder.presenterModule, newsInteractorProvider);

    // The presenter reaches NewsFragment only through this provider. The fragment itself gets no
    // news interactor.
    this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideNewsPresenterProvider,
            imageLoaderProvider);

    // Shares newsInteractorProvider with the news list presenter factory. Whether both presenters
    // end up with one interactor instance is therefore up to the parent's newsInteractor().
    this.provideSingleNewsPresenterProvider =
        PresenterModule_ProvideSingleNewsPresenterFactory.create(builder.presenterModule, newsInteractorProvider);

    // Declared after the single news presenter, which does not need it, but before the single news
    // fragment injector, which does.
    this.programInteractorProvider =
        new Factory<ProgramInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ProgramInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.programInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The widest fragment injector here after popular inner. Besides its presenter it takes the
    // program interactor, EventBus and settings interactor directly.
    this.singleNewsFragmentMembersInjector =
        SingleNewsFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideSingleNewsPresenterProvider,
            imageLoaderProvider,
            programInteractorProvider,
            eventBusProvider,
            settingsInteractorProvider);

    // Host activities such as this one receive only ErrorUtils. The same holds for the single
    // program, episode, project list, tags, feedback, notification, debug and test activity
    // injectors.
    this.singleNewsActivityMembersInjector =
        SingleNewsActivity_MembersInjector.create(errorUtilsProvider);

    // The live presenter is built from the user interactor, not from a news or program interactor.
    this.provideLivePresenterProvider =
        PresenterModule_ProvideLivePresenterFactory.create(builder.presenterModule, userInteractorProvider);

    // First needed by the live fragment injector directly below.
    this.hintInteractorProvider =
        new Factory<HintInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public HintInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.hintInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes seven providers, including the hint interactor defined just above.
    this.liveFragmentMembersInjector =
        LiveFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideLivePresenterProvider,
            eventBusProvider,
            imageLoaderProvider,
            settingsInteractorProvider,
            hintInteractorProvider);

    // The program list, single program and TV program presenter factories all take the same
    // program interactor provider and module.
    this.provideProgramListPresenterProvider =
        PresenterModule_ProvideProgramListPresenterFactory.create(
            builder.presenterModule, programInteractorProvider);

    // Same shape as the news, project list, news feed and analytics injectors: Handler,
    // ErrorUtils, presenter provider and ImageLoader.
    this.programListFragmentMembersInjector =
        ProgramListFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideProgramListPresenterProvider,
            imageLoaderProvider);

    // Second of the three program-backed presenter factories.
    this.provideSingleProgramPresenterProvider =
        PresenterModule_ProvideSingleProgramPresenterFactory.create(
            builder.presenterModule, programInteractorProvider);

    // Gets its presenter only through the provider, and no program interactor directly.
    this.singleProgramFragmentMembersInjector =
        SingleProgramFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideSingleProgramPresenterProvider,
            imageLoaderProvider);

    // Only ErrorUtils, like the other host activities.
    this.singleProgramActivityMembersInjector =
        SingleProgramActivity_MembersInjector.create(errorUtilsProvider);

    // Used only by the contact presenter factory below.
    this.contactInteractorProvider =
        new Factory<ContactInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ContactInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.contactInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Contact presenter, fed solely by the contact interactor.
    this.provideContactPresenterProvider =
        PresenterModule_ProvideContactPresenterFactory.create(
            builder.presenterModule, contactInteractorProvider);

    // Three providers: Handler, ErrorUtils and the contact presenter. No ImageLoader.
    this.contactFragmentMembersInjector =
        ContactFragment_MembersInjector.create(
            mainThreadHandlerProvider, errorUtilsProvider, provideContactPresenterProvider);

    // Third presenter factory built on programInteractorProvider.
    this.provideTvProgramPresenterProvider =
        PresenterModule_ProvideTvProgramPresenterFactory.create(
            builder.presenterModule, programInteractorProvider);

    // Gets the hint interactor and EventBus directly in addition to its presenter.
    this.tvProgramFragmentMembersInjector =
        TvProgramFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideTvProgramPresenterProvider,
            hintInteractorProvider,
            eventBusProvider);

    // The contact tab and contact online screens get only a Handler and ErrorUtils, with no
    // presenter.
    this.contactTabFragmentMembersInjector =
        ContactTabFragment_MembersInjector.create(mainThreadHandlerProvider, errorUtilsProvider);

    this.contactOnlineFragmentMembersInjector =
        ContactOnlineFragment_MembersInjector.create(mainThreadHandlerProvider, errorUtilsProvider);

    // The only presenter factory given nothing but the module. Settings data reaches the fragment
    // through the settings interactor passed to its injector instead.
    this.provideSettingsPresenterProvider =
        PresenterModule_ProvideSettingsPresenterFactory.create(builder.presenterModule);

    // Takes both the settings interactor and the hint interactor directly, alongside the
    // presenter.
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideSettingsPresenterProvider,
            settingsInteractorProvider,
            hintInteractorProvider);

    // Only ErrorUtils. The episode presenter goes to the fragment, not to this activity.
    this.episodeActivityMembersInjector =
        EpisodeActivity_MembersInjector.create(errorUtilsProvider);

    // Created together with the episode interactor just before the episode presenter factory,
    // which needs both of them.
    this.projectInteractorProvider =
        new Factory<ProjectInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ProjectInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.projectInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Its only consumers are the episode presenter factory and the popular inner injector.
    this.episodeInteractorProvider =
        new Factory<EpisodeInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EpisodeInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.episodeInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The only presenter factory in this component that takes three interactor providers: program,
    // project and episode.
    this.provideEpisodePresenterProvider =
        PresenterModule_ProvideEpisodePresenterFactory.create(
            builder.presenterModule,
            programInteractorProvider,
            projectInteractorProvider,
            episodeInteractorProvider);

    // Adds EventBus to the usual Handler, ErrorUtils, presenter and ImageLoader set.
    this.episodeFragmentMembersInjector =
        EpisodeFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideEpisodePresenterProvider,
            imageLoaderProvider,
            eventBusProvider);

    // Project list and project categories presenters share projectInteractorProvider.
    this.provideProjectListPresenterProvider =
        PresenterModule_ProvideProjectListPresenterFactory.create(
            builder.presenterModule, projectInteractorProvider);

    // Same four-provider shape as the program list injector.
    this.projectListFragmentMembersInjector =
        ProjectListFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideProjectListPresenterProvider,
            imageLoaderProvider);

    // Second presenter factory built on the project interactor.
    this.provideProjectCategoriesPresenterProvider =
        PresenterModule_ProvideProjectCategoriesPresenterFactory.create(
            builder.presenterModule, projectInteractorProvider);

    // No ImageLoader here, unlike the project list injector.
    this.projectCategoriesFragmentMembersInjector =
        ProjectCategoriesFragment_MembersInjector.create(
            mainThreadHandlerProvider, errorUtilsProvider, provideProjectCategoriesPresenterProvider);

    // Only ErrorUtils.
    this.projectListActivityMembersInjector =
        ProjectListActivity_MembersInjector.create(errorUtilsProvider);

    // Fed by the news interactor, like the news list, single news and analytics presenters.
    this.provideNewsFeedContractPresenterProvider =
        PresenterModule_ProvideNewsFeedContractPresenterFactory.create(
            builder.presenterModule, newsInteractorProvider);

    // Same four-provider shape as the news list injector, but with its own presenter provider.
    this.newsFeedFragmentMembersInjector =
        NewsFeedFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideNewsFeedContractPresenterProvider,
            imageLoaderProvider);

    // The analytics presenter also draws on newsInteractorProvider.
    this.provideAnalyticsPresenterProvider =
        PresenterModule_ProvideAnalyticsPresenterFactory.create(
            builder.presenterModule, newsInteractorProvider);

    // Four providers: Handler, ErrorUtils, analytics presenter and ImageLoader.
    this.analyticsFragmentMembersInjector =
        AnalyticsFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideAnalyticsPresenterProvider,
            imageLoaderProvider);

    // Takes the program and project interactors but not the episode interactor, unlike the episode
    // presenter factory.
    this.provideEpisodeListPresenterProvider =
        PresenterModule_ProvideEpisodeListPresenterFactory.create(
            builder.presenterModule, programInteractorProvider, projectInteractorProvider);

    // Also receives EventBus directly.
    this.episodeListFragmentMembersInjector =
        EpisodeListFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideEpisodeListPresenterProvider,
            imageLoaderProvider,
            eventBusProvider);

    // Only ErrorUtils.
    this.tagsActivityMembersInjector =
        TagsActivity_MembersInjector.create(errorUtilsProvider);

    // Used only by the feedback presenter factory.
    this.feedbackInteractorProvider =
        new Factory<FeedbackInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public FeedbackInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.feedbackInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Feedback presenter, fed solely by the feedback interactor.
    this.provideFeedbackPresenterProvider =
        PresenterModule_ProvideFeedbackPresenterFactory.create(
            builder.presenterModule, feedbackInteractorProvider);

    // Three providers, no ImageLoader.
    this.feedbackFragmentMembersInjector =
        FeedbackFragment_MembersInjector.create(
            mainThreadHandlerProvider, errorUtilsProvider, provideFeedbackPresenterProvider);

    // Only ErrorUtils.
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(errorUtilsProvider);

    // Both this presenter factory and the notification fragment injector receive
    // notificationInteractorProvider.
    this.provideNotificationPresenterProvider =
        PresenterModule_ProvideNotificationPresenterFactory.create(
            builder.presenterModule, notificationInteractorProvider);

    // The fragment gets the notification interactor directly as well as through its presenter.
    this.notificationFragmentMembersInjector =
        NotificationFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            provideNotificationPresenterProvider,
            notificationInteractorProvider);

    // Only ErrorUtils.
    this.notificationActivityMembersInjector =
        NotificationActivity_MembersInjector.create(errorUtilsProvider);

    // Besides ErrorUtils, this activity is given the hint interactor.
    this.viewPagerNewsActivityMembersInjector =
        ViewPagerNewsActivity_MembersInjector.create(errorUtilsProvider, hintInteractorProvider);

    // No presenter: Handler, ErrorUtils, ImageLoader and EventBus only.
    this.tvDayFragmentMembersInjector =
        TvDayFragment_MembersInjector.create(
            mainThreadHandlerProvider, errorUtilsProvider, imageLoaderProvider, eventBusProvider);

    // The popular container screen gets only a Handler and ErrorUtils.
    this.popularFragmentMembersInjector =
        PopularFragment_MembersInjector.create(mainThreadHandlerProvider, errorUtilsProvider);

    // Created only here, just before its single consumer.
    this.popularInteractorProvider =
        new Factory<PopularInteractor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PopularInteractor get() {
            return Preconditions.checkNotNull(
                applicationComponent.popularInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fed solely by the popular interactor. The field name is kept exactly as the factory names
    // it.
    this.providePopularInnterPresenterProvider =
        PresenterModule_ProvidePopularInnterPresenterFactory.create(
            builder.presenterModule, popularInteractorProvider);

    // Seven providers: the presenter plus the episode, program and project interactors passed
    // directly.
    this.popularInnerFragmentMembersInjector =
        PopularInnerFragment_MembersInjector.create(
            mainThreadHandlerProvider,
            errorUtilsProvider,
            providePopularInnterPresenterProvider,
            imageLoaderProvider,
            episodeInteractorProvider,
            programInteractorProvider,
            projectInteractorProvider);

    // Only ErrorUtils.
    this.debugActivityMembersInjector =
        DebugActivity_MembersInjector.create(errorUtilsProvider);

    // The last assignment in initialize(). Every inject overload's injector field is set by this
    // point.
    this.testActivityMembersInjector =
        TestActivity_MembersInjector.create(errorUtilsProvider);
  }

  /**
   * Each inject overload hands the instance to the injector wired in initialize(). Java picks the
   * overload by the argument's declared type, so an object declared as a supertype reaches that
   * supertype's overload, not a more specific one.
   */
  @Override
  public void inject(NavigationDrawerFragment fragment) {
    navigationDrawerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Same delegation: the splash injector fills the activity using the four providers it was
   * created with.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Whatever the news presenter provider supplies on this call is what NewsFragment receives.
   */
  @Override
  public void inject(NewsFragment fragment) {
    newsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SingleNewsFragment fragment) {
    singleNewsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SingleNewsActivity activity) {
    singleNewsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LiveFragment fragment) {
    liveFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProgramListFragment fragment) {
    programListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SingleProgramFragment fragment) {
    singleProgramFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SingleProgramActivity activity) {
    singleProgramActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ContactFragment fragment) {
    contactFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TvProgramFragment fragment) {
    tvProgramFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ContactTabFragment fragment) {
    contactTabFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ContactOnlineFragment fragment) {
    contactOnlineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EpisodeActivity activity) {
    episodeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The episode presenter provider may consult three interactor providers when supplying the
   * presenter.
   */
  @Override
  public void inject(EpisodeFragment fragment) {
    episodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProjectListFragment fragment) {
    projectListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProjectCategoriesFragment fragment) {
    projectCategoriesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProjectListActivity activity) {
    projectListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewsFeedFragment fragment) {
    newsFeedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AnalyticsFragment fragment) {
    analyticsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EpisodeListFragment fragment) {
    episodeListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TagsActivity activity) {
    tagsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedbackFragment fragment) {
    feedbackFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NotificationFragment fragment) {
    notificationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NotificationActivity activity) {
    notificationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ViewPagerNewsActivity activity) {
    viewPagerNewsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * No injector field exists for RateDialog. Dagger's no-op injector is fetched on each call and
   * leaves the dialog unchanged, so a RateDialog gets nothing from this component.
   */
  @Override
  public void inject(RateDialog dialog) {
    MembersInjectors.<RateDialog>noOp().injectMembers(dialog);
  }

  @Override
  public void inject(TvDayFragment fragment) {
    tvDayFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PopularFragment fragment) {
    popularFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PopularInnerFragment fragment) {
    // Fills the popular inner fragment using the seven providers it was created with.
    popularInnerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DebugActivity activity) {
    debugActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TestActivity activity) {
    // Only the ErrorUtils provider is involved.
    testActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs for a component. Its constructor is private, so instances come only
   * from DaggerViewComponent.builder().
   */
  public static final class Builder {
    /**
     * Required. build() throws if this is still null.
     */
    private ApplicationComponent applicationComponent;
    /**
     * Optional. build() replaces a null value with a new PresenterModule.
     */
    private PresenterModule presenterModule;

    private Builder() {}

    /**
     * Each call creates a separate component with its own providers and injectors. It reads
     * whatever the builder's fields hold at that moment.
     */
    public ViewComponent build() {
      // The default is stored back into the builder, so a second build() on the same Builder
      // reuses that same PresenterModule instance.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // Checked after the default is applied. A missing parent therefore fails with
      // IllegalStateException, while the module field may already have been filled in.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      // Hands the Builder to the constructor, which reads both fields during initialize() only.
      return new DaggerViewComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException, so null never reaches the
     * default in build(). Calling this twice keeps the last module.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Same null rejection as the module setter. Setting a new parent after build() affects only
     * components built later.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
