package kz.dorvotia.am.ktk.common.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * ImageLoader on Glide. The request follows the lifecycle of the view's fragment or activity, and
 * a new load into a recycled view replaces the previous one.
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Loading and decoding run off the main thread, but this call must be made on it.
     */
    @Override
    public void downloadInto(String url, ImageView target) {
        // A null url clears the view.
        Glide.with(target).load(url).into(target);
    }
}
