/*
 * Tints a seek bar's thumb and track red, then moves its progress forward by one step every 500 ms
 * on the main thread until the activity is destroyed. A runnable re-posts itself through a
 * main-looper handler, and onDestroy removes it to end the loop.
 */
package kz.dorvotia.am.ktk.module;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseActivity;

public class TestActivity extends BaseActivity {

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    protected SeekBar mSeekBar;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSeekBar must already be bound once super.onCreate returns, or this call throws.
        final Drawable sliderThumb = mSeekBar.getThumb();
        sliderThumb.setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
        final Drawable sliderBack = mSeekBar.getProgressDrawable();
        sliderBack.setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(mSeekBarRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mSeekBarRunnable);
    }

    private Handler mHandler;
    private Runnable mSeekBarRunnable = new Runnable() {
        @Override
        public void run() {
            int currentPosition = mSeekBar.getProgress();
            // SeekBar clamps progress to its maximum, so once full the bar stays full while the
            // ticks continue.
            mSeekBar.setProgress(currentPosition + 1);
            mHandler.postDelayed(mSeekBarRunnable, 500);
        }
    };

}
