// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads.nativeads;

/**
 * Which ad block a loader asks for, and how images are loaded.
 */
public final class NativeAdLoaderConfiguration {

    final String mBlockId;
    final boolean mShouldLoadImagesAutomatically;
    final String mImageSizes;

    private NativeAdLoaderConfiguration(Builder builder) {
        mBlockId = builder.mBlockId;
        mShouldLoadImagesAutomatically = builder.mShouldLoadImagesAutomatically;
        mImageSizes = builder.mImageSizes;
    }

    public static final class Builder {

        private final String mBlockId;
        private final boolean mShouldLoadImagesAutomatically;
        private String mImageSizes;

        public Builder(String blockId, boolean shouldLoadImagesAutomatically) {
            mBlockId = blockId;
            mShouldLoadImagesAutomatically = shouldLoadImagesAutomatically;
        }

        public Builder setImageSizes(String imageSizes) {
            mImageSizes = imageSizes;
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration(this);
        }
    }
}
