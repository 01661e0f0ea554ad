// Plain stand-in for ijkplayer (a video decoder and renderer): it does not decode, play sound or draw video; it only keeps the player's states, clock and callbacks.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Locale;

/**
 * Keeps a player's state machine: prepareAsync reports a 640x360 video on the main thread and
 * starts playing (as the app expects once prepared), the position follows wall time while
 * playing, and a file ends after FILE_DURATION with onCompletion. An .m3u8 path is taken as a live
 * stream: duration 0, no seeking, no end. A path of no known scheme fails with onError.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private static final long FILE_DURATION = 120_000L;
    private static final int VIDEO_WIDTH = 640;
    private static final int VIDEO_HEIGHT = 360;
    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_UNSUPPORTED = -1010;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, STOPPED, ERROR, RELEASED }

    /**
     * Every callback goes through the main looper here, while ijkplayer delivers events on the
     * looper of the thread that made the player when that thread has one.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCompletionRunnable = this::complete;
    private State mState = State.IDLE;
    private String mPath;
    private boolean mLive;
    private SurfaceHolder mSurfaceHolder;
    private long mPosition;
    private long mPlayStartedAt;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;
    private OnPreparedListener mOnPreparedListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnErrorListener mOnErrorListener;

    public IjkMediaPlayer() {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (mState != State.IDLE) {
            throw new IllegalStateException("setDataSource in state " + mState);
        }
        if (path == null || path.isEmpty()) {
            throw new IOException("No data source");
        }
        mPath = path;
        // Unlike ijkplayer, which reads the duration from the stream itself, this stub treats any
        // path containing ".m3u8" as live, even a finite playlist or a query argument.
        mLive = path.toLowerCase(Locale.ROOT).contains(".m3u8");
        mState = State.INITIALIZED;
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        // The holder is only kept: no frame is ever drawn onto its surface, whereas ijkplayer
        // renders the video there.
        mSurfaceHolder = surfaceHolder;
    }

    @Override
    public void prepareAsync() {
        if (mState != State.INITIALIZED && mState != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + mState);
        }
        mState = State.PREPARING;
        mPosition = 0;
        mHandler.post(() -> {
            if (mState != State.PREPARING) {
                return;
            }
            if (!hasKnownScheme(mPath)) {
                mState = State.ERROR;
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_UNSUPPORTED);
                }
                return;
            }
            mState = State.PREPARED;
            if (mOnVideoSizeChangedListener != null) {
                mOnVideoSizeChangedListener.onVideoSizeChanged(this, VIDEO_WIDTH, VIDEO_HEIGHT, 1, 1);
            }
            if (mOnBufferingUpdateListener != null) {
                // Only this one buffering update is sent, 100 for a file and 0 for live, where
                // ijkplayer keeps reporting progress as it buffers.
                mOnBufferingUpdateListener.onBufferingUpdate(this, mLive ? 0 : 100);
            }
            start();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(this);
            }
        });
    }

    /**
     * Plays from the current position; after the end it plays again from the start. Ignored
     * before prepared and after stop.
     */
    @Override
    public void start() {
        if (mState == State.COMPLETED) {
            mPosition = 0;
        } else if (mState != State.PREPARED && mState != State.PAUSED) {
            return;
        }
        mState = State.PLAYING;
        mPlayStartedAt = SystemClock.elapsedRealtime();
        scheduleCompletion();
    }

    @Override
    public void pause() {
        if (mState == State.PLAYING) {
            mPosition = getCurrentPosition();
            mState = State.PAUSED;
            mHandler.removeCallbacks(mCompletionRunnable);
        }
    }

    @Override
    public void stop() {
        if (mState == State.PREPARING || mState == State.PREPARED || mState == State.PLAYING
                || mState == State.PAUSED || mState == State.COMPLETED) {
            mState = State.STOPPED;
            mPosition = 0;
            mHandler.removeCallbacks(mCompletionRunnable);
        }
    }

    @Override
    public void release() {
        mState = State.RELEASED;
        mHandler.removeCallbacksAndMessages(null);
        mSurfaceHolder = null;
        mOnPreparedListener = null;
        mOnVideoSizeChangedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnErrorListener = null;
    }

    @Override
    public void seekTo(long msec) {
        if (mLive || !isPlayable()) {
            return;
        }
        mPosition = Math.max(0, Math.min(msec, FILE_DURATION));
        if (mState == State.COMPLETED) {
            mState = State.PAUSED;
        }
        if (mState == State.PLAYING) {
            mPlayStartedAt = SystemClock.elapsedRealtime();
            scheduleCompletion();
        }
    }

    @Override
    public boolean isPlaying() {
        return mState == State.PLAYING;
    }

    @Override
    public boolean isPlayable() {
        return mState == State.PREPARED || mState == State.PLAYING || mState == State.PAUSED
                || mState == State.COMPLETED;
    }

    @Override
    public long getDuration() {
        return mLive || !isPlayable() ? 0 : FILE_DURATION;
    }

    @Override
    public long getCurrentPosition() {
        if (mState != State.PLAYING) {
            return mPosition;
        }
        long position = mPosition + SystemClock.elapsedRealtime() - mPlayStartedAt;
        return mLive ? position : Math.min(position, FILE_DURATION);
    }

    @Override
    public int getVideoWidth() {
        return isPlayable() ? VIDEO_WIDTH : 0;
    }

    @Override
    public int getVideoHeight() {
        return isPlayable() ? VIDEO_HEIGHT : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Both values are only stored and never read, so the volume has no effect, unlike
        // ijkplayer, which applies it to the audio output.
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    private static boolean hasKnownScheme(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        return path.startsWith("/") || lower.startsWith("http://") || lower.startsWith("https://")
                || lower.startsWith("rtmp://") || lower.startsWith("rtsp://") || lower.startsWith("file://")
                || lower.startsWith("content://");
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletionRunnable);
        if (!mLive) {
            mHandler.postDelayed(mCompletionRunnable, FILE_DURATION - mPosition);
        }
    }

    private void complete() {
        if (mState != State.PLAYING) {
            return;
        }
        mPosition = FILE_DURATION;
        mState = State.COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }
}
