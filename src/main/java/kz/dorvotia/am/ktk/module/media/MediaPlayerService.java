/*
 * Runs a foreground service, with an ongoing notification, for the PlayUrl it was started with,
 * and keeps one process-wide IMediaPlayer in a static field. startService puts the tag into an
 * intent, and onStartCommand fills mPlayTag from it. A tap on the notification's Stop action sends
 * an intent with KEY_STOP, which stops the service. setMediaPlayer swaps in a new player. When the
 * service is destroyed, it releases the held player unless the application's current tag still
 * equals this service's tag and a fragment with a player is active; in that case it only drops the
 * reference.
 */
package kz.dorvotia.am.ktk.module.media;

import activitystarter.ActivityStarter;
import activitystarter.Arg;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.core.event.MediaPlayerServiceStoppedEvent;
import kz.dorvotia.am.ktk.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaPlayerService extends Service {

    private static final Logger logger = LoggerFactory.getLogger(MediaPlayerService.class);

    /**
     * Notification id for startForeground; Android rejects an id of 0.
     */
    private static final int ID = 1;

    private static final String KEY_STOP = "KEY_STOP";
    private static final String LIVE_CHANNEL = "live_channel";
    /**
     * Shared by the static methods and every instance, so the player outlives a single service
     * object.
     */
    private static IMediaPlayer sMediaPlayer;
    private static MediaPlayerService sService;

    @Inject
    EventBus mEventBus;

    @Arg
    protected PlayUrl mPlayTag;

    public static void startService(PlayUrl playUrl) {
        MediaPlayerServiceStarter.start(SApplication.get(), playUrl);
    }

    public static void stopService(String from) {
        logger.debug("stop by point {}", from);
        SApplication application = SApplication.get();
        application.stopService(new Intent(application, MediaPlayerService.class));
    }

    public static MediaPlayerService getService() {
        return sService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logger.debug("onCreate");
        // Published before injection so getService and setMediaPlayer can see the running
        // instance; onDestroy clears it.
        sService = this;
        ((SApplication) getApplication()).applicationComponent().inject(this);
        // The notification is built once here, so later onStartCommand calls with a new tag do not
        // change its text.
        startForeground(ID, getNotification());
    }

    private Notification getNotification() {


        // Android 8.0 and later need a channel before notifying; a null sound keeps this
        // high-importance channel silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(LIVE_CHANNEL, "Live", NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        /* click to stop */
        Intent stopIntent = new Intent(this, MediaPlayerService.class);
        // A unique action makes each Intent distinct, so getService returns a fresh one-shot
        // PendingIntent instead of matching an earlier one.
        stopIntent.setAction("action_" + System.nanoTime());
        stopIntent.putExtra(KEY_STOP, true);
        PendingIntent pendingStopIntent = PendingIntent.getService(this, 0,
                stopIntent, PendingIntent.FLAG_ONE_SHOT);

        /* click to follow */
        Intent followIntent = new Intent(this, MainActivity.class);
        followIntent.setAction("action_" + System.currentTimeMillis());
        // Not one-shot: the ongoing notification opens the screen on every tap.
        PendingIntent followPendingIntent = PendingIntent.getActivity(this, 1,
                followIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(this, LIVE_CHANNEL)
                .addAction(R.mipmap.ic_launcher, getString(R.string.stop), pendingStopIntent)
                .setContentText("Live")
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(followPendingIntent)
                .setOngoing(true)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ActivityStarter.fill(this, intent);
        logger.debug("onStartCommand mPlayTag {}", mPlayTag);
        // The stop intent carries no play tag extra, so fill leaves mPlayTag as it was and
        // onDestroy still compares the right tag.
        if (intent.getBooleanExtra(KEY_STOP, false)) {
            logger.debug("KEY_STOP");
            stopService("on start command stop");
        }
        // If the process is killed, the system does not recreate the service, so onStartCommand is
        // never called with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        sService = null;
        logger.debug("onDestroy");

        // The stopped event is posted before the player is touched. For example, a current tag
        // equal to mPlayTag with a player fragment active keeps playback going; a null or
        // different tag stops and releases the player.
        PlayUrl playUrl = SApplication.get().getCurrentPlayTag();
        mEventBus.post(new MediaPlayerServiceStoppedEvent(playUrl));
        if (playUrl == null || !playUrl.equals(mPlayTag) || !SApplication.get().isHasActiveFragmentWithPlayer()) {
            if (sMediaPlayer != null) {
                sMediaPlayer.stop();
                sMediaPlayer.release();
                sMediaPlayer = null;
            }
        } else {
            logger.debug("dont kill media player");
            sMediaPlayer = null;
        }

        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Passing the held player, or holding none, only stores the argument. A different player
     * replaces the old one. While the service runs, the old player is released unless the current
     * tag equals the service's tag, in which case it is just dropped. With no service, the old
     * player is stopped if playing, then released.
     */
    public static void setMediaPlayer(IMediaPlayer mediaPlayer) {
        if (sMediaPlayer != null && sMediaPlayer != mediaPlayer) {
            MediaPlayerService mediaPlayerService = MediaPlayerService.getService();
            if (mediaPlayerService != null) {
                PlayUrl playUrl = SApplication.get().getCurrentPlayTag();
                if (playUrl == null || !playUrl.equals(mediaPlayerService.getPlayTag())) {
                    if (sMediaPlayer != null) {
                        sMediaPlayer.stop();
                        sMediaPlayer.release();
                        sMediaPlayer = null;
                    }
                } else {
                    sMediaPlayer = null;
                }
            } else {
                if (sMediaPlayer.isPlaying()) {
                    sMediaPlayer.stop();
                }
                sMediaPlayer.release();
                sMediaPlayer = null;
            }
        }
        MediaPlayerService.sMediaPlayer = mediaPlayer;
    }

    public PlayUrl getPlayTag() {
        return mPlayTag;
    }

    public static IMediaPlayer getMediaPlayer() {
        return sMediaPlayer;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder exposes no methods, so binding gives clients a connection only.
        return new MyBinder();
    }

    public class MyBinder extends Binder {
    }

}
