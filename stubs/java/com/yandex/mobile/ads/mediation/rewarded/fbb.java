// Plain stand-in for the Yandex Mobile Ads mediation layer (an ad service), only what FacebookRewardedAdapter calls: it loads no real ads.
package com.yandex.mobile.ads.mediation.rewarded;

import com.facebook.ads.AdError;
import com.yandex.mobile.ads.AdRequestError;

/**
 * Turns failures into AdRequestErrors for the listener.
 */
public class fbb {

    private static final int INTERNAL_ERROR = 1;

    public static void a(String description, MediatedRewardedAdapterListener listener) {
        listener.onRewardedAdFailedToLoad(new AdRequestError(INTERNAL_ERROR, description));
    }

    /**
     * A Facebook error keeps its code and message.
     */
    public void a(AdError adError, MediatedRewardedAdapterListener listener) {
        listener.onRewardedAdFailedToLoad(new AdRequestError(adError.getErrorCode(), adError.getErrorMessage()));
    }
}
