// Plain stand-in for the Yandex Mobile Ads mediation layer (an ad service), only what FacebookRewardedAdapter calls: it loads no real ads.
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

/**
 * What a rewarded ad network adapter implements for the mediation layer.
 */
public abstract class MediatedRewardedAdapter {

    protected abstract MediatedAdapterInfo getAdapterInfo();

    abstract boolean isLoaded();

    abstract void loadRewardedAd(Context context, MediatedRewardedAdapterListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras);

    abstract void onInvalidate();

    abstract void showRewardedAd();
}
