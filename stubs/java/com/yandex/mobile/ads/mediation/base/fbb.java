// Plain stand-in for the Yandex Mobile Ads mediation layer (an ad service), only what FacebookRewardedAdapter calls: it loads no real ads.
package com.yandex.mobile.ads.mediation.base;

/**
 * Gives the Facebook adapter's info.
 */
public class fbb {

    public static MediatedAdapterInfo a() {
        return new MediatedAdapterInfo("facebook", "stand-in", "stand-in");
    }
}
