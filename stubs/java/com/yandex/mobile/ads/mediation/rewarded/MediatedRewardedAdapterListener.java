// Plain stand-in for the Yandex Mobile Ads mediation layer (an ad service), only what FacebookRewardedAdapter calls: it loads no real ads.
package com.yandex.mobile.ads.mediation.rewarded;

import com.yandex.mobile.ads.AdRequestError;

/**
 * What an adapter reports back about its rewarded ad.
 */
public interface MediatedRewardedAdapterListener {

    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(AdRequestError error);

    void onRewardedAdShown();

    void onRewardedAdClicked();

    void onRewarded();

    void onRewardedAdDismissed();
}
