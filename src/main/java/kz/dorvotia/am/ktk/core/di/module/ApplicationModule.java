/*
 * Supplies app-wide objects built around the Application: the Context, an EventBus, a main-thread
 * Handler, an image loader, error utilities and one interactor per feature. The interactors take
 * the Retrofit services that ApiModule's providers create. Several of them share the single
 * SettingsInteractor, which is itself built from the Context provided here. Every provider is
 * @Singleton, so within the component each type is built once and then reused.
 */
package kz.dorvotia.am.ktk.core.di.module;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import kz.dorvotia.am.ktk.common.imageloader.GlideImageLoader;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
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
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

@Module
public class ApplicationModule {

    public static final String MAIN_THREAD_HANDLER = "main_thread_handler";
    /**
     * The Application is the only Context this module hands out, so objects holding it never
     * retain a shorter-lived Activity.
     */
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    Context provideContext() {
        return application;
    }

    @Singleton
    @Provides
    EventBus provideEventBus() {
       // builder().build() creates a bus separate from EventBus.getDefault(), so subscribers must
       // register on this injected instance. Turning off no-subscriber messages keeps posts that
       // have no listener out of the log.
       return EventBus.builder().logNoSubscriberMessages(false).build();
    }

    @Singleton
    @Provides
    public Application provideApp() {
        return application;
    }

    @Singleton
    @Provides
    @Named(MAIN_THREAD_HANDLER)
    public Handler provideMainThreadHandler() {
        // Bound to the main Looper, so runnables posted from background threads execute on the UI
        // thread.
        return new Handler(Looper.getMainLooper());
    }

    @Singleton
    @Provides
    SettingsInteractor provideSettingsInteractor(Context context) {
        // UserInteractor, NotificationInteractor and HintInteractor all receive this one instance,
        // and ApiModule's UserAuthInterceptor receives it as well, so they all hold the same
        // object.
        return new SettingsInteractor(context);
    }

    @Singleton
    @Provides
    UserInteractor provideUserInteractor(UserService userService, MainService mainService, SettingsInteractor settingsInteractor, EventBus eventBus, ErrorUtils errorUtils) {
        // Needs both UserService and MainService plus the shared EventBus and ErrorUtils, so it
        // can only be built once ApiModule's services and this module's bus and error helper
        // exist.
        return new UserInteractor(userService, mainService, settingsInteractor, eventBus, errorUtils);
    }

    @Singleton
    @Provides
    NewsInteractor provideNewsInteractor(NewsService newsService) {
        return new NewsInteractor(newsService);
    }

    @Singleton
    @Provides
    ProgramInteractor provideProgramInteractor(ProgramService programService) {
        return new ProgramInteractor(programService);
    }

    @Singleton
    @Provides
    ProjectInteractor provideProjectInteractor(ProjectService projectService) {
        return new ProjectInteractor(projectService);
    }

    @Singleton
    @Provides
    ContactInteractor provideContactInteractor(ContactService contactService) {
        return new ContactInteractor(contactService);
    }

    @Singleton
    @Provides
    FeedbackInteractor provideFeedbackInteractor(FeedbackService feedbackService) {
        return new FeedbackInteractor(feedbackService);
    }

    @Singleton
    @Provides
    NotificationInteractor provideNotificationInteractor(NotificationService notificationService, SettingsInteractor settingsInteractor) {
        return new NotificationInteractor(notificationService, settingsInteractor);
    }

    @Singleton
    @Provides
    PopularInteractor providePopularInteractor(PopularService popularService) {
        return new PopularInteractor(popularService);
    }

    @Singleton
    @Provides
    HintInteractor provideHintInteractor(SettingsInteractor settingsInteractor) {
        return new HintInteractor(settingsInteractor);
    }

    @Singleton
    @Provides
    EpisodeInteractor provideEpisodeInteractor(EpisodeService episodeService) {
        return new EpisodeInteractor(episodeService);
    }

    @Singleton @Provides
    public ImageLoader provideImageLoader() {
        // Callers depend only on the ImageLoader type; the Glide-backed implementation is chosen
        // here.
        return new GlideImageLoader();
    }

    @Singleton
    @Provides
    ErrorUtils provideErrorUtils(Context context) {
        return new ErrorUtils(context);
    }

}
