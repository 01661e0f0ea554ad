/*
 * Hides the banner, gives it a size, a block and a listener, then asks for one ad each time the
 * view is created. The listener alone decides visibility: it shows the banner on a successful
 * load, and on failure it logs the error and hides the banner again.
 */
package kz.dorvotia.am.ktk.common;

import android.os.Bundle;
import android.view.View;

import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.util.AppUtil;

/**
 * List fragment whose layout also holds a Yandex banner (id ad_banner) under the list. The banner
 * stays hidden until an ad has loaded.
 */
public abstract class BaseAdRecyclerViewFragment<ITEM_TYPE, PRESENTER extends BaseLoadablePresenter<? extends BaseView>>
        extends BaseRecyclerViewFragment<ITEM_TYPE, PRESENTER> {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler_ad;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass layout without the banner simply shows no ad.
        AdView adView = view.findViewById(R.id.ad_banner);
        if (adView != null) {
            loadBanner(adView);
        }
    }

    private void loadBanner(final AdView adView) {
        // The banner is hidden before the request goes out, so its slot stays collapsed while the
        // ad loads or if it never loads.
        adView.setVisibility(View.GONE);
        adView.setBlockId("YOUR_AD_BLOCK_ID");
        adView.setAdSize(AdSize.BANNER_320x50);
        adView.setAdEventListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                logger.error("onAdFailedToLoad {}", adRequestError.getDescription());
                // The banner is set to GONE again here, so a failed request always leaves the slot
                // collapsed, whatever state it was in.
                adView.setVisibility(View.GONE);
            }

            // These three callbacks need no action, but the listener interface requires them.
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        // The request is sent last, once the size, block and listener are set, so the listener is
        // already in place when the answer comes.
        adView.loadAd(AppUtil.generateAdRequest());
    }
}
