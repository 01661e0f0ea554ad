/*
 * Tests the single publication screen, opened from the news list, through
 * SingleNewsActivityStarter, or by a push intent to SplashActivity. It must show the article and
 * related items and play the video. It also saves the auto-play setting, toggles radio mode,
 * shares, moves to the previous item and leaves full screen on back. The language comes from the
 * app setting unless the push names one, and article links open in the app or the browser. Shared
 * helpers open the screen, find the newest dialog's window, tap the clickable view around a text,
 * read the HTML loaded into the WebView, and follow a link by polling the queue of started
 * activities. One test hands playback to MediaPlayerService in radio mode and takes it back after
 * the publication is opened again.
 */
package kz.dorvotia.am.ktk.module.news.single;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.AutoPlayState;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.module.media.MediaPlayerService;
import kz.dorvotia.am.ktk.module.live.LiveFragment;
import kz.dorvotia.am.ktk.module.main.MainActivityStarter;
import kz.dorvotia.am.ktk.module.news.list.NewsFragment;
import kz.dorvotia.am.ktk.module.program.list.ProgramListFragment;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramActivityStarter;
import kz.dorvotia.am.ktk.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SingleNewsActivityTest {

    /**
     * Title of the publication with id 1001, the first row of the news list.
     */
    private static final String TITLE = "Курс тенге на бирже: новости дня 1";

    private final AppRunner mRunner = new AppRunner();

    private Activity open(int newsId, String shownText) {
        // Starts with no run time and then waits up to 20000 for the expected text.
        mRunner.start(SingleNewsActivityStarter.getIntent(RuntimeEnvironment.getApplication(), NewsFragment.class, newsId, R.string.news, false), 0);
        return mRunner.runUntilText(shownText, 20000);
    }

    /**
     * Opens the publication from its row in the news list, as a user would.
     */
    private Activity openFromTheNewsList() {
        Activity main = mRunner.launch(1500);
        mRunner.clickDrawerItem(main.getString(R.string.news));
        mRunner.runUntilText(TITLE, 20000);
        click(main.findViewById(R.id.recycler_view), TITLE);
        return mRunner.runUntilText("Курс тенге на бирже: подробности", 20000);
    }

    private Intent push(String articleId, String language) {
        // Builds the same extras as a push notification; a null language leaves the choice to the
        // app setting.
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("category", "News").putExtra("articleId", articleId).putExtra("language", language);
    }

    @Test
    public void newsRowShowsThePublicationItsVideoDialogsShareAndPrevious() {
        Activity single = openFromTheNewsList();
        assertEquals(SingleNewsActivity.class, single.getClass());
        assertTrue(mRunner.texts().containsAll(Arrays.asList(TITLE, "2672", "Автор: Айгерим Садыкова",
                "Экономика", "Спорт", "Марафон в Алматы: новости дня 7")));
        assertTrue(articleHtml(single).contains("Что известно на этот час"));

        single.findViewById(R.id.button).performClick();
        mRunner.run(500);
        single.findViewById(R.id.videoHolder).performClick();
        mRunner.runUntilText(" 2:00", 20000);

        single.findViewById(R.id.threeDots).performClick();
        mRunner.run(500);
        // The menu tap opens a dialog with the auto_play row, which opens a second dialog;
        // choosing disabled there must store DISABLE under KEY_AUTO_PLAY. The ENABLE passed is
        // only the default for an unset key.
        click(dialogView(single), single.getString(R.string.auto_play));
        mRunner.run(500);
        click(dialogView(single), single.getString(R.string.disabled));
        mRunner.run(500);
        assertEquals(AutoPlayState.DISABLE, new SettingsInteractor(single).getSetting("KEY_AUTO_PLAY", AutoPlayState.ENABLE));
        // Each pass opens the menu and taps the radio row; the expected label flips from off to
        // on, so the second pass proves the first tap took effect.
        for (String radio : new String[]{"Режим радио: Выключено", "Режим радио: Включено"}) {
            single.findViewById(R.id.videoHolder).performClick();
            single.findViewById(R.id.threeDots).performClick();
            mRunner.run(500);
            assertTrue(AppRunner.texts(dialogView(single)).contains(radio));
            click(dialogView(single), radio);
            mRunner.run(500);
        }

        shadowOf(single).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The share intent wraps the send intent in Intent.EXTRA_INTENT. Its text is the title, a
        // newline, and the base URL with "mobile/v1/" replaced by "news/1001".
        assertEquals(TITLE + "\n" + AppRunner.standIn().getBaseUrl().replace("mobile/v1/", "news/1001"),
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // The previous publication has no video: it shows without a player to start.
        single.findViewById(R.id.prev).findViewById(R.id.related_direction).performClick();
        mRunner.runUntilText("Фестиваль кино: подробности", 20000);
        // The previous publication loads without the error view.
        assertEquals(View.GONE, single.findViewById(R.id.errorView).getVisibility());
    }

    @Test
    public void aVideoBackFromTheRadioModeServicePlaysAgainAfterItIsStopped() {
        Activity single = openFromTheNewsList();
        single.findViewById(R.id.button).performClick();
        mRunner.run(500);
        single.findViewById(R.id.videoHolder).performClick();
        single.findViewById(R.id.threeDots).performClick();
        mRunner.run(500);
        // Turns radio mode on before leaving, so the service keeps the video playing.
        click(dialogView(single), "Режим радио: Выключено");
        mRunner.run(500);
        // Back on the list in radio mode the service plays the video; the publication opened
        // again takes it over.
        Activity main = mRunner.back();
        ServiceController<MediaPlayerService> service = mRunner.service(MediaPlayerService.class);
        IMediaPlayer player = MediaPlayerService.getMediaPlayer();
        assertTrue(player.isPlaying());
        click(main.findViewById(R.id.recycler_view), TITLE);
        single = mRunner.runUntilText("Курс тенге на бирже: подробности", 20000);
        SurfaceView surface = single.findViewById(R.id.videoSurface);
        // The fake surface holder doesn't create a surface by itself, so each callback is called
        // by hand for the reopened screen to attach the player.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        single.findViewById(R.id.button).performClick();
        // The first tap pauses the taken-over player; the second resumes it after the run.
        assertFalse(player.isPlaying());
        single.findViewById(R.id.button).performClick();
        mRunner.run(500);
        assertTrue(player.isPlaying());
        service.destroy();
    }

    @Test
    public void backLeavesTheFullScreenPlayerFirst() {
        Activity single = open(1001, TITLE);
        single.findViewById(R.id.button).performClick();
        mRunner.run(500);
        single.findViewById(R.id.videoHolder).performClick();
        single.findViewById(R.id.fullscreen_toggle).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, single.getRequestedOrientation());
        // Requesting landscape doesn't change the configuration in the test host, so a landscape
        // copy is written into the resources and passed to the activity.
        Configuration landscape = new Configuration(single.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        single.getResources().getConfiguration().setTo(landscape);
        single.onConfigurationChanged(landscape);

        // The first back only leaves full screen: portrait is requested again and the activity
        // stays open.
        single.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, single.getRequestedOrientation());
        assertFalse(single.isFinishing());
    }

    @Test
    public void cultureFollowsTheAppLanguageUnlessThePushNamesOneAndAnUnknownIdShowsTheErrorView() {
        // With the app language set to "kk", the publication shows in that language. A push naming
        // "ru" shows the Russian text, and a push for the unknown id 999 shows list_error.
        new SettingsInteractor(RuntimeEnvironment.getApplication()).setSetting("KEY_LANGUAGE", "kk");
        open(1001, "Күн жаңалықтары 1");
        mRunner.start(push("1004", "ru"), 0);
        assertEquals(SingleNewsActivity.class, mRunner.runUntilText("Послание парламенту: новости дня 4", 20000).getClass());
        mRunner.start(push("999", null), 0);
        mRunner.runUntilText(RuntimeEnvironment.getApplication().getString(R.string.list_error), 20000);
    }

    @Test
    public void articleLinksOpenTheirScreensInTheAppAndOthersInTheBrowser() {
        Activity single = open(1001, TITLE);
        // Collects the href values of the article's links in document order.
        Matcher links = Pattern.compile("<a href=\"([^\"]+)\"").matcher(articleHtml(single));
        String program = "http://tvchannel.example/programs/";
        // null entries take the next article link; the fixed ones check that a known program
        // address maps to program 42, while an unknown one goes to the browser as an ACTION_VIEW
        // intent with a trailing slash added.
        String[] urls = {null, null, null, program + "dobroe-utro/15", program + "nope"};
        Intent[] opened = {SingleNewsActivityStarter.getIntent(single, NewsFragment.class, 1005, R.string.news, false),
                SingleProgramActivityStarter.getIntent(single, ProgramListFragment.class, 42, false),
                MainActivityStarter.getIntent(single, LiveFragment.class, true),
                SingleProgramActivityStarter.getIntent(single, ProgramListFragment.class, 42, false),
                new Intent(Intent.ACTION_VIEW, Uri.parse(program + "nope/"))};
        for (int i = 0; i < urls.length; i++) {
            // The first three are the article's own links.
            assertTrue(urls[i] != null || links.find());
            // Intents are compared through toUri(0), which covers action, component and extras in
            // one string.
            assertEquals(opened[i].toUri(0), follow(single, urls[i] != null ? urls[i] : links.group(1)));
        }
    }

    /**
     * Taps a link in the article and gives the intent it starts.
     */
    private static String follow(Activity single, String url) {
        WebView webView = single.findViewById(R.id.htmlText);
        // true means the WebView doesn't load the URL itself and the app handles it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        // Polls for up to 20000 of wall time: idles the main looper 10 ms, checks for a started
        // activity, then sleeps 10 ms, since the intent may be started some time after the tap.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started.toUri(0);
            }
            SystemClock.sleep(10);
        }
        throw new AssertionError("nothing opened for " + url);
    }

    private static String articleHtml(Activity single) {
        return shadowOf((WebView) single.findViewById(R.id.htmlText)).getLastLoadDataWithBaseURL().data;
    }

    private static View dialogView(Activity activity) {
        DialogFragment last = null;
        // Keeps the last DialogFragment in the manager's list; with no dialog open, last stays
        // null and the call below throws.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            last = fragment instanceof DialogFragment ? (DialogFragment) fragment : last;
        }
        return last.getDialog().getWindow().getDecorView();
    }

    /**
     * Taps the clickable view around the text, as a finger on the text would.
     */
    private static void click(View root, String text) {
        // Recurses over the whole tree, so every TextView with a matching text triggers a click;
        // the walk up parents stops at the first clickable view.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View target = root;
            while (!target.isClickable()) {
                target = (View) target.getParent();
            }
            target.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
