// Plain stand-in for the Yandex Mobile Ads mediation layer (an ad service), only what FacebookRewardedAdapter calls: it loads no real ads.
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import com.yandex.mobile.ads.AdRequestError;

/**
 * The one Facebook SDK initializer. This stand-in has no SDK to start, so every call reports
 * success at once.
 */
public class fbc {

    private static final fbc INSTANCE = new fbc();

    public static fbc a() {
        return INSTANCE;
    }

    public void a(Context context, fba callback) {
        callback.a();
    }

    public interface fba {

        void a();

        void a(AdRequestError error);
    }
}
