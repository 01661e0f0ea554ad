// Plain stand-in for Facebook Audience Network (an ad service), only what FacebookRewardedAdapter calls: it loads and shows no real ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A rewarded video slot. loadAd reports onAdLoaded on the main thread (or a no-fill error for an
 * empty placement id); show() plays nothing and reports impression, completion and close at once.
 */
public class RewardedVideoAd implements Ad {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final String mPlacementId;
    private boolean mLoaded;
    private boolean mDestroyed;
    private RewardedVideoAdListener mListener;

    /**
     * The context is ignored in this stub, unlike Audience Network, which uses it to load and show
     * the ad.
     */
    public RewardedVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoAdLoadConfig config) {
        mListener = config.mListener;
        mLoaded = false;
        mMainHandler.post(() -> {
            if (mDestroyed || mListener == null) {
                return;
            }
            if (mPlacementId == null || mPlacementId.isEmpty()) {
                mListener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No placement id"));
            } else {
                mLoaded = true;
                mListener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        if (!mLoaded || mDestroyed) {
            return false;
        }
        mLoaded = false;
        if (mListener != null) {
            mListener.onLoggingImpression(this);
            mListener.onRewardedVideoCompleted();
            mListener.onRewardedVideoClosed();
        }
        return true;
    }

    @Override
    public void destroy() {
        mDestroyed = true;
        mLoaded = false;
        mListener = null;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public static final class RewardedVideoAdLoadConfig {

        private final RewardedVideoAdListener mListener;
        private final String mBid;

        private RewardedVideoAdLoadConfig(RewardedVideoAdListener listener, String bid) {
            mListener = listener;
            mBid = bid;
        }
    }

    public static final class RewardedVideoAdLoadConfigBuilder {

        private RewardedVideoAdListener mListener;
        private String mBid;

        private RewardedVideoAdLoadConfigBuilder() {
        }

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * The bid is stored but never used in this stub, unlike Audience Network, which loads the
         * ad matching the given bid payload.
         */
        public RewardedVideoAdLoadConfigBuilder withBid(String bid) {
            mBid = bid;
            return this;
        }

        public RewardedVideoAdLoadConfig build() {
            return new RewardedVideoAdLoadConfig(mListener, mBid);
        }
    }
}
