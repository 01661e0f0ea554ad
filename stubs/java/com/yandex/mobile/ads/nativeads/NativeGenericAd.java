// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads.nativeads;

/**
 * A loaded native ad: it fills the views of a binder and loads its images.
 */
public interface NativeGenericAd {

    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;

    void loadImages();

    void addImageLoadingListener(NativeAdImageLoadingListener listener);

    NativeAdAssets getAdAssets();
}
