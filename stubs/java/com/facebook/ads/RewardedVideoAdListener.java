// Plain stand-in for Facebook Audience Network (an ad service), only what FacebookRewardedAdapter calls: it loads and shows no real ads.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
