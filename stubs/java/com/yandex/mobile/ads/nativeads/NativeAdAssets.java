// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads.nativeads;

/**
 * The parts of a native ad the app reads.
 */
public class NativeAdAssets {

    private final NativeAdMedia mMedia;

    NativeAdAssets(NativeAdMedia media) {
        mMedia = media;
    }

    public NativeAdMedia getMedia() {
        return mMedia;
    }
}
