// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A star bar usable as the rating view of an ad layout; hidden while the ad has no rating.
 */
public class RatingView extends RatingBar implements Rating {

    public RatingView(Context context) {
        super(context);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRating(Float rating) {
        setVisibility(rating == null ? GONE : VISIBLE);
        if (rating != null) {
            setRating(rating.floatValue());
        }
    }
}
