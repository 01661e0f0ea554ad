/*
 * Turns incoming push messages that carry a notification payload into system notifications that
 * open SplashActivity with the message's data as intent extras. Data-only messages are logged and
 * otherwise dropped. A per-instance counter gives each notification its own id and PendingIntent
 * request code, and on Android O and later the "Default" channel is created before posting.
 */
package kz.dorvotia.am.ktk.core.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.module.splash.SplashActivity;
import kz.dorvotia.am.ktk.util.AndroidUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Pre-incremented before use, so the first notification gets id 2 and the next gets 3; it
     * belongs to this service object and starts over at 1 in a new one.
     */
    private int mNotificationId = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        logger.debug("onMessageReceived notification {}, data {}", remoteMessage.getNotification(), remoteMessage.getData());
        Map<String, String> data = remoteMessage.getData();
        if (remoteMessage.getNotification() != null) {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            // Each data entry becomes a string extra under the same key, so the launched activity
            // can read the payload.
            if (data != null) {
                for (String key : data.keySet()) {
                    intent.putExtra(key, data.get(key));
                }
            }
            // If SplashActivity is already in the task, activities above it are closed instead of
            // a new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_ONE_SHOT lets this PendingIntent fire only once. The notification id as request
            // code keeps each notification's extras; a reused id replaces them with its own.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, ++mNotificationId, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            // The channel id "Default" must match the channel created below, or the notification
            // is not shown on Android O and later.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "Default")
                            .setSmallIcon(R.drawable.notification)
                            .setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(remoteMessage.getNotification().getBody())
                            .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                            .setAutoCancel(true)
                            .setVibrate(AndroidUtil.VIBRATION_PATTERN)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from API 26; creating one again with an existing id does not
            // reset the user's settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(AndroidUtil.VIBRATION_PATTERN);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The same id as the request code, so each message posts a separate notification
            // rather than replacing the previous one.
            notificationManager.notify(mNotificationId, notificationBuilder.build());
        }
    }
}
