// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads.nativeads;

/**
 * The ad's main picture or video, known here by its shape only.
 */
public class NativeAdMedia {

    private final float mAspectRatio;

    NativeAdMedia(float aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }
}
