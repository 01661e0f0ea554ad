// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner slot. loadAd shows a grey block of the banner size reading "Ad" and reports
 * onAdLoaded on the main thread; without a block id it reports onAdFailedToLoad instead.
 */
public class AdView extends FrameLayout {

    private static final int ERROR_INVALID_REQUEST = 2;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mBlockId;
    private AdSize mAdSize = AdSize.BANNER_320x50;
    private AdEventListener mAdEventListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlockId(String blockId) {
        mBlockId = blockId;
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        mAdEventListener = adEventListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (mBlockId == null || mBlockId.isEmpty()) {
            notifyFailed(new AdRequestError(ERROR_INVALID_REQUEST, "Block id is not set"));
            return;
        }
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams((int) (mAdSize.getWidth() * density),
                (int) (mAdSize.getHeight() * density), Gravity.CENTER));
        mMainHandler.post(() -> {
            if (mAdEventListener != null) {
                mAdEventListener.onAdLoaded();
            }
        });
    }

    private void notifyFailed(final AdRequestError error) {
        mMainHandler.post(() -> {
            if (mAdEventListener != null) {
                mAdEventListener.onAdFailedToLoad(error);
            }
        });
    }
}
