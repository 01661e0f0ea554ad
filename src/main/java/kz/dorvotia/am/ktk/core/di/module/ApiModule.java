/*
 * Builds the networking stack for the dependency graph. A UserAuthInterceptor fed by
 * SettingsInteractor goes into a single OkHttpClient, that client backs one Retrofit instance, and
 * each API interface becomes a Retrofit proxy over that shared instance. Every provider is
 * @Singleton, so within the component all services share one client, one connection pool and one
 * interceptor chain. Construction follows the parameter chain: interceptor, then client, then
 * Retrofit, then each service.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.net.Socket;

import javax.inject.Singleton;

import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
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

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@Module
public class ApiModule {

    private static final String DEBUG_PROXY_IP = "localhost";
    private static final int DEBUG_PROXY_PORT = 8889;

    private Logger logger = LoggerFactory.getLogger(getClass());

    //Interceptor
    @Singleton
    @Provides
    UserAuthInterceptor provideOkHttpInterceptor(SettingsInteractor settingsInteractor) {
        return new UserAuthInterceptor(settingsInteractor);
    }

    //OkHttp Client

    @Singleton
    @Provides
    public OkHttpClient okHttpClient(UserAuthInterceptor interceptor) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // BASIC logs only the request line and the response status, size and duration, never
        // headers or bodies, so headers set by UserAuthInterceptor stay out of the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.addInterceptor(loggingInterceptor);

        // Added after the logging interceptor, so logging is the outer one: it records the request
        // before this interceptor runs and times the whole exchange including it.
        httpClient.addInterceptor(interceptor);

        return httpClient.build();
    }

    public static boolean hostAvailabilityCheck(String host, int port) {
        // Connects with no explicit timeout, so the caller blocks until the connect succeeds or
        // fails. An unknown host or a refused connection is an IOException and yields false. A
        // port outside 0-65535 makes the Socket constructor throw IllegalArgumentException, which
        // is not caught here.
        try {
            (new Socket(host, port)).close();
            return true;
        } catch (IOException e) {
            // Could not connect.
            return false;
        }
    }


    @Singleton
    @Provides
    Retrofit retrofit(OkHttpClient httpClient) {
        // An api.url override must be a valid HTTP URL ending in '/', or the builder throws. A
        // relative endpoint path such as 'news' resolves under the base path, while one starting
        // with '/' replaces that path. The RxJava2 adapter lets service methods return Rx types,
        // and Jackson maps JSON bodies.
        return new Retrofit.Builder()
                // The system property "api.url" points the app at another server, e.g. the stand-in.
                .baseUrl(System.getProperty("api.url", "http://m-app.broadcaster.example/mobile/v1/"))
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    UserService userService(Retrofit retrofit) {
        // Each service provider returns a proxy over the shared Retrofit, so every call uses the
        // same base URL, interceptors and converters.
        return retrofit.create(UserService.class);
    }

    @Singleton
    @Provides
    NewsService newsService(Retrofit retrofit) {
        return retrofit.create(NewsService.class);
    }

    @Singleton
    @Provides
    MainService mainService(Retrofit retrofit) {
        return retrofit.create(MainService.class);
    }

    @Singleton
    @Provides
    ProgramService programService(Retrofit retrofit) {
        return retrofit.create(ProgramService.class);
    }

    @Singleton
    @Provides
    ProjectService projectService(Retrofit retrofit) {
        return retrofit.create(ProjectService.class);
    }

    @Singleton
    @Provides
    ContactService contactService(Retrofit retrofit) {
        return retrofit.create(ContactService.class);
    }

    @Singleton
    @Provides
    FeedbackService feedbackService(Retrofit retrofit) {
        return retrofit.create(FeedbackService.class);
    }

    @Singleton
    @Provides
    NotificationService notificationService(Retrofit retrofit) {
        return retrofit.create(NotificationService.class);
    }

    @Singleton
    @Provides
    PopularService popularService(Retrofit retrofit) {
        return retrofit.create(PopularService.class);
    }

    @Singleton
    @Provides
    EpisodeService episodeService(Retrofit retrofit) {
        return retrofit.create(EpisodeService.class);
    }

}
