/*
 * Base adapter for lists that mix native ad rows into ordinary items. For a row whose view type is
 * AdMultiItemEntity.TYPE_AD, convert shows a spinning progress drawable and starts a fresh Yandex
 * native ad request. Whichever ad format arrives is handed to setAndLoadAd, which binds its assets
 * into the row's ad_view, makes it visible and loads its images. The spinner stays until the
 * images finish loading or the request fails, and convert does nothing for other view types.
 */
package kz.dorvotia.am.ktk.common;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdImageLoadingListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAdMedia;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;
import com.yandex.mobile.ads.nativeads.NativeImageAd;

import java.util.List;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.AdMultiItemEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AdBaseMultiItemQuickAdapter<T extends AdMultiItemEntity, K extends BaseViewHolder> extends MyBaseMultiItemQuickAdapter<T, K> {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    public AdBaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected void convert(K helper, T item) {
        int viewType = helper.getItemViewType();

        // 666 is the view type of ad items
        if (viewType == AdMultiItemEntity.TYPE_AD) {

            View adView = helper.getView(R.id.ad_view);

            final ImageView progressBar = helper.getView(R.id.ad_progress);
            // A new, already started drawable is set on each bind, so the spinner animates until
            // one of the callbacks hides it.
            progressBar.setImageDrawable(prepareProgressBar(adView.getContext()));
            progressBar.setVisibility(View.VISIBLE);

            // A new loader and a new request are made every time an ad row is bound, including
            // when a recycled holder is bound again.
            NativeAdLoader adLoader = new NativeAdLoader(adView.getContext(), new NativeAdLoaderConfiguration.Builder("YOUR_AD_UNIT_ID", true).setImageSizes("large").build());
            // The listener captures this holder's ad_view and progress view, so a late callback
            // writes into those views even if the holder now shows another row.
            adLoader.setNativeAdLoadListener(new NativeAdLoader.OnImageAdLoadListener() {
                @Override
                public void onImageAdLoaded(NativeImageAd nativeImageAd) {
                    logger.debug("onImageAdLoaded");
                    setAndLoadAd(adView, progressBar, nativeImageAd);
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    // A failure is logged and the spinner hidden; ad_view keeps its visibility.
                    logger.error("onAdFailedToLoad {}", adRequestError.getDescription());
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    logger.debug("onAppInstallAdLoaded");
                    setAndLoadAd(adView, progressBar, nativeAppInstallAd);
                }

                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                    logger.debug("onContentAdLoaded");

                    setAndLoadAd(adView, progressBar, nativeContentAd);
                }
            });

            AdRequest request = AdRequest.builder().build();
            adLoader.loadAd(request);

        }

    }

    /**
     * Binds a loaded native ad of any format to adView: builds a view binder from the fixed asset
     * ids inside adView, binds the ad, shows adView, then loads the images and hides progressBar
     * when they finish. Each id present in the layout must be of the view type it is cast to, or a
     * ClassCastException is thrown.
     */
    private void setAndLoadAd(View adView, final ImageView progressBar, NativeGenericAd nativeGenericAd) {

        // Создаем NativeAdViewBinder и устанавливаем binder для надлежащего изображенного рекламного объявления.
        NativeAdViewBinder adViewBinder = new NativeAdViewBinder.Builder(adView)
                .setAgeView((TextView) adView.findViewById(R.id.age))
                .setBodyView((TextView) adView.findViewById(R.id.body))
                .setCallToActionView((Button) adView.findViewById(R.id.call_to_action))
                .setDomainView((TextView) adView.findViewById(R.id.domain))
                .setFaviconView((ImageView) adView.findViewById(R.id.favicon))
                .setIconView((ImageView) adView.findViewById(R.id.icon))
                .setMediaView((MediaView) adView.findViewById(R.id.media))
                .setPriceView((TextView) adView.findViewById(R.id.price))
                .setRatingView(adView.findViewById(R.id.rating))
                .setReviewCountView((TextView) adView.findViewById(R.id.review_count))
                .setSponsoredView((TextView) adView.findViewById(R.id.sponsored))
                .setTitleView((TextView) adView.findViewById(R.id.title))
                .setWarningView((TextView) adView.findViewById(R.id.warning))
                .build();

        configureMediaView(nativeGenericAd);

        try {
            nativeGenericAd.bindNativeAd(adViewBinder);
            // делаем видимым всем контейнером рекламного контента.
            adView.setVisibility(View.VISIBLE);
        } catch (NativeAdException e) {
            // A bind failure is only logged; adView keeps its previous visibility, and the images
            // are still loaded below.
            logger.error("setAndLoadAd error", e);
        }

        // Загрузите изображения, реклама не отображается для пользователя, пока изображения загружены и привязаны.
        nativeGenericAd.loadImages();
        // Once an ad has arrived, this is the only place the spinner is hidden, including when
        // binding failed.
        nativeGenericAd.addImageLoadingListener(new NativeAdImageLoadingListener() {
            @Override
            public void onFinishLoadingImages() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void configureMediaView(final NativeGenericAd nativeAppInstallAd) {
        final NativeAdMedia nativeAdMedia = nativeAppInstallAd.getAdAssets().getMedia();
        if (nativeAdMedia != null) {
            nativeAdMedia.getAspectRatio();
        }
    }

    /**
     * Stroke width 5 and centre radius 30 are given in pixels; the drawable is started before it
     * is returned, so it spins as soon as it is shown.
     */
    private CircularProgressDrawable prepareProgressBar(Context context) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5);
        circularProgressDrawable.setCenterRadius(30);
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }
}
