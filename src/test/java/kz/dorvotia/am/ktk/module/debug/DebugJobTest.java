/*
 * Checks the debug path end to end: after the app is launched, a long press on the drawer's debug
 * view must open DebugActivity, and tapping its notification control must post exactly one
 * notification whose content intent targets SplashActivity. Each runner.run call advances the app
 * between a tap and the check that depends on it.
 */
package kz.dorvotia.am.ktk.module.debug;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.List;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DebugJobTest {

    @Test
    public void aLongPressOnTheDrawersDebugViewLeadsToATestNotification() {
        AppRunner runner = new AppRunner();
        // The 1500 passed to launch lets the first screen settle before the debug view is looked
        // up on it.
        runner.launch(1500);
        runner.current().findViewById(R.id.debug).performLongClick();
        runner.run(500);
        assertEquals(DebugActivity.class, runner.current().getClass());

        runner.current().findViewById(R.id.notification).performClick();
        runner.run(100);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, so a second post or none at all fails here.
        assertEquals(1, posted.size());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
