/*
 * Implements ApplicationComponent by wiring factory classes from ApplicationModule and ApiModule
 * into providers, each wrapped so that it builds its object on the first get() and returns that
 * same object afterwards. The Builder collects the two modules, the private constructor hands them
 * to initialize, and initialize assigns every provider in dependency order: context, settings, the
 * HTTP interceptor, OkHttp client and Retrofit, then the API services, the interactors and
 * standalone helpers, and last the two members injectors. The public methods only read those
 * providers, so nothing is created until something is first requested.
 */
package kz.dorvotia.am.ktk.core.di.component;

import android.content.Context;
import android.os.Handler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.di.module.ApiModule;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_ContactServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_EpisodeServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_FeedbackServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_MainServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_NewsServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_NotificationServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_OkHttpClientFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_PopularServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_ProgramServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_ProjectServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_ProvideOkHttpInterceptorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_RetrofitFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_UserServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideContactInteractorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideContextFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideEpisodeInteractorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideErrorUtilsFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideEventBusFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideFeedbackInteractorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideHintInteractorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideImageLoaderFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideMainThreadHandlerFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideNewsInteractorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideNotificationInteractorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvidePopularInteractorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideProgramInteractorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideProjectInteractorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideSettingsInteractorFactory;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule_ProvideUserInteractorFactory;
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
import kz.dorvotia.am.ktk.core.push.FirebaseIDService;
import kz.dorvotia.am.ktk.core.push.FirebaseIDService_MembersInjector;
import kz.dorvotia.am.ktk.core.server.UserAuthInterceptor;
import kz.dorvotia.am.ktk.core.server.api.ContactService;
import kz.dorvotia.am.ktk.core.server.api.EpisodeService;
import kz.dorvotia.am.ktk.core.server.api.FeedbackService;
import kz.dorvotia.am.ktk.core.server.api.MainService;
import kz.dorvotia.am.ktk.core.server.api.NewsService;
import kz.dorvotia.am.ktk.core.server.api.NotificationService;
import kz.dorvotia.am.ktk.core.server.api.PopularService;
import kz.dorvotia.am.ktk.core.server.api.ProgramService;
import kz.dorvotia.am.ktk.core.server.api.ProjectService;
import kz.dorvotia.am.ktk.core.server.api.UserService;
import kz.dorvotia.am.ktk.module.media.MediaPlayerService;
import kz.dorvotia.am.ktk.module.media.MediaPlayerService_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Instances exist only through Builder.build(); every field is written once during construction
 * and afterwards only read.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<SettingsInteractor> provideSettingsInteractorProvider;

  private Provider<UserAuthInterceptor> provideOkHttpInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<NewsService> newsServiceProvider;

  private Provider<ProgramService> programServiceProvider;

  private Provider<ProjectService> projectServiceProvider;

  private Provider<ContactService> contactServiceProvider;

  private Provider<FeedbackService> feedbackServiceProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<PopularService> popularServiceProvider;

  private Provider<EpisodeService> episodeServiceProvider;

  /**
   * This provider is passed only to the user interactor factory.
   */
  private Provider<MainService> mainServiceProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<ErrorUtils> provideErrorUtilsProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<NewsInteractor> provideNewsInteractorProvider;

  private Provider<ProgramInteractor> provideProgramInteractorProvider;

  private Provider<ProjectInteractor> provideProjectInteractorProvider;

  private Provider<ContactInteractor> provideContactInteractorProvider;

  private Provider<FeedbackInteractor> provideFeedbackInteractorProvider;

  private Provider<NotificationInteractor> provideNotificationInteractorProvider;

  private Provider<PopularInteractor> providePopularInteractorProvider;

  private Provider<HintInteractor> provideHintInteractorProvider;

  private Provider<EpisodeInteractor> provideEpisodeInteractorProvider;

  private Provider<Handler> provideMainThreadHandlerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * Members injectors are not wrapped in DoubleCheck because they hold no instance of their own;
   * they keep the providers they were created with and call get() on them each time injectMembers
   * runs.
   */
  private MembersInjector<MediaPlayerService> mediaPlayerServiceMembersInjector;

  private MembersInjector<FirebaseIDService> firebaseIDServiceMembersInjector;

  /**
   * Private so the only route in is Builder.build(), which has already checked that an
   * ApplicationModule was given and supplied a default ApiModule.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories capture the provider objects passed to them at creation time, so the order of
   * assignments matters: each field must be set before it appears as an argument below, otherwise
   * the factory would hold null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The Context comes from the ApplicationModule given to the builder; settings and ErrorUtils
    // both receive this one cached Context.
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    // The HTTP interceptor, the user, notification and hint interactors, and the FirebaseIDService
    // injector all take this same provider, so they share one SettingsInteractor instance.
    this.provideSettingsInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSettingsInteractorFactory.create(
                builder.applicationModule, provideContextProvider));

    // A chain of one-time builds: interceptor from settings, OkHttp client from the interceptor,
    // Retrofit from the client.
    this.provideOkHttpInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpInterceptorFactory.create(
                builder.apiModule, provideSettingsInteractorProvider));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_OkHttpClientFactory.create(builder.apiModule, provideOkHttpInterceptorProvider));

    // All ten API service providers below take this one Retrofit provider, so they share a single
    // Retrofit instance.
    this.retrofitProvider =
        DoubleCheck.provider(ApiModule_RetrofitFactory.create(builder.apiModule, okHttpClientProvider));

    // Worked trace: the first userService() call runs userServiceProvider.get(), which needs
    // Retrofit, which needs the OkHttp client, the interceptor, settings and Context, so six
    // objects are created on that one call; a later newsService() call creates only the news
    // service and reuses the cached Retrofit.
    this.userServiceProvider =
        DoubleCheck.provider(ApiModule_UserServiceFactory.create(builder.apiModule, retrofitProvider));

    this.newsServiceProvider =
        DoubleCheck.provider(ApiModule_NewsServiceFactory.create(builder.apiModule, retrofitProvider));

    this.programServiceProvider =
        DoubleCheck.provider(ApiModule_ProgramServiceFactory.create(builder.apiModule, retrofitProvider));

    this.projectServiceProvider =
        DoubleCheck.provider(ApiModule_ProjectServiceFactory.create(builder.apiModule, retrofitProvider));

    this.contactServiceProvider =
        DoubleCheck.provider(ApiModule_ContactServiceFactory.create(builder.apiModule, retrofitProvider));

    this.feedbackServiceProvider =
        DoubleCheck.provider(ApiModule_FeedbackServiceFactory.create(builder.apiModule, retrofitProvider));

    this.notificationServiceProvider =
        DoubleCheck.provider(
            ApiModule_NotificationServiceFactory.create(builder.apiModule, retrofitProvider));

    this.popularServiceProvider =
        DoubleCheck.provider(ApiModule_PopularServiceFactory.create(builder.apiModule, retrofitProvider));

    this.episodeServiceProvider =
        DoubleCheck.provider(ApiModule_EpisodeServiceFactory.create(builder.apiModule, retrofitProvider));

    this.mainServiceProvider =
        DoubleCheck.provider(ApiModule_MainServiceFactory.create(builder.apiModule, retrofitProvider));

    // EventBus needs nothing but the module; it is shared by the user interactor and the
    // MediaPlayerService injector.
    this.provideEventBusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideEventBusFactory.create(builder.applicationModule));

    this.provideErrorUtilsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideErrorUtilsFactory.create(
                builder.applicationModule, provideContextProvider));

    // The user interactor has the widest input list, two API services plus settings, EventBus and
    // ErrorUtils, so its first get() also creates whichever of those are not yet cached.
    this.provideUserInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserInteractorFactory.create(
                builder.applicationModule,
                userServiceProvider,
                mainServiceProvider,
                provideSettingsInteractorProvider,
                provideEventBusProvider,
                provideErrorUtilsProvider));

    this.provideNewsInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNewsInteractorFactory.create(
                builder.applicationModule, newsServiceProvider));

    this.provideProgramInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProgramInteractorFactory.create(
                builder.applicationModule, programServiceProvider));

    this.provideProjectInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProjectInteractorFactory.create(
                builder.applicationModule, projectServiceProvider));

    this.provideContactInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContactInteractorFactory.create(
                builder.applicationModule, contactServiceProvider));

    this.provideFeedbackInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFeedbackInteractorFactory.create(
                builder.applicationModule, feedbackServiceProvider));

    // The news, program, project, contact, feedback, popular and episode interactors take only
    // their own service, whereas the notification interactor also takes settings.
    this.provideNotificationInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNotificationInteractorFactory.create(
                builder.applicationModule, notificationServiceProvider, provideSettingsInteractorProvider));

    this.providePopularInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePopularInteractorFactory.create(
                builder.applicationModule, popularServiceProvider));

    // The hint interactor uses no API service, so building it never triggers the Retrofit chain,
    // only settings and Context.
    this.provideHintInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHintInteractorFactory.create(
                builder.applicationModule, provideSettingsInteractorProvider));

    this.provideEpisodeInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideEpisodeInteractorFactory.create(
                builder.applicationModule, episodeServiceProvider));

    // Handler and ImageLoader depend only on the module, and no other provider here consumes them;
    // they are reached only through their provision methods.
    this.provideMainThreadHandlerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMainThreadHandlerFactory.create(builder.applicationModule));

    this.provideImageLoaderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideImageLoaderFactory.create(builder.applicationModule));

    this.mediaPlayerServiceMembersInjector =
        MediaPlayerService_MembersInjector.create(provideEventBusProvider);

    // Injecting a FirebaseIDService calls get() on the user, settings and notification interactor
    // providers, so the first injection builds the user interactor's full dependency chain if
    // nothing has yet.
    this.firebaseIDServiceMembersInjector =
        FirebaseIDService_MembersInjector.create(
            provideUserInteractorProvider, provideSettingsInteractorProvider, provideNotificationInteractorProvider);
  }

  /**
   * Each provision method is a single get() on the matching cached provider; repeated calls return
   * the same instance, and DoubleCheck makes the first creation thread-safe through double-checked
   * locking.
   */
  @Override
  public Retrofit retrofit() {
    return retrofitProvider.get();
  }

  @Override
  public UserService userService() {
    return userServiceProvider.get();
  }

  @Override
  public NewsService newsService() {
    return newsServiceProvider.get();
  }

  @Override
  public NewsService mainService() {
    return newsServiceProvider.get();
  }

  @Override
  public ProgramService programService() {
    return programServiceProvider.get();
  }

  @Override
  public ProjectService projectService() {
    return projectServiceProvider.get();
  }

  @Override
  public ContactService contactService() {
    return contactServiceProvider.get();
  }

  @Override
  public FeedbackService feedbackService() {
    return feedbackServiceProvider.get();
  }

  @Override
  public NotificationService notificationService() {
    return notificationServiceProvider.get();
  }

  @Override
  public PopularService popularService() {
    return popularServiceProvider.get();
  }

  @Override
  public EpisodeService episodeService() {
    return episodeServiceProvider.get();
  }

  /**
   * Returns the same SettingsInteractor already handed to the interceptor and interactors if they
   * were built first, or creates it now if not.
   */
  @Override
  public SettingsInteractor settingsInteractor() {
    return provideSettingsInteractorProvider.get();
  }

  @Override
  public UserInteractor userInteractor() {
    return provideUserInteractorProvider.get();
  }

  @Override
  public NewsInteractor newsInteractor() {
    return provideNewsInteractorProvider.get();
  }

  @Override
  public ProgramInteractor programInteractor() {
    return provideProgramInteractorProvider.get();
  }

  @Override
  public ProjectInteractor projectInteractor() {
    return provideProjectInteractorProvider.get();
  }

  @Override
  public ContactInteractor contactInteractor() {
    return provideContactInteractorProvider.get();
  }

  @Override
  public FeedbackInteractor feedbackInteractor() {
    return provideFeedbackInteractorProvider.get();
  }

  @Override
  public NotificationInteractor notificationInteractor() {
    return provideNotificationInteractorProvider.get();
  }

  @Override
  public PopularInteractor popularInteractor() {
    return providePopularInteractorProvider.get();
  }

  @Override
  public HintInteractor hintInteractor() {
    return provideHintInteractorProvider.get();
  }

  @Override
  public EpisodeInteractor episodeInteractor() {
    return provideEpisodeInteractorProvider.get();
  }

  @Override
  public EventBus eventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public Handler mainThreadHandler() {
    return provideMainThreadHandlerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public ErrorUtils errorUtils() {
    return provideErrorUtilsProvider.get();
  }

  /**
   * Injection fills fields on an object created elsewhere; calling it again overwrites them with
   * the same cached singletons.
   */
  @Override
  public void inject(MediaPlayerService mediaPlayerService) {
    mediaPlayerServiceMembersInjector.injectMembers(mediaPlayerService);
  }

  @Override
  public void inject(FirebaseIDService firebaseIDService) {
    firebaseIDServiceMembersInjector.injectMembers(firebaseIDService);
  }

  /**
   * The setters may be called in any order and more than once; the last value set wins.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * An ApplicationModule must be supplied, or an IllegalStateException naming that module class
     * is thrown; an unset ApiModule is replaced by new ApiModule().
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null with a NullPointerException, so a null module fails
     * at the setter rather than in build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * A module passed here replaces the default ApiModule that build() would otherwise create.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
