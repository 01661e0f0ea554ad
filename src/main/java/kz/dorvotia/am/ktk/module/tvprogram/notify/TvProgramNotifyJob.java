package kz.dorvotia.am.ktk.module.tvprogram.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.util.Date;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.module.splash.SplashActivity;
import kz.dorvotia.am.ktk.util.AndroidUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The TV program reminder: scheduled for an exact time, it then shows a notification that opens
 * the app.
 */
public class TvProgramNotifyJob extends Job {

    private static final Logger logger = LoggerFactory.getLogger(TvProgramNotifyJob.class);

    public static final String TAG = "TvProgramNotifyJob";

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_BODY = "KEY_BODY";

    /**
     * A time already past runs the job as soon as possible.
     */
    public static void schedule(String title, String body, Date when) {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString(KEY_TITLE, title);
        extras.putString(KEY_BODY, body);
        int jobId = new JobRequest.Builder(TAG)
                .setExact(Math.max(1, when.getTime() - System.currentTimeMillis()))
                .setExtras(extras)
                .build()
                .schedule();
        logger.debug("schedule job {} at {}: {}", jobId, when, body);
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        Context context = getContext();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From API 31 a PendingIntent must state its mutability.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_ONE_SHOT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, params.getId(), intent, flags);

        // Same channel "Default" as the push notifications.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "Default")
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(params.getExtras().getString(KEY_TITLE, ""))
                .setContentText(params.getExtras().getString(KEY_BODY, ""))
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setAutoCancel(true)
                .setVibrate(AndroidUtil.VIBRATION_PATTERN)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(AndroidUtil.VIBRATION_PATTERN);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The job id keeps each reminder's notification apart.
        notificationManager.notify(params.getId(), notificationBuilder.build());
        return Result.SUCCESS;
    }
}
