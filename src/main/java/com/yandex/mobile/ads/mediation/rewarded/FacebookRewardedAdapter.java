/*
 * Loads and shows a Facebook Audience Network rewarded video on behalf of the mediated rewarded ad
 * layer. loadRewardedAd reads the request parameters and passes a callback to the initializer
 * obtained from fbc.a(). Only that initializer's no-argument callback creates the RewardedVideoAd,
 * attaches an fba listener built from the reporter and the mediation listener, and starts the
 * load. The created ad is kept in rewardedVideoAd, which isLoaded and showRewardedAd read and
 * onInvalidate destroys and clears.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.RewardedVideoAd;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.fbc;
import com.yandex.mobile.ads.mediation.base.fbd;

import java.util.Map;

public class FacebookRewardedAdapter extends MediatedRewardedAdapter {
    private final fbb reporter = new fbb();
    private final com.yandex.mobile.ads.mediation.base.fbb baseHelper =
            new com.yandex.mobile.ads.mediation.base.fbb();
    private final fbc initializer = fbc.a();

    /**
     * Null until the initializer's success callback runs, and null again after onInvalidate; every
     * reader checks for null first.
     */
    private RewardedVideoAd rewardedVideoAd;

    FacebookRewardedAdapter() {}

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return com.yandex.mobile.ads.mediation.base.fbb.a();
    }

    @Override
    boolean isLoaded() {
        return null != rewardedVideoAd && rewardedVideoAd.isAdLoaded();
    }

    @Override
    void loadRewardedAd(
            final Context context,
            final MediatedRewardedAdapterListener listener,
            final Map<String, Object> localExtras,
            final Map<String, String> serverExtras
    ) {
        try {
            final fbd parameters = new fbd(localExtras, serverExtras);
            final String adUnitId = parameters.e();

            // An empty or null identifier fails the request through fbb.a without touching the
            // initializer.
            if (!TextUtils.isEmpty(adUnitId)) {
                initializer.a(context, new fbc.fba() {
                    @Override
                    public final void a() {
                        rewardedVideoAd = new RewardedVideoAd(context, adUnitId);
                        final fba adListener = new fba(reporter, listener);
                        final RewardedVideoAd.RewardedVideoAdLoadConfigBuilder builder =
                                rewardedVideoAd
                                        .buildLoadAdConfig()
                                        .withAdListener(adListener);

                        final String bidPayload = parameters.c();

                        // The bid payload is attached only when it is non-empty; otherwise the
                        // config carries just the listener.
                        final RewardedVideoAd.RewardedVideoAdLoadConfigBuilder adConfigBuilder =
                                !TextUtils.isEmpty(bidPayload) ? builder.withBid(bidPayload) : builder;
                        final RewardedVideoAd.RewardedVideoAdLoadConfig adConfig =
                                adConfigBuilder.build();

                        rewardedVideoAd.loadAd(adConfig);
                    }

                    @Override
                    public final void a(AdRequestError error) {
                        listener.onRewardedAdFailedToLoad(error);
                    }
                });
            } else {
                fbb.a("Invalid ad request parameters", listener);
            }

        } catch (Exception exception) {
            // Exceptions thrown while reading parameters or calling the initializer end here; ones
            // thrown later inside the callbacks are caught here only if the initializer runs them
            // before returning.
            fbb.a(exception.getMessage(), listener);
        }
    }

    @Override
    void onInvalidate() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    @Override
    void showRewardedAd() {
        // Showing is skipped silently when nothing is loaded, so calls made before a load or after
        // onInvalidate have no effect.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        }
    }
}
