/*
 * Declares the application-wide Dagger graph built from ApplicationModule and ApiModule: one
 * Retrofit instance, the API services created from it, the interactors that wrap those services,
 * and shared helpers such as the EventBus, a main-thread Handler, the ImageLoader and ErrorUtils.
 * Because the component is @Singleton, each binding resolves to one instance for the life of the
 * component. Components that list this one as a dependency, such as ViewComponent, can only see
 * bindings exposed through these provision methods.
 */
package kz.dorvotia.am.ktk.core.di.component;

import android.os.Handler;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.di.module.ApiModule;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule;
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
import kz.dorvotia.am.ktk.core.server.api.ContactService;
import kz.dorvotia.am.ktk.core.server.api.EpisodeService;
import kz.dorvotia.am.ktk.core.server.api.FeedbackService;
import kz.dorvotia.am.ktk.core.server.api.NewsService;
import kz.dorvotia.am.ktk.core.server.api.NotificationService;
import kz.dorvotia.am.ktk.core.server.api.PopularService;
import kz.dorvotia.am.ktk.core.server.api.ProgramService;
import kz.dorvotia.am.ktk.core.server.api.ProjectService;
import kz.dorvotia.am.ktk.core.server.api.UserService;
import kz.dorvotia.am.ktk.module.media.MediaPlayerService;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Dagger component for application scope. It has access to the global singleton dependencies, which
 * are annotated with {@link Singleton} annotation
 */
@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                ApiModule.class
        }
)
public interface ApplicationComponent {

    // Retrofit
    Retrofit retrofit();

    // Repository

    UserService userService();

    NewsService newsService();

    NewsService mainService();

    ProgramService programService();

    ProjectService projectService();

    ContactService contactService();

    FeedbackService feedbackService();

    NotificationService notificationService();

    PopularService popularService();

    EpisodeService episodeService();

    // Interactor

    SettingsInteractor settingsInteractor();

    // In the generated graph this interactor is assembled from the user and main API services, the
    // settings interactor, the EventBus and ErrorUtils, so requesting it first builds the whole
    // HTTP chain behind those services.
    UserInteractor userInteractor();

    NewsInteractor newsInteractor();

    ProgramInteractor programInteractor();

    ProjectInteractor projectInteractor();

    ContactInteractor contactInteractor();

    FeedbackInteractor feedbackInteractor();

    NotificationInteractor notificationInteractor();

    PopularInteractor popularInteractor();

    HintInteractor hintInteractor();

    EpisodeInteractor episodeInteractor();

    // Other dependency

    EventBus eventBus();

    // The @Named qualifier is part of the binding key, so an injection site must use the same
    // ApplicationModule.MAIN_THREAD_HANDLER name; an unqualified Handler request does not match
    // this binding.
    @Named(ApplicationModule.MAIN_THREAD_HANDLER)
    Handler mainThreadHandler();

    ImageLoader imageLoader();

    ErrorUtils errorUtils();


    // Component
    void inject(MediaPlayerService mediaPlayerService);

    // Members-injection methods fill @Inject fields on service objects that Android constructs, so
    // they must run on the existing instance before those fields are read; dependent components do
    // not inherit them.
    void inject(FirebaseIDService firebaseIDService);
}
