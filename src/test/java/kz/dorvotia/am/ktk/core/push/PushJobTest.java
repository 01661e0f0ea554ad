/*
 * Hands RemoteMessage objects straight to MyFirebaseMessagingService and reads what Robolectric's
 * NotificationManager shadow recorded. A message without the notification flag posts nothing. A
 * message with it posts a notification whose tap opens SingleNewsActivity in Kazakh. Two messages
 * keep their own article ids in separate pending intents. A new-token event must resolve to
 * FirebaseIDService and mark every stored topic as not yet sent.
 */
package kz.dorvotia.am.ktk.core.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private static List<Notification> posted() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * As Firebase hands it to the service: the notification part under "gcm.n." keys.
     */
    private static RemoteMessage message(boolean withNotification, String articleId) {
        Bundle bundle = new Bundle();
        // With null, gcm.n.e is absent, and the test expects such a message to post nothing.
        bundle.putString("gcm.n.e", withNotification ? "1" : null);
        bundle.putString("gcm.n.title", "Срочно");
        bundle.putString("category", "News");
        bundle.putString("articleId", articleId);
        // The language "kk" is why the opened publication is expected to show its Kazakh headline.
        bundle.putString("language", "kk");
        return new RemoteMessage(bundle);
    }

    @Test
    public void aPushPostsANotificationWhoseTapOpensThePublicationInItsLanguage() throws Exception {
        AppRunner runner = new AppRunner();
        runner.launch(1500);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message(false, "1001"));
        // A data-only message leaves the notification list empty.
        assertTrue(posted().isEmpty());

        service.onMessageReceived(message(true, "1001"));
        Notification notification = posted().get(0);
        assertEquals("Срочно", notification.extras.getString(Notification.EXTRA_TITLE));
        // Sending the content intent is what a tap does, and the runner then waits for the
        // article's Kazakh headline.
        notification.contentIntent.send();
        runner.runUntilText("Күн жаңалықтары 1", 20000);
        assertEquals(SingleNewsActivity.class, runner.current().getClass());
    }

    @Test
    public void eachNotificationKeepsItsOwnPublication() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message(true, "1001"));
        service.onMessageReceived(message(true, "1002"));
        Set<String> opened = new TreeSet<>();
        for (Notification notification : posted()) {
            // getSavedIntent gives the intent inside each PendingIntent. If both notifications
            // shared one intent, the set would hold a single id.
            opened.add(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("articleId"));
        }
        assertEquals(new TreeSet<>(Arrays.asList("1001", "1002")), opened);
    }

    @Test
    public void aNewTokenSubscribesTheStoredTopicsAgain() {
        new AppRunner().launch(1500);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("pref", 0);
        // Topic states are stored as JSON strings, one preference per topic. One is subscribed and
        // one is not, and both are marked sent.
        prefs.edit().putString("KEY_NOTIFICATION_breaking_ru", "{\"subscribed\":true,\"sent\":true}")
                .putString("KEY_NOTIFICATION_program_41", "{\"subscribed\":false,\"sent\":true}").commit();

        // the host starts the service that declares the event's intent filter
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        // Resolving through the package manager checks that the manifest declares the filter, not
        // only that the class exists.
        ResolveInfo service = app.getPackageManager().resolveService(event, 0);
        assertEquals(FirebaseIDService.class.getName(), service.serviceInfo.name);
        Robolectric.buildService(FirebaseIDService.class, event).create().startCommand(0, 1);

        // Only sent flips to false and subscribed keeps its value, so both topics are marked for
        // sending again.
        assertEquals("{\"subscribed\":true,\"sent\":false}", prefs.getString("KEY_NOTIFICATION_breaking_ru", null));
        assertEquals("{\"subscribed\":false,\"sent\":false}", prefs.getString("KEY_NOTIFICATION_program_41", null));
    }
}
