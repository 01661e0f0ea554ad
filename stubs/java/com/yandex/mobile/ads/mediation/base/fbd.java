// Plain stand-in for the Yandex Mobile Ads mediation layer (an ad service), only what FacebookRewardedAdapter calls: it loads no real ads.
package com.yandex.mobile.ads.mediation.base;

import java.util.Map;

/**
 * Reads the Facebook placement id and bid payload from the server extras, then the local
 * extras.
 */
public class fbd {

    private static final String PLACEMENT_ID = "placement_id";
    private static final String BID_PAYLOAD = "bid_payload";

    private final Map<String, Object> mLocalExtras;
    private final Map<String, String> mServerExtras;

    public fbd(Map<String, Object> localExtras, Map<String, String> serverExtras) {
        mLocalExtras = localExtras;
        mServerExtras = serverExtras;
    }

    /**
     * The bid payload, or null.
     */
    public String c() {
        return read(BID_PAYLOAD);
    }

    /**
     * The placement id, or null.
     */
    public String e() {
        return read(PLACEMENT_ID);
    }

    private String read(String key) {
        if (mServerExtras != null && mServerExtras.get(key) != null) {
            return mServerExtras.get(key);
        }
        Object value = mLocalExtras != null ? mLocalExtras.get(key) : null;
        return value != null ? value.toString() : null;
    }
}
