// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads.nativeads;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad every load delivers: a title, body, sponsored label and call to action of fixed text and
 * a grey 16:9 media block. Views for assets it lacks are hidden.
 */
class PlaceholderContentAd implements NativeContentAd {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<NativeAdImageLoadingListener> mImageLoadingListeners = new ArrayList<>();
    private final NativeAdAssets mAssets = new NativeAdAssets(new NativeAdMedia(16f / 9f));

    @Override
    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        if (binder.mNativeAdView == null || binder.mTitleView == null) {
            throw new NativeAdException("The binder needs the ad view and a title view");
        }
        binder.mTitleView.setText("Advertisement");
        setText(binder.mBodyView, "Placeholder ad");
        setText(binder.mSponsoredView, "Ad");
        setText(binder.mCallToActionView, "Open");
        hide(binder.mAgeView, binder.mDomainView, binder.mPriceView, binder.mReviewCountView,
                binder.mWarningView, binder.mFaviconView, binder.mIconView);
        if (binder.mRatingView != null) {
            binder.mRatingView.setRating(null);
        }
        if (binder.mMediaView != null) {
            binder.mMediaView.setMedia(mAssets.getMedia());
            binder.mMediaView.setBackgroundColor(Color.LTGRAY);
        }
    }

    /**
     * There are no images to fetch, so the listeners hear they are done on the next main-thread
     * turn (listeners added right after this call are told too).
     */
    @Override
    public void loadImages() {
        mMainHandler.post(() -> {
            for (NativeAdImageLoadingListener listener : new ArrayList<>(mImageLoadingListeners)) {
                listener.onFinishLoadingImages();
            }
        });
    }

    @Override
    public void addImageLoadingListener(NativeAdImageLoadingListener listener) {
        mImageLoadingListeners.add(listener);
    }

    @Override
    public NativeAdAssets getAdAssets() {
        return mAssets;
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    private static void hide(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
