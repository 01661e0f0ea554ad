/*
 * Screen with one button that posts a test notification. The click handler builds a tap intent
 * that reopens SplashActivity and builds a notification on channel Default with icon, color,
 * vibration and auto-cancel. On Android O and later it also registers that channel, then posts the
 * notification under a fresh id. Because each post uses a new id, earlier test notifications stay
 * visible instead of being replaced.
 */
package kz.dorvotia.am.ktk.module.debug;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseActivity;
import kz.dorvotia.am.ktk.module.splash.SplashActivity;
import kz.dorvotia.am.ktk.util.AndroidUtil;

public class DebugActivity extends BaseActivity {

    /**
     * Incremented before each use, so the first notification gets id 2, the next 3, and so on.
     */
    private int mNotificationId = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_debug;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @OnClick(R.id.notification)
    public void notification() {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing SplashActivity, and
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(R.drawable.notification)
                .setContentTitle("long long title long long title long long title long long title long long title")
                .setContentText("sdfsdfsdf")
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setAutoCancel(true)
                .setVibrate(AndroidUtil.VIBRATION_PATTERN)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and the channel id here must match the Default id given
        // to the builder for the notification to be shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(AndroidUtil.VIBRATION_PATTERN);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(++mNotificationId, notificationBuilder.build());

    }
}
