// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an ad layout that a native ad fills.
 */
public final class NativeAdViewBinder {

    final View mNativeAdView;
    final TextView mAgeView;
    final TextView mBodyView;
    final Button mCallToActionView;
    final TextView mDomainView;
    final ImageView mFaviconView;
    final ImageView mIconView;
    final MediaView mMediaView;
    final TextView mPriceView;
    final Rating mRatingView;
    final TextView mReviewCountView;
    final TextView mSponsoredView;
    final TextView mTitleView;
    final TextView mWarningView;

    private NativeAdViewBinder(Builder builder) {
        mNativeAdView = builder.mNativeAdView;
        mAgeView = builder.mAgeView;
        mBodyView = builder.mBodyView;
        mCallToActionView = builder.mCallToActionView;
        mDomainView = builder.mDomainView;
        mFaviconView = builder.mFaviconView;
        mIconView = builder.mIconView;
        mMediaView = builder.mMediaView;
        mPriceView = builder.mPriceView;
        mRatingView = builder.mRatingView;
        mReviewCountView = builder.mReviewCountView;
        mSponsoredView = builder.mSponsoredView;
        mTitleView = builder.mTitleView;
        mWarningView = builder.mWarningView;
    }

    public static final class Builder {

        private final View mNativeAdView;
        private TextView mAgeView;
        private TextView mBodyView;
        private Button mCallToActionView;
        private TextView mDomainView;
        private ImageView mFaviconView;
        private ImageView mIconView;
        private MediaView mMediaView;
        private TextView mPriceView;
        private Rating mRatingView;
        private TextView mReviewCountView;
        private TextView mSponsoredView;
        private TextView mTitleView;
        private TextView mWarningView;

        public Builder(View nativeAdView) {
            mNativeAdView = nativeAdView;
        }

        public Builder setAgeView(TextView ageView) {
            mAgeView = ageView;
            return this;
        }

        public Builder setBodyView(TextView bodyView) {
            mBodyView = bodyView;
            return this;
        }

        public Builder setCallToActionView(Button callToActionView) {
            mCallToActionView = callToActionView;
            return this;
        }

        public Builder setDomainView(TextView domainView) {
            mDomainView = domainView;
            return this;
        }

        public Builder setFaviconView(ImageView faviconView) {
            mFaviconView = faviconView;
            return this;
        }

        public Builder setIconView(ImageView iconView) {
            mIconView = iconView;
            return this;
        }

        public Builder setMediaView(MediaView mediaView) {
            mMediaView = mediaView;
            return this;
        }

        public Builder setPriceView(TextView priceView) {
            mPriceView = priceView;
            return this;
        }

        public <T extends View & Rating> Builder setRatingView(T ratingView) {
            mRatingView = ratingView;
            return this;
        }

        public Builder setReviewCountView(TextView reviewCountView) {
            mReviewCountView = reviewCountView;
            return this;
        }

        public Builder setSponsoredView(TextView sponsoredView) {
            mSponsoredView = sponsoredView;
            return this;
        }

        public Builder setTitleView(TextView titleView) {
            mTitleView = titleView;
            return this;
        }

        public Builder setWarningView(TextView warningView) {
            mWarningView = warningView;
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
