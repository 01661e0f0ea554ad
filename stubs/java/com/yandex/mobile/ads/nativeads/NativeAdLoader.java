// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

/**
 * Delivers one placeholder content ad per request on the main thread, or a failure when the
 * configuration has no block id.
 */
public class NativeAdLoader {

    private static final int ERROR_INVALID_REQUEST = 2;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final NativeAdLoaderConfiguration mConfiguration;
    private OnImageAdLoadListener mListener;

    public NativeAdLoader(Context context, NativeAdLoaderConfiguration configuration) {
        mConfiguration = configuration;
    }

    public void setNativeAdLoadListener(OnImageAdLoadListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        mMainHandler.post(() -> {
            if (mListener == null) {
                return;
            }
            if (mConfiguration.mBlockId == null || mConfiguration.mBlockId.isEmpty()) {
                mListener.onAdFailedToLoad(new AdRequestError(ERROR_INVALID_REQUEST, "Block id is not set"));
            } else {
                PlaceholderContentAd ad = new PlaceholderContentAd();
                mListener.onContentAdLoaded(ad);
                if (mConfiguration.mShouldLoadImagesAutomatically) {
                    ad.loadImages();
                }
            }
        });
    }

    public interface OnImageAdLoadListener {

        void onImageAdLoaded(NativeImageAd nativeImageAd);

        void onAdFailedToLoad(AdRequestError error);

        void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd);

        void onContentAdLoaded(NativeContentAd nativeContentAd);
    }
}
