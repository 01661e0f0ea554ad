// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads;

/**
 * Banner events.
 */
public interface AdEventListener {

    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdLeftApplication();

    void onAdOpened();

    void onAdClosed();
}
