/*
 * Html.ImageGetter that loads image sources with Glide for a TextView. getDrawable returns an
 * empty UrlDrawable placeholder at once and starts an asynchronous bitmap load into a
 * BitmapTarget. When the bitmap arrives, the target wraps it and posts work to the TextView. That
 * work sizes the image to the view's width with its aspect ratio kept, hands it to the
 * placeholder, and resets the text so the layout uses the new size.
 */
package kz.dorvotia.am.ktk.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class URLImageParser implements Html.ImageGetter {

    final TextView mTextView;
    Context mContext;
    ArrayList<Target> targets;

    public URLImageParser(Context context, TextView textView) {
        this.mTextView = textView;
        this.mContext = context;
        targets = new ArrayList<>();
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new UrlDrawable();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(mContext)
                .asBitmap()
                .load(source);

        BitmapTarget bitmapTarget = new BitmapTarget(urlDrawable);
        // The list keeps a strong reference to every target for as long as this parser lives.
        targets.add(bitmapTarget);

        requestBuilder.into(bitmapTarget);

        // return reference to URLDrawable which will asynchronously load the image specified in the src tag
        return urlDrawable;
    }

    class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @SuppressWarnings("deprecation")
        public UrlDrawable() {
        }

        @Override
        public void draw(Canvas canvas) {
            // Nothing is drawn until setDrawable supplies the loaded image.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(@Nullable Drawable drawable) {
            this.drawable = drawable;
        }
    }

    private class BitmapTarget extends SimpleTarget<Bitmap> {
        private final UrlDrawable urlDrawable;
        Drawable drawable;

        public BitmapTarget(UrlDrawable urlDrawable) {
            this.urlDrawable = urlDrawable;
        }

        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            // Posting defers sizing to the view's message queue, where getWidth reflects layout;
            // before the first layout the width can still be 0.
            mTextView.post(() -> {
                int width = mTextView.getWidth();
                // The aspect ratio is kept with integer division. A 400x200 bitmap in a
                // 1080-pixel-wide view gets 1080 * 200 / 400 = 540.
                int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                Rect bounds = new Rect(0, 0, width, height);

                drawable.setBounds(bounds);
                // The placeholder needs the same bounds because it is the drawable the text layout
                // holds and measures.
                urlDrawable.setBounds(bounds);
                urlDrawable.setDrawable(drawable);

                // force a re-layout
                mTextView.setText(mTextView.getText());
                mTextView.invalidate();
            });
        }
    }
}
