/*
 * Drives the live screen: with apistandin.main set before launch, it starts playback, switches
 * quality through LiveDialog and QualitySelectDialog, toggles mute, and enters and leaves full
 * screen by applying orientation qualifiers. It then opens the week schedule from the last row of
 * today's. A second test points api.url at a path that isn't served and expects the load error
 * with the broadcast controls hidden. restore runs after each test and undoes every system
 * property change. The helpers act on mRunner.current(), so they follow whichever activity is in
 * front.
 */
package kz.dorvotia.am.ktk.module.live;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.module.media.LivePlayUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own runner.
     */
    private final AppRunner mRunner = new AppRunner();

    @After
    public void restore() {
        // Clears both properties and resets api.url, so a value set by one test can't change what
        // the next one sees.
        System.clearProperty("apistandin.now");
        System.clearProperty("apistandin.main");
        System.setProperty("api.url", AppRunner.standIn().getBaseUrl());
    }

    @Test
    public void watchLiveChooseQualityMuteGoFullScreenAndOpenTheWeek() {
        AppRunner.fixStandInClock();
        System.setProperty("apistandin.main", "News");
        Activity main = mRunner.launch(1500);
        mRunner.clickDrawerItem(main.getString(R.string.live));
        mRunner.runUntilText("Доброе утро", 20000);
        click(R.id.broadcast_button);
        // Starting playback picks the "lq" stream, which matches the low quality row marked as
        // selected in the dialog below.
        assertPlaying("lq");

        click(R.id.three_dots);
        DialogFragment dialog = mRunner.fragment(LiveDialog.class);
        assertEquals(asList("Качество видео: Низкое", "Режим радио: Выключено"), AppRunner.texts(dialog.getView()));
        dialog.getView().findViewById(R.id.video_quality_container).performClick();
        mRunner.run(300);
        RecyclerView qualities = mRunner.fragment(QualitySelectDialog.class).getView().findViewById(R.id.recycler_view);
        assertEquals(asList("Низкое", "Среднее", "Высокое"), AppRunner.texts(qualities));
        // The check icon is visible on the first row, the quality in use.
        assertEquals(View.VISIBLE, qualities.getChildAt(0).findViewById(R.id.icon).getVisibility());
        // The third row, the high quality one, switches the stream to "hq".
        qualities.getChildAt(2).performClick();
        assertPlaying("hq");

        click(R.id.sound);
        assertImage(R.id.sound, R.drawable.ic_mute_enabled);
        click(R.id.sound);
        assertImage(R.id.sound, R.drawable.ic_mute_disabled);

        click(R.id.full_screen);
        // The full-screen button only requests landscape; rotate then applies the landscape
        // qualifier so the activity reacts as it would to a real turn.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        rotate("+land");
        assertEquals(View.GONE, main.findViewById(R.id.live_tv_program).getVisibility());
        // FLAG_FULLSCREEN is tested with a bit mask because other window flags may be set as well.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        click(R.id.full_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        rotate("+port");
        assertEquals(View.VISIBLE, main.findViewById(R.id.live_tv_program).getVisibility());

        // The last row of today's schedule opens the week's.
        RecyclerView schedule = main.findViewById(R.id.live_tv_program).findViewById(R.id.recycler_view);
        // Scrolling to the last adapter position makes the RecyclerView lay that row out, so
        // getChildAt can reach it after the run.
        schedule.scrollToPosition(schedule.getAdapter().getItemCount() - 1);
        mRunner.run(300);
        // The last attached child is the row that links to the week's schedule.
        View week = schedule.getChildAt(schedule.getChildCount() - 1);
        assertEquals(asList(main.getString(R.string.tv_program_for_week)), AppRunner.texts(week));
        week.performClick();
        // run returns the activity in front after advancing, here the opened schedule screen.
        Activity weekScreen = mRunner.run(1500);
        assertEquals(main.getString(R.string.tv_program), weekScreen.getTitle().toString());
        // The week schedule lists 7 days.
        assertEquals(7, ((RecyclerView) weekScreen.findViewById(R.id.day_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void failedLiveShowsTheError() {
        // An unserved path makes the live request fail.
        System.setProperty("api.url", AppRunner.standIn().getBaseUrl() + "missing/");
        Activity main = mRunner.launch(1500);
        mRunner.runUntilText(main.getString(R.string.live_load_error), 20000);
        assertEquals(View.GONE, main.findViewById(R.id.broadcast_video_actions).getVisibility());
    }

    private void click(int id) {
        mRunner.current().findViewById(id).performClick();
        // Every click is followed by 300 of run time, so the UI has reacted before the caller
        // checks it.
        mRunner.run(300);
    }

    /**
     * That stream plays: the button turns to stop once it is prepared.
     */
    private void assertPlaying(String file) {
        mRunner.run(300);
        // The app-wide current play tag is cast to LivePlayUrl; the URL it is playing must end
        // with the requested stream file.
        LivePlayUrl tag = (LivePlayUrl) SApplication.get().getCurrentPlayTag();
        assertTrue(tag.getCurrent().getUrl().endsWith("/media/live/" + file + ".m3u8"));
        assertImage(R.id.broadcast_button, R.drawable.ic_stop);
    }

    private void assertImage(int id, int drawable) {
        ImageView view = mRunner.current().findViewById(id);
        // getCreatedFromResId compares the resource the drawable was loaded from, not its pixels.
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private void rotate(String qualifier) {
        RuntimeEnvironment.setQualifiers(qualifier);
        // Setting qualifiers alone doesn't notify the activity, so onConfigurationChanged is
        // called with the new configuration.
        mRunner.current().onConfigurationChanged(mRunner.current().getResources().getConfiguration());
        mRunner.run(300);
    }
}
