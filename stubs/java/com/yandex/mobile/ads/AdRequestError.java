// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads;

/**
 * Why an ad could not be loaded.
 */
public class AdRequestError {

    private final int mCode;
    private final String mDescription;

    public AdRequestError(int code, String description) {
        mCode = code;
        mDescription = description;
    }

    public int getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }
}
