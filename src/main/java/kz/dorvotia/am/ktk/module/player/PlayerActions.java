/*
 * Drives one IjkMediaPlayer drawn on a SurfaceView, together with its on-screen controls:
 * play/pause button, seek bar, time labels, fullscreen and sound toggles, and optional
 * previous/next news tiles. The expected order is setPath (creates the player and binds
 * listeners), then start (prepareAsync), after which onPrepared reveals the controls and arms the
 * tap handlers. Two Handlers created in bindListeners drive a once-per-second progress refresh and
 * the auto-hide of the controls. These Handlers stay null until setPath or setSurfaceHolder adopts
 * a player. release either hands the player to MediaPlayerService for background play or frees it.
 * setSurfaceHolder takes a service-held player back when its tag equals this instance's tag.
 */
package kz.dorvotia.am.ktk.module.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.common.ui.SurfaceViewRatioByHeight;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.module.media.MediaPlayerService;
import kz.dorvotia.am.ktk.module.media.PlayUrl;
import kz.dorvotia.am.ktk.module.news.single.NewsListener;
import kz.dorvotia.am.ktk.util.AndroidUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class PlayerActions {

    /**
     * Pause behaviours for the default button listener; setMode accepts only these two values.
     * MODE_BUFFER pauses in place. MODE_RELEASE frees the player and rearms the button to rebuild
     * from mPath.
     */
    public static final int MODE_BUFFER = 0;
    public static final int MODE_RELEASE = 1;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private ImageLoader mImageLoader;

    private Activity mActivity;
    private IMediaPlayer mPlayer;

    private Handler mFadeHandler;
    private Handler mSeekHandler;
    private Runnable mFadeRunnable;
    private Runnable mSeekRunnable;

    private View mHolder;
    private View mActions;
    private ImageView mButton;
    private View mProgressBar;
    private View mError;
    private SeekBar mSeekBar;
    private TextView mCurrentTime;
    private TextView mDuration;
    private View mFullScreen;

    private FadeListener mFadeListener;

    /**
     * Both delays are in milliseconds: controls hide 3000 ms after the last interaction, and the
     * progress UI refreshes every 1000 ms.
     */
    private long mFadeDelay = 3000;
    private long mSeekDelay = 1000;

    public int mPlayDrawableResource = R.drawable.ic_play;
    private int mStopDrawableResource = R.drawable.ic_pause;
    private int mReplayDrawableResource = R.drawable.ic_refresh;
    /**
     * mProgressToSeek is the seek bar value from the last user drag. mProgressToPlay is a pending
     * seek target in ms, with -1 meaning none; a drag released while paused sets it, and play()
     * applies it.
     */
    private int mProgressToSeek;
    private long mProgressToPlay = -1;
    private View mSizeView;
    private String mPath;
    private boolean mSoundEnabled = true;
    private ImageView mSoundView;
    private OrientationChangeListener mOrientationChangeListener;
    private NewsListener mNewsListener;
    private ShortNews mPrevNews;
    private ShortNews mNextNews;
    /**
     * Cancels the pending fade first so the controls are not hidden mid-toggle. While playing,
     * MODE_BUFFER pauses and stops the progress loop. MODE_RELEASE frees the player and swaps in a
     * listener that rebuilds and restarts; that swap lasts until correctViews or bindActions
     * reattaches the normal listener. When not playing, it resumes and rearms both timers.
     */
    private View.OnClickListener mDefaultOnButtonClickListener = view -> {
        mFadeHandler.removeCallbacks(mFadeRunnable);
        if (mPlayer.isPlaying()) {
            switch (this.mMode) {
                case MODE_BUFFER:
                    mPlayer.pause();
                    mSeekHandler.removeCallbacks(mSeekRunnable);
                    break;
                case MODE_RELEASE:
                    release(false);
                    setActionsVisible(true);
                    logger.debug("correctViews modeRelease");
                    mButton.setOnClickListener(view1 -> {
                        setPath(mPath, this.mTag);
                        start();
                    });
                    break;
            }

            mButton.setImageResource(mPlayDrawableResource);
        } else {
            play();
            // Removing before posting keeps a single refresh chain, so repeated taps do not stack
            // parallel loops.
            mSeekHandler.removeCallbacks(mSeekRunnable);
            mSeekHandler.postDelayed(mSeekRunnable, mSeekDelay);
            mFadeHandler.postDelayed(mFadeRunnable, mFadeDelay);
            mButton.setImageResource(mStopDrawableResource);
        }
    };
    private View.OnClickListener mButtonClickListener;
    private boolean mEnableBackgroundPlay = false;
    private SurfaceView mSurfaceView;
    private PlayerActionsChangeListener mPlayerActionsChangeListener;
    private int mMode;
    private PlayUrl mTag;

    /**
     * Stores the views and the neighbouring news items; only the seek bar and the time labels may
     * be null. The player is not created here; setPath must be called before start.
     */
    public PlayerActions(ImageLoader imageLoader, Activity activity, SurfaceView surfaceView, View holder, View actions, ImageView button, View progressBar, View error, SeekBar seekBar, TextView currentTime, TextView duration, View fullScreen, ShortNews prev, ShortNews next) {
        mImageLoader = imageLoader;
        mActivity = activity;
        mSurfaceView = surfaceView;
        mHolder = holder;
        mActions = actions;
        mButton = button;
        mProgressBar = progressBar;
        mError = error;
        mSeekBar = seekBar;
        mCurrentTime = currentTime;
        mDuration = duration;
        mFullScreen = fullScreen;
        mPrevNews = prev;
        mNextNews = next;

        correctViews();
        initPrevNextViewsIfNeed();
        correctPrevNextViews(false, false);
    }

    public void setFadeListener(FadeListener fadeListener) {
        mFadeListener = fadeListener;
    }

    public void setPlayerActionsChangeListener(PlayerActionsChangeListener playerActionsChangeListener) {
        mPlayerActionsChangeListener = playerActionsChangeListener;
    }

    public IMediaPlayer getPlayer() {
        return mPlayer;
    }

    public Handler getFadeHandler() {
        return mFadeHandler;
    }

    public Runnable getFadeRunnable() {
        return mFadeRunnable;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * The listener is told of every change, including the hide fired by the fade runnable.
     */
    private void setActionsVisible(boolean v) {
        mActions.setVisibility(v ? VISIBLE : GONE);

        if (mPlayerActionsChangeListener != null) {
            mPlayerActionsChangeListener.onActionsVisible(v);
        }
    }

    /**
     * Only MODE_BUFFER (0) and MODE_RELEASE (1) pass; any other int throws.
     */
    public void setMode(int mode) {
        if (mode > MODE_RELEASE || mode < MODE_BUFFER) {
            throw new IllegalArgumentException("Incorrect mode");
        }
        this.mMode = mode;
    }

    public Handler getSeekHandler() {
        return mSeekHandler;
    }

    public Runnable getSeekRunnable() {
        return mSeekRunnable;
    }

    public void setSoundView(ImageView imageView) {
        mSoundView = imageView;
        // Each tap flips the current flag through setSoundEnabled, which also updates the icon.
        mSoundView.setOnClickListener(v -> {
            setSoundEnabled(!mSoundEnabled);
        });
    }

    /**
     * When enabled, the player volume becomes the current STREAM_MUSIC volume index; when
     * disabled, it becomes 0. The flag and icon are updated even when no player exists yet.
     * Failures from the audio service or the player are logged, not thrown.
     */
    public void setSoundEnabled(boolean enabled) {
        mSoundEnabled = enabled;
        if (mPlayer != null) {
            int volume = 0;

            try {
                if (mSoundEnabled) {
                    AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
                    volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                logger.debug("setSoundEnabled soundEnabled {}, volume {}", mSoundEnabled, volume);
                mPlayer.setVolume(volume, volume);
            } catch (Exception e) {
                logger.error("setSoundEnabled e", e);
            }
        }

        if (mSoundView != null) {
            mSoundView.setImageResource(mSoundEnabled ? R.drawable.ic_mute_disabled : R.drawable.ic_mute_enabled);
        }
    }

    public PlayerActions setOrientationChangeListener(OrientationChangeListener orientationChangeListener) {
        mOrientationChangeListener = orientationChangeListener;
        return this;
    }

    public PlayerActions setNewsListener(NewsListener newsListener) {
        mNewsListener = newsListener;
        return this;
    }

    /**
     * Tile titles use 16 sp in landscape and 10 sp in portrait; tiles absent from the layout are
     * skipped.
     */
    public void correctPrevNextViewsOrientation(boolean isLandscape) {
        View prevView = getPrevNewsView();
        View nextView = getNextNewsView();

        if (prevView != null) {
            TextView prevTitle = (TextView) prevView.findViewById(R.id.related_title);
            prevTitle.setTextSize(isLandscape ? 16 : 10);
        }
        if (nextView != null) {
            TextView nextTitle = (TextView) nextView.findViewById(R.id.related_title);
            nextTitle.setTextSize(isLandscape ? 16 : 10);
        }
    }

    private View getPrevNewsView() {
        return mActions.findViewById(R.id.prev);
    }

    private View getNextNewsView() {
        return mActions.findViewById(R.id.next);
    }

    /**
     * A tile is filled only when both its view and its news item exist; a tile with no news is
     * hidden later by correctPrevNextViews.
     */
    private void initPrevNextViewsIfNeed() {
        View prevNewsView = getPrevNewsView();
        if (prevNewsView != null && mPrevNews != null) {
            initNewsView(prevNewsView, mPrevNews, R.drawable.ic_previous);
        }
        View nextNewsView = getNextNewsView();
        if (nextNewsView != null && mNextNews != null) {
            initNewsView(nextNewsView, mNextNews, R.drawable.ic_next);
        }
    }

    /**
     * The arrow click acts only while the arrow is visible. A click on the tile body acts only
     * while the image is visible, which happens only after completion calls
     * correctPrevNextViews(true, true). For example, during playback onPrepared passes (false,
     * true), so the arrow is clickable but the tile body is not.
     */
    private void initNewsView(View parentView, ShortNews news, int direction) {
        ImageView directionView = (ImageView) parentView.findViewById(R.id.related_direction);
        directionView.setImageResource(direction);
        TextView title = (TextView) parentView.findViewById(R.id.related_title);
        title.setText(news.getTitle());
        ImageView image = (ImageView) parentView.findViewById(R.id.related_image);
        mImageLoader.downloadInto(news.getPoster(), image);
        directionView.setOnClickListener(v -> {
            if (directionView.getVisibility() == VISIBLE) {
                if (mNewsListener != null) {
                    mNewsListener.onNewsClick(news);
                }
            }
        });
        parentView.setOnClickListener(v -> {
            logger.debug("initNewsView title visibility {}", directionView.getVisibility());
            if (image.getVisibility() == VISIBLE) {
                if (mNewsListener != null) {
                    mNewsListener.onNewsClick(news);
                }
            }
        });
    }

    /**
     * Three states are used: the constructor passes (false, false) to hide content and arrows,
     * onPrepared passes (false, true) to show the arrows, and completion passes (true, true) to
     * show everything. INVISIBLE keeps the layout space of a tile with no news.
     */
    private void correctPrevNextViews(boolean showContent, boolean showDirection) {
        View prevNewsView = getPrevNewsView();
        View nextNewsView = getNextNewsView();
        if (prevNewsView != null) {
            if (mPrevNews == null) {
                prevNewsView.setVisibility(View.INVISIBLE);
            } else {
                prevNewsView.setVisibility(VISIBLE);
                correctNewsVisibility(prevNewsView, showContent, showDirection);
            }
        }
        if (nextNewsView != null) {
            if (mNextNews == null) {
                nextNewsView.setVisibility(View.INVISIBLE);
            } else {
                nextNewsView.setVisibility(VISIBLE);
                correctNewsVisibility(nextNewsView, showContent, showDirection);
            }
        }
    }

    private void correctNewsVisibility(View parentView, boolean showContent, boolean showDirection) {
        parentView.findViewById(R.id.related_title).setVisibility(showContent ? VISIBLE : View.INVISIBLE);
        parentView.findViewById(R.id.related_image).setVisibility(showContent ? VISIBLE : View.INVISIBLE);
        // Unlike title and image, which become INVISIBLE, the arrow becomes GONE and frees its
        // space.
        parentView.findViewById(R.id.related_direction).setVisibility(showDirection ? VISIBLE : GONE);
    }

    /**
     * Missing seek bar and time views are replaced with detached views so later setters need no
     * null checks; these views are never added to a layout. The button listener is also
     * (re)attached here.
     */
    public void correctViews() {
        if (mSeekBar == null) {
            mSeekBar = new SeekBar(mSurfaceView.getContext());
        }
        if (mCurrentTime == null) {
            mCurrentTime = new TextView(mSurfaceView.getContext());
        }
        if (mDuration == null) {
            mDuration = new TextView(mSurfaceView.getContext());
        }
        logger.debug("correctViews mButton.setOnClickListener");
        mButton.setOnClickListener(getButtonListener());
    }

    /**
     * The tag is stored before any old player is released; release(false) always frees it rather
     * than backgrounding it. A fresh IjkMediaPlayer then gets the data source and display, and
     * listeners plus Handlers are rebuilt. An IOException from setDataSource is rethrown as
     * IllegalArgumentException.
     */
    public void setPath(String path, PlayUrl tag) {
        mTag = tag;
        if (mPlayer != null) {
            release(false);
        }
        setActionsVisible(false);

        mPath = path;

        mPlayer = new IjkMediaPlayer();
        try {
            mPlayer.setDataSource(mPath);
            mPlayer.setDisplay(mSurfaceView.getHolder());
            bindListeners();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setTag(PlayUrl playerActionsTag) {
        mTag = playerActionsTag;
    }

    public void setCustomOnButtonClickListener(View.OnClickListener onButtonClickListener) {
        mButtonClickListener = onButtonClickListener;
    }

    /**
     * A custom listener set through setCustomOnButtonClickListener takes priority; it is read only
     * when the button listener is next attached.
     */
    private View.OnClickListener getButtonListener() {
        return mButtonClickListener == null ? mDefaultOnButtonClickListener : mButtonClickListener;
    }

    /**
     * Each call creates new runnables and Handlers. The no-argument Handler binds to the calling
     * thread's Looper, so the call must run on a Looper thread, normally the UI thread.
     */
    private void bindListeners() {
        mFadeRunnable = new Runnable() {
            @Override
            public void run() {
                setActionsVisible(false);
                if (mFadeListener != null) {
                    mFadeListener.onFade();
                }
            }
        };
        mFadeHandler = new Handler();
        // Sets the seek bar to the position as a percentage of the duration. For example, cur
        // 45000 and dur 180000 give 25. The label shows 45000 ms as " 0:45". The runnable reposts
        // itself every mSeekDelay until its callbacks are removed.
        mSeekRunnable = () -> {
            long dur = mPlayer.getDuration();
            long cur = mPlayer.getCurrentPosition();
            logger.debug("cur {}, dur {}", cur, dur);
            mSeekBar.setProgress((int) ((cur / (float) dur) * 100));
            // Minutes are space-padded to two digits and seconds zero-padded. Minutes never roll
            // into hours, so 75 minutes shows as "75:00".
            mCurrentTime.setText(String.format("%2d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(mPlayer.getCurrentPosition()),
                    TimeUnit.MILLISECONDS.toSeconds(mPlayer.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mPlayer.getCurrentPosition()))
            ));
            mSeekHandler.postDelayed(mSeekRunnable, mSeekDelay);
        };
        mSeekHandler = new Handler();

        mError.setVisibility(View.GONE);
        setActionsVisible(false);
        mPlayer.setOnPreparedListener(iMediaPlayer -> onPrepared());
        mPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
                logger.debug("onVideoSizeChanged width {}, height {}", width, height);
                setVideoSize();
            }
        });
        // On completion all tiles and arrows are shown with the replay icon, and the button
        // rebuilds the player from the same path and tag before starting. The news listener is
        // then told.
        mPlayer.setOnCompletionListener(iMediaPlayer -> {
            correctPrevNextViews(true, true);
            mButton.setImageResource(mReplayDrawableResource);
            setActionsVisible(true);
            logger.debug("correctViews completionListener");
            mButton.setOnClickListener(view -> {
                setPath(mPath, mTag);
                start();
            });

            if (mNewsListener != null) {
                mNewsListener.onPlayerCompleted();
            }
        });

        // The buffer level is drawn as secondary progress only on Lollipop and later.
        mPlayer.setOnBufferingUpdateListener((iMediaPlayer, progress) -> {
            if (!AndroidUtil.isPreLollipop()) {
                mSeekBar.setSecondaryProgress(progress);
            }
        });

        // Disables the button and the surface taps, hides spinner and controls, and shows the
        // error view. Returning true reports the error as handled.
        mPlayer.setOnErrorListener((iMediaPlayer, what, extra) -> {
            logger.error("error listener what {}, extra {}", what, extra);
            logger.debug("correctViews errorListener");
            mButton.setOnClickListener(null);
            setActionsVisible(false);
            mHolder.setOnClickListener(null);
            mButton.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mError.setVisibility(View.VISIBLE);
            return true;
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are recorded, so the periodic setProgress calls never overwrite
                // the chosen target.
                if (!fromUser) {
                    return;
                }
                mProgressToSeek = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mFadeHandler.removeCallbacks(mFadeRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the dragged percentage to ms: duration 200000 at progress 30 gives
                // 60000. While playing it seeks now, clears the pending value and rearms the fade.
                // Otherwise the value waits for play().
                mProgressToPlay = (long) (mPlayer.getDuration() / (float) 100 * mProgressToSeek);
                if (mPlayer.isPlaying()) {
                    mPlayer.seekTo(mProgressToPlay);
                    mProgressToPlay = -1;
                    mFadeHandler.postDelayed(mFadeRunnable, mFadeDelay);
                }
            }
        });
    }

    public void setSizeView(View view) {
        mSizeView = view;
    }

    /**
     * Fits the video into mSizeView while keeping its aspect ratio. A SurfaceViewRatioByHeight
     * only receives the ratio; other surfaces get explicit layout params. For example, 1920x1080
     * (1.78) in a 1080x1920 view (0.5625) is wider, so it becomes 1080 wide and 607 high. Errors
     * from the player or the layout are logged.
     */
    public void setVideoSize() {
        if (mSizeView == null) {
            logger.error("setVideoSizeError, size view is null");
            return;
        }

        if (mPlayer == null) {
            logger.error("setVideoSizeError, player is null");
            return;
        }

        try {
            int videoWidth = mPlayer.getVideoWidth();
            int videoHeight = mPlayer.getVideoHeight();
            float videoProportion = (float) videoWidth / (float) videoHeight;

            int screenWidth = mSizeView.getWidth();
            int screenHeight = mSizeView.getHeight();
            float screenProportion = (float) screenWidth / (float) screenHeight;

            if (mSurfaceView instanceof SurfaceViewRatioByHeight) {
                SurfaceViewRatioByHeight sv = (SurfaceViewRatioByHeight) mSurfaceView;
                sv.setRatio(videoProportion);
            } else {
                ViewGroup.LayoutParams lp = mSurfaceView.getLayoutParams();
                if (videoProportion > screenProportion) {
                    lp.width = screenWidth;
                    lp.height = (int) ((float) screenWidth / videoProportion);
                } else {
                    lp.width = (int) (videoProportion * (float) screenHeight);
                    lp.height = screenHeight;
                }
                // Both sizes end one pixel below the computed fit, so 1080x607 becomes 1079x606.
                lp.width--;
                lp.height--;
                mSurfaceView.setLayoutParams(lp);
            }

            logger.debug("videoWidth {}, videoHeight {}, screenProportion {}, videoProportion {}, screenWidth {}, screenHeight {}",
                    videoWidth, videoHeight, screenProportion, videoProportion, screenWidth, screenHeight);

        } catch (Exception e) {
            logger.error("setVideoSize", e);
        }
    }

    /**
     * Keeps the screen on, swaps the spinner for the full control set, and starts the progress
     * loop. It writes the duration label in the same format as the current time, arms the tap
     * handlers, and shows the prev/next arrows. setSurfaceHolder also calls it when adopting a
     * player that is already running.
     */
    private void onPrepared() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mProgressBar.setVisibility(View.GONE);

        mDuration.setVisibility(VISIBLE);
        mCurrentTime.setVisibility(VISIBLE);
        mSeekBar.setVisibility(VISIBLE);
        mFullScreen.setVisibility(VISIBLE);
        if (mSoundView != null) {
            mSoundView.setVisibility(VISIBLE);
        }
        mButton.setImageResource(mStopDrawableResource);

        mSeekHandler.postDelayed(mSeekRunnable, mSeekDelay);

        mDuration.setText(String.format("%2d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(mPlayer.getDuration()),
                TimeUnit.MILLISECONDS.toSeconds(mPlayer.getDuration()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mPlayer.getDuration()))
        ));

        bindActions();
        initViews();
        correctPrevNextViews(false, true);
    }

    public boolean isActionsVisible() {
        return mActions.getVisibility() == VISIBLE;
    }

    private void bindActions() {
        // A surface tap toggles the controls and restarts the hide timer, so shown controls
        // disappear mFadeDelay later.
        mHolder.setOnClickListener(v -> {
            mFadeHandler.removeCallbacks(mFadeRunnable);
            setActionsVisible(!isActionsVisible());
            mFadeHandler.postDelayed(mFadeRunnable, mFadeDelay);
        });
        logger.debug("correctViews bindActions");
        // Reattaching here replaces any replay or rebuild listener set by completion or
        // MODE_RELEASE.
        mButton.setOnClickListener(getButtonListener());
        mFullScreen.setOnClickListener(view -> {
            changeScreenOrientation();
        });
    }

    /**
     * Landscape switches to portrait unless the listener reports that landscape was handled
     * itself; any other orientation switches to landscape. The listener is told the new state.
     */
    public void changeScreenOrientation() {
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mOrientationChangeListener == null || !mOrientationChangeListener.isLandscapeProcessed()) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (mOrientationChangeListener != null) {
                    mOrientationChangeListener.onOrientationChanged(false);
                }
            }
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (mOrientationChangeListener != null) {
                mOrientationChangeListener.onOrientationChanged(true);
            }
        }

        // When system auto-rotate is on, the forced orientation is replaced by
        // SCREEN_ORIENTATION_SENSOR 4000 ms later, so the device can rotate freely again.
        boolean rotationEnabled = Settings.System.getInt(mActivity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;

        if (rotationEnabled) {
            new Handler().postDelayed(() -> {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }, 4000);
        }
    }

    private void initViews() {

    }

    /**
     * Requires setPath first. It records this tag as the application's current one and stops the
     * background service so its player is not left running. It shows the spinner and blocks
     * surface taps until onPrepared rebinds them.
     */
    public void start() {
        if (mPath == null) {
            throw new IllegalStateException("You must provide resource path before starting");
        }

        SApplication.get().setCurrentPlayTag(generateTag());
        MediaPlayerService.stopService("PlayerActions start");

        mProgressBar.setVisibility(View.VISIBLE);
        setActionsVisible(false);
        mHolder.setOnClickListener(null);
        playAfterVast();
    }

    /**
     * If prepareAsync throws, the player is rebuilt from the same path and tag and prepared once
     * more. A second failure is logged with the first exception.
     */
    private void playAfterVast() {
        try {
            mPlayer.prepareAsync();
        } catch (Exception e) {
            try {
                setPath(mPath, mTag);
                mPlayer.prepareAsync();
            } catch (Exception e1) {
                logger.error("playAfterVast", e);
            }
        }
    }

    /**
     * A seek chosen by a drag while paused is applied just before playback resumes, then cleared.
     */
    public void play() {
        if (mPlayer != null) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (mProgressToPlay != -1) {
                mPlayer.seekTo(mProgressToPlay);
                mProgressToPlay = -1;
            }
            mPlayer.start();
        }
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Besides pausing, it lets the screen sleep, shows the play icon and keeps the controls
     * visible; errors are logged.
     */
    public void pause() {
        try {
            if (mPlayer != null) {
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mPlayer.pause();
                mButton.setImageResource(mPlayDrawableResource);
                setActionsVisible(true);
            }
        } catch (Exception e) {
            logger.error("pause {}", e);
        }
    }

    public boolean isPlayable() {
        return mPlayer != null && mPlayer.isPlayable();
    }

    /**
     * When the service holds a player whose tag equals this one, that player is adopted.
     * Background play is enabled, listeners are rebound, and the prepared UI is rebuilt with the
     * matching icon. A player with a different tag stops the service instead. The surface is then
     * attached to whatever player exists, and the layout is resized.
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {

        MediaPlayerService service = MediaPlayerService.getService();
        if (service != null) {
            IMediaPlayer mediaPlayer = MediaPlayerService.getMediaPlayer();
            if (mediaPlayer != null) {
                if (service.getPlayTag().equals(generateTag())) {
                    logger.debug("setSurfaceHolder tag equals");
                    mPlayer = mediaPlayer;
                    mEnableBackgroundPlay = true;
                    bindListeners();
                    onPrepared();
                    if (this.isPlaying()) {
                        mButton.setImageResource(mStopDrawableResource);
                    } else {
                        mButton.setImageResource(mPlayDrawableResource);
                    }
                } else {
                    MediaPlayerService.stopService("PlayerActions setSurfaceHolder");
                }
            }
        }

        if (mPlayer != null) {
            mPlayer.setDisplay(surfaceHolder);
        }

        setVideoSize();
    }

    /**
     * Returns the stored PlayUrl unchanged; the same object serves as the service and application
     * play tag.
     */
    public PlayUrl generateTag() {
        return mTag;
    }

    public void setSurface(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
        mPlayer.setDisplay(mSurfaceView.getHolder());
    }

    /**
     * Always lets the screen sleep. Only when background play is enabled and the activity is
     * closing is the player handed to MediaPlayerService. Otherwise the global tag is cleared and
     * the player is released on a new thread, off the calling thread. Both paths stop the fade and
     * progress loops.
     */
    public void release(boolean isActivityClosing) {

        boolean backgroundPlayEnabled = isBackgroundPlayEnabled();
        logger.debug("release fromActivity {}, backgroundPlayEnabled {}", isActivityClosing, backgroundPlayEnabled);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (backgroundPlayEnabled && isActivityClosing) {
            enterBackground();
        } else {
            SApplication.get().setCurrentPlayTag(null);
            if (mPlayer != null) {
                new Thread(mPlayer::release).start();
            }
        }

        if (mFadeHandler != null) {
            mFadeHandler.removeCallbacks(mFadeRunnable);
        }
        if (mSeekHandler != null) {
            mSeekHandler.removeCallbacks(mSeekRunnable);
        }
    }

    public void setPlayButton(int resId) {
        mPlayDrawableResource = resId;
    }

    public void setStopButton(int resId) {
        mStopDrawableResource = resId;
    }
    /**
     * Affects only timers posted after this call.
     */
    public void setFadeDelay(long millis) {
        mFadeDelay = millis;
    }
    public long getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }
    /**
     * Needs a player, meaning setPath or an adopted service player must come first.
     */
    public void seekTo(long millis) {
        mPlayer.seekTo(millis);
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public boolean isBackgroundPlayEnabled() {
        return mEnableBackgroundPlay;
    }

    public void setEnableBackgroundPlay(boolean enableBackgroundPlay) {
        mEnableBackgroundPlay = enableBackgroundPlay;
    }

    /**
     * The service is started with the tag before it receives the player; setSurfaceHolder later
     * compares that tag to decide whether to adopt the player.
     */
    public void enterBackground() {
        PlayUrl tag = generateTag();
        logger.debug("enterBackground playTag {}", tag);
        MediaPlayerService.startService(tag);
        MediaPlayerService.setMediaPlayer(getPlayer());
    }

    /**
     * Clears the service's player reference, then stops the service.
     */
    public void stopBackgroundPlay() {
        MediaPlayerService.setMediaPlayer(null);
        MediaPlayerService.stopService("PlayerActions stopBackgroundPlay");
    }

    /**
     * Recomputes the surface size, since a rotation changes the size view's width and height.
     */
    public void onConfigurationChanged() {
        setVideoSize();
    }
}
