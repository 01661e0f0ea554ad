// Plain stand-in for Facebook Audience Network (an ad service), only what FacebookRewardedAdapter calls: it loads and shows no real ads.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
