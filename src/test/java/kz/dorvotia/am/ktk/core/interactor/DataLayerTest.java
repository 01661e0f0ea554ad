/*
 * Integration tests that drive the interactors of the Dagger application component against the API
 * server that AppRunner.standIn() provides. They cover paging, search filters, program seasons and
 * episodes, feedback with an upload, error messages and token signing. Each interactor call takes
 * a success Consumer and an error Consumer and returns a Disposable. run turns that into a
 * blocking call: it puts whichever callback arrives into one AtomicReference while idling the main
 * looper. await turns an error into a test failure, and awaitError demands one.
 */
package kz.dorvotia.am.ktk.core.interactor;

import android.net.Uri;
import android.os.Looper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.core.di.component.ApplicationComponent;
import kz.dorvotia.am.ktk.core.di.module.ApiModule;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_NewsServiceFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_OkHttpClientFactory;
import kz.dorvotia.am.ktk.core.di.module.ApiModule_RetrofitFactory;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.UserAuthInterceptor;
import kz.dorvotia.am.ktk.core.server.model.FullNews;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;
import kz.dorvotia.am.ktk.core.server.model.NewsOrder;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.core.server.model.UploadedFile;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The interactors, as the application component joins them, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * This is taken fresh from the running SApplication before each test.
     */
    private ApplicationComponent mComponent;

    @Before
    public void setUp() {
        // Called for its effect before the component is read; the returned value isn't kept.
        AppRunner.standIn();
        mComponent = SApplication.get().applicationComponent();
    }

    @Test
    public void newsPagesUntilTheEmptyPage() {
        List<Integer> ids = new ArrayList<>();
        int requests = 0;
        List<ShortNews> page;
        do {
            // offset moves by the page size of 20 per request: 0, 20, 40, 60.
            int offset = requests * 20;
            page = await((c, e) -> mComponent.newsInteractor().getNews(offset, 20, NewsOrder.Date, null, null, null, c, e));
            for (ShortNews news : page) {
                ids.add(news.getId());
            }
            requests++;
        } while (!page.isEmpty());

        // Worked case: 45 items arrive as pages of 20, 20, 5 and then an empty page, so the loop
        // stops after 4 requests. The set size proves that no id repeats across pages.
        assertEquals(4, requests);
        assertEquals(45, ids.size());
        assertEquals(45, new HashSet<>(ids).size());
    }

    @Test
    public void searchAndDateRangeReachTheServer() throws Exception {
        // This is one day in milliseconds. The range runs from four days before now to two days
        // before now.
        long day = 24 * 60 * 60 * 1000L;
        Date start = new Date(System.currentTimeMillis() - 4 * day);
        Date end = new Date(System.currentTimeMillis() - 2 * day);
        // The query is sent in capitals and each title is checked against the lowercase word, so
        // matching must ignore case.
        List<ShortNews> found = await((c, e) -> mComponent.newsInteractor().getNews(0, 20, NewsOrder.Date, start, end, "ФЕСТИВАЛЬ", c, e));

        // The interactor sends the dates as the device's calendar days.
        SimpleDateFormat deviceDay = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat serverDay = new SimpleDateFormat("yyyy.MM.dd");
        serverDay.setTimeZone(TimeZone.getTimeZone("GMT+06:00"));
        // Each result's day at GMT+06:00 must lie between start and end taken as days in the JVM's
        // default zone. yyyy.MM.dd strings sort in date order, so plain string comparison works.
        assertFalse(found.isEmpty());
        for (ShortNews news : found) {
            assertTrue(news.getTitle(), news.getTitle().toLowerCase().contains("фестиваль"));
            String date = serverDay.format(news.getDate());
            assertTrue(date, date.compareTo(deviceDay.format(start)) >= 0 && date.compareTo(deviceDay.format(end)) <= 0);
        }
    }

    @Test
    public void programSeasonsAndTheirEpisodes() {
        ProgramInteractor programs = mComponent.programInteractor();
        FullProgram program = await((c, e) -> programs.getProgram(41, c, e));
        // Program 41 has two seasons, and one of them is season 412.
        assertEquals(2, program.getSeasons().size());
        assertTrue(program.getSeasons().stream().anyMatch(season -> season.getId() == 412));

        List<Episode> first = await((c, e) -> programs.getEpisodes(null, 41, 412, 0, 20, null, null, c, e));
        List<Episode> second = await((c, e) -> programs.getEpisodes(null, 41, 412, 20, 20, null, null, c, e));
        Episode.LastEpisodesWrapper last = await((c, e) -> programs.getEpisodes(null, 41, 0, 20, null, null, c, e));

        // Season 412 holds 25 episodes: offset 0 gives a full page of 20, and offset 20 gives the
        // remaining 5.
        assertEquals(20, first.size());
        assertEquals(5, second.size());
        // The six-argument getEpisodes takes no season id and yields an
        // Episode.LastEpisodesWrapper instead of a list.
        assertFalse(last.getEpisodes().isEmpty());
    }

    @Test
    public void feedbackWithAnAttachment() throws Exception {
        // A three-byte file in the app cache is enough, since only the upload's name and id are
        // checked.
        File photo = new File(SApplication.get().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        FeedbackInteractor feedback = mComponent.feedbackInteractor();
        UploadedFile uploaded = await((c, e) -> feedback.uploadPhoto(Uri.fromFile(photo), c, e));
        await((c, e) -> feedback.review("user@example.org", "Спасибо", Collections.singletonList(uploaded), c, e));

        List<Map<String, Object>> reviews = AppRunner.standIn().getReviews();
        // The newest review is the last one in the server's list, which is the one just sent.
        Map<String, Object> review = reviews.get(reviews.size() - 1);
        assertEquals("photo.png", uploaded.getName());
        assertEquals("user@example.org", review.get("email"));
        // The review must carry the id of the uploaded file, not the file itself.
        assertEquals(Collections.singletonList(uploaded.getId()), review.get("attachments"));
    }

    @Test
    public void errorsBecomeTheUsersMessage() throws Exception {
        // The server has no publication with id 999999, and parseError must pass the server's
        // message through.
        Throwable notFound = DataLayerTest.<FullNews>awaitError((c, e) -> mComponent.newsInteractor().getNews(999999, c, e));
        assertEquals("No publication 999999", mComponent.errorUtils().parseError(notFound));

        int closedPort;
        // Binding port 0 lets the OS pick a free port. Closing the socket leaves that port with no
        // listener, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String url = System.getProperty("api.url");
        // The override must be in place before the ApiModule below builds its client. finally
        // restores the old value for later tests.
        System.setProperty("api.url", "http://127.0.0.1:" + closedPort + "/mobile/v1/");
        try {
            ApiModule api = new ApiModule();
            // The module's factories are called directly, so only this one NewsInteractor sees the
            // unreachable URL and the component stays untouched.
            OkHttpClient client = ApiModule_OkHttpClientFactory.create(api,
                    () -> new UserAuthInterceptor(mComponent.settingsInteractor())).get();
            NewsInteractor dead = new NewsInteractor(ApiModule_NewsServiceFactory.proxyNewsService(api,
                    ApiModule_RetrofitFactory.create(api, () -> client).get()));
            Throwable dropped = DataLayerTest.<FullNews>awaitError((c, e) -> dead.getNews(1001, c, e));
            // A refused connection maps to the no-connection string resource, not to a server
            // message.
            assertEquals(SApplication.get().getString(R.string.error_no_connection), mComponent.errorUtils().parseError(dropped));
        } finally {
            System.setProperty("api.url", url);
        }
    }

    @Test
    public void userAuthInterceptorSignsRequestsWithTheStoredToken() {
        SettingsInteractor settings = mComponent.settingsInteractor();
        // With no token stored, the interceptor signs nothing, so loadProfile fails with HTTP 401.
        settings.remove("token");
        Throwable unsigned = awaitError((c, e) -> mComponent.userService().loadProfile().subscribe(c, e));
        assertEquals(401, ((HttpException) unsigned).code());

        Map<String, Object> login = new HashMap<>();
        login.put("email", "user@example.org");
        login.put("password", "secret");
        // auth is called on the service directly, and blockingFirst waits for its single reply.
        String token = mComponent.userService().auth(login).blockingFirst().getData().getToken();
        settings.setSetting("token", token);
        try {
            assertEquals("user@example.org", mComponent.userService().loadProfile().blockingFirst().getData().getEmail());
        } finally {
            // The token is removed in finally, so later tests start unsigned even if the assertion
            // fails.
            settings.remove("token");
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(BiFunction<Consumer<T>, Consumer<Throwable>, Disposable> call) {
        Object result = run(call);
        if (result instanceof Throwable) {
            throw new AssertionError((Throwable) result);
        }
        return (T) result;
    }

    private static <T> Throwable awaitError(BiFunction<Consumer<T>, Consumer<Throwable>, Disposable> call) {
        Object result = run(call);
        // After a timeout, result is null, so this check fails with the message "got null".
        assertTrue("expected an error, got " + result, result instanceof Throwable);
        return (Throwable) result;
    }

    /**
     * The value and the error share one reference. A null success value therefore looks like no
     * reply at all and keeps the loop waiting until the deadline.
     */
    private static <T> Object run(BiFunction<Consumer<T>, Consumer<Throwable>, Disposable> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.apply(value -> result.set(value), error -> result.set(error));
        // The deadline is 20000 ms on the wall clock.
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            // Idling the main looper lets any callback posted to the main thread run, and the 10
            // ms sleep spaces out the checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // This restores the interrupt flag. Each later sleep then throws at once, so the
                // loop spins until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        return result.get();
    }
}
