// Plain stand-in for the Yandex Mobile Ads mediation layer (an ad service), only what FacebookRewardedAdapter calls: it loads no real ads.
package com.yandex.mobile.ads.mediation.rewarded;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Passes the Facebook rewarded video events on to the mediation listener.
 */
public class fba implements RewardedVideoAdListener {

    private final fbb mReporter;
    private final MediatedRewardedAdapterListener mListener;

    public fba(fbb reporter, MediatedRewardedAdapterListener listener) {
        mReporter = reporter;
        mListener = listener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        mReporter.a(adError, mListener);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        mListener.onRewardedAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        mListener.onRewardedAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        mListener.onRewardedAdShown();
    }

    @Override
    public void onRewardedVideoCompleted() {
        mListener.onRewarded();
    }

    @Override
    public void onRewardedVideoClosed() {
        mListener.onRewardedAdDismissed();
    }
}
