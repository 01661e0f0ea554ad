// Plain stand-in for the Yandex Mobile Ads mediation layer (an ad service), only what FacebookRewardedAdapter calls: it loads no real ads.
package com.yandex.mobile.ads.mediation.base;

/**
 * Names and versions an adapter reports to the mediation layer.
 */
public class MediatedAdapterInfo {

    private final String mNetworkName;
    private final String mAdapterVersion;
    private final String mNetworkSdkVersion;

    public MediatedAdapterInfo(String networkName, String adapterVersion, String networkSdkVersion) {
        mNetworkName = networkName;
        mAdapterVersion = adapterVersion;
        mNetworkSdkVersion = networkSdkVersion;
    }

    public String getNetworkName() {
        return mNetworkName;
    }

    public String getAdapterVersion() {
        return mAdapterVersion;
    }

    public String getNetworkSdkVersion() {
        return mNetworkSdkVersion;
    }
}
