// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads.nativeads;

/**
 * A view that shows an ad's rating; a null rating means the ad has none.
 */
public interface Rating {

    void setRating(Float rating);
}
