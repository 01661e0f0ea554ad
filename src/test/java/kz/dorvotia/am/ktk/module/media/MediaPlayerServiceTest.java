/*
 * Tests the radio-mode hand-off between the live screen and MediaPlayerService.
 * leaveLiveInRadioMode starts live playback, turns radio mode on in LiveDialog and moves to the
 * news section. After that the service must hold a playing IMediaPlayer in the foreground, with a
 * Stop action and a content intent for MainActivity. The first test goes back to live and fires
 * the surface callbacks so the screen takes the player over. It then checks that Stop turns radio
 * mode off while playback continues. The second test taps the notification twice, then stops while
 * away and expects the player released. fixStandInClock runs before each test, and apistandin.now
 * is cleared after it.
 */
package kz.dorvotia.am.ktk.module.media;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.module.live.LiveDialog;
import kz.dorvotia.am.ktk.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {

    private final AppRunner mRunner = new AppRunner();

    @Before
    public void fixClock() {
        AppRunner.fixStandInClock();
    }

    @After
    public void restore() {
        System.clearProperty("apistandin.now");
    }

    @Test
    public void radioModeKeepsLivePlayingAfterTheScreenAndStopIsLearntThere() {
        Activity main = leaveLiveInRadioMode();
        ServiceController<MediaPlayerService> service = mRunner.service(MediaPlayerService.class);
        IMediaPlayer player = MediaPlayerService.getMediaPlayer();
        assertTrue(player.isPlaying());
        // The foreground notification's first action is Stop, and tapping the notification opens
        // MainActivity.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        Notification.Action stop = notification.actions[0];
        assertEquals(main.getString(R.string.stop), stop.title);
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Back on live the screen takes the service's player over, radio mode still on.
        mRunner.clickDrawerItem(main.getString(R.string.live));
        mRunner.runUntilText("Доброе утро", 20000);
        SurfaceView surface = main.findViewById(R.id.surface_view);
        // The fake surface holder doesn't create a surface by itself, so each registered callback
        // is called by hand for the screen to attach the player.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        assertEquals("Режим радио: Включено", radioText(main));

        stop(service, stop);
        assertEquals("Режим радио: Выключено", radioText(main));
        // The same player object keeps playing after Stop, now driven by the screen.
        assertTrue(player.isPlaying());
    }

    @Test
    public void theNotificationOpensTheScreenOnEveryTapAndStopWhileAwayReleasesThePlayer() throws Exception {
        leaveLiveInRadioMode();
        ServiceController<MediaPlayerService> service = mRunner.service(MediaPlayerService.class);
        IMediaPlayer player = MediaPlayerService.getMediaPlayer();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // Two taps make sure the content intent opens MainActivity each time, not only on the
        // first tap.
        for (int tap = 0; tap < 2; tap++) {
            notification.contentIntent.send();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        }
        stop(service, shadowOf(service.get()).getLastForegroundNotification().actions[0]);
        // With no screen to take the player over, stopping releases it and the static getter
        // returns null.
        assertFalse(player.isPlaying());
        assertNull(MediaPlayerService.getMediaPlayer());
    }

    private Activity leaveLiveInRadioMode() {
        Activity main = mRunner.launch(1500);
        mRunner.runUntilText("Доброе утро", 20000);
        main.findViewById(R.id.broadcast_button).performClick();
        mRunner.run(300);
        main.findViewById(R.id.three_dots).performClick();
        mRunner.run(300);
        // Leaving for news with radio mode on moves playback into the service.
        mRunner.fragment(LiveDialog.class).getView().findViewById(R.id.radio).performClick();
        mRunner.clickDrawerItem(main.getString(R.string.news));
        mRunner.run(500);
        return main;
    }

    /**
     * Taps the notification's Stop: the service asks to be stopped, and the host destroys it.
     */
    private void stop(ServiceController<MediaPlayerService> service, Notification.Action stop) {
        Application app = RuntimeEnvironment.getApplication();
        // Drains stop records left from earlier, so the assertion below sees only the stop caused
        // by this action.
        while (shadowOf(app).getNextStoppedService() != null) {
            // earlier stops, as on starting the player
        }
        // Replays the Stop action's saved intent as a start command with start id 2; the service
        // must respond by asking to be stopped.
        service.withIntent(shadowOf(stop.actionIntent).getSavedIntent()).startCommand(0, 2);
        assertEquals(MediaPlayerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The shadow only records the stop request, so the destroy is driven here.
        service.destroy();
        mRunner.run(300);
    }

    private String radioText(Activity main) {
        main.findViewById(R.id.three_dots).performClick();
        mRunner.run(300);
        DialogFragment dialog = mRunner.fragment(LiveDialog.class);
        String text = ((TextView) dialog.getView().findViewById(R.id.radio_text)).getText().toString();
        // The dialog is dismissed so the screen is left as it was before the read.
        dialog.dismiss();
        mRunner.run(300);
        return text;
    }
}
