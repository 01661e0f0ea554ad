package kz.dorvotia.am.ktk.common.imageloader;

import android.widget.ImageView;

/**
 * Loads an image from a URL into a view.
 */
public interface ImageLoader {

    /**
     * Call on the main thread. GlideImageLoader clears the view for a null url.
     */
    void downloadInto(String url, ImageView target);
}
