// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads;

/**
 * A banner size in dp.
 */
public final class AdSize {

    public static final AdSize BANNER_320x50 = new AdSize(320, 50);
    public static final AdSize BANNER_300x250 = new AdSize(300, 250);

    private final int mWidth;
    private final int mHeight;

    private AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
