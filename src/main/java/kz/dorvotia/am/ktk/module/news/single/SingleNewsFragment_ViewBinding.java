/*
 * Wires the single news fragment's views into its fields from whichever layout was inflated, and
 * attaches one click handler; unbind undoes both. The constructor looks up every id in source
 * once, so the layout must already be inflated when it runs. After unbind every bound field is
 * null, and the three dots view keeps no listener pointing back at the fragment, so unbind is
 * meant to run once, when the views go away.
 */
package kz.dorvotia.am.ktk.module.news.single;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.flexbox.FlexboxLayout;
import com.yandex.mobile.ads.AdView;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.ui.CustomNestedScrollView;
import kz.dorvotia.am.ktk.common.ui.FrameLayout169;
import kz.dorvotia.am.ktk.common.ui.NestedWebView;

/**
 * Binds the single news views of whichever of the three layouts was inflated. Only the scroll
 * view, the tags and the banner are required; the other fields are @Nullable and stay null when a
 * layout lacks them.
 */
public class SingleNewsFragment_ViewBinding<T extends SingleNewsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can take the click listener off this view, since by then the fragment's own
   * mThreeDots field has already been nulled.
   */
  private View viewThreeDots;

  /**
   * target is final because the anonymous click listener captures it and calls back into the
   * fragment.
   */
  public SingleNewsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // optional lookups below return null for a missing id but still throw on a wrong type.
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", CustomNestedScrollView.class);
    target.mNewsContainer = finder.findOptionalViewAsType(source, R.id.newsContainer, "field 'mNewsContainer'", ViewGroup.class);
    target.mTitle = finder.findOptionalViewAsType(source, R.id.titleView, "field 'mTitle'", TextView.class);
    target.mDate = finder.findOptionalViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mWebView = finder.findOptionalViewAsType(source, R.id.htmlText, "field 'mWebView'", NestedWebView.class);
    target.mViewed = finder.findOptionalViewAsType(source, R.id.viewed, "field 'mViewed'", TextView.class);
    target.mPhotoSource = finder.findOptionalViewAsType(source, R.id.photoSource, "field 'mPhotoSource'", TextView.class);
    target.mSurfaceView = finder.findOptionalViewAsType(source, R.id.videoSurface, "field 'mSurfaceView'", SurfaceView.class);
    target.mVideoHolder = finder.findOptionalViewAsType(source, R.id.videoHolder, "field 'mVideoHolder'", FrameLayout169.class);
    // Untyped lookups do no cast, so any view carrying this id is accepted.
    target.mError = finder.findOptionalView(source, R.id.errorView);
    target.mRelatedRecyclerView = finder.findOptionalViewAsType(source, R.id.relatedRecyclerView, "field 'mRelatedRecyclerView'", RecyclerView.class);
    target.mProgressBar = finder.findOptionalViewAsType(source, R.id.progressBarTop, "field 'mProgressBar'", ProgressBar.class);
    target.mButton = finder.findOptionalViewAsType(source, R.id.button, "field 'mButton'", ImageView.class);
    target.mVideoHolderHolder = finder.findOptionalView(source, R.id.videoHolderHolder);
    target.mPreview = finder.findOptionalViewAsType(source, R.id.preview, "field 'mPreview'", ImageView.class);
    target.mVideoActions = finder.findOptionalView(source, R.id.videoActions);
    target.mFullScreen = finder.findOptionalViewAsType(source, R.id.fullscreen_toggle, "field 'mFullScreen'", ImageView.class);
    target.mVideoError = finder.findOptionalView(source, R.id.videoError);
    target.mVideoProgressBar = finder.findOptionalView(source, R.id.videoProgressBar);
    target.mVideoSeekbar = finder.findOptionalViewAsType(source, R.id.videoSeekbar, "field 'mVideoSeekbar'", SeekBar.class);
    target.mVideoCurrentTime = finder.findOptionalViewAsType(source, R.id.videoCurrentTime, "field 'mVideoCurrentTime'", TextView.class);
    target.mVideoDuration = finder.findOptionalViewAsType(source, R.id.videoDuration, "field 'mVideoDuration'", TextView.class);
    target.mTimeContainer = finder.findOptionalView(source, R.id.timeContainer);
    target.mSeekbarWhiteDivider = finder.findOptionalView(source, R.id.seekbarWhiteDivider);
    // The three dots view is optional, so its click handler is only set when the layout has it.
    viewThreeDots = finder.findOptionalView(source, R.id.threeDots);
    // The field is set even when the lookup found nothing, so the fragment must check mThreeDots
    // for null before use.
    target.mThreeDots = viewThreeDots;
    if (viewThreeDots != null) {
      // DebouncingOnClickListener ignores a click that arrives while the previous one is still
      // being handled, so a quick double tap calls autoPlayMenu once.
      viewThreeDots.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.autoPlayMenu();
        }
      });
    }
    target.mDescription = finder.findOptionalViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mAuthor = finder.findOptionalViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    target.mNewsDataContainer = finder.findOptionalViewAsType(source, R.id.newsDataContainer, "field 'mNewsDataContainer'", ViewGroup.class);
    // A layout missing this id or the native_ad id makes the constructor throw, unlike the lookups
    // around it.
    target.mTags = finder.findRequiredViewAsType(source, R.id.tags, "field 'mTags'", FlexboxLayout.class);
    target.mNewsPlayerDataContainer = finder.findOptionalViewAsType(source, R.id.newsPlayerDataContainer, "field 'mNewsPlayerDataContainer'", LinearLayout.class);
    target.mNativeBannerView = finder.findRequiredViewAsType(source, R.id.native_ad, "field 'mNativeBannerView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the old views, so code running after
    // unbind sees null rather than a stale view.
    target.mScrollView = null;
    target.mNewsContainer = null;
    target.mTitle = null;
    target.mDate = null;
    target.mWebView = null;
    target.mViewed = null;
    target.mPhotoSource = null;
    target.mSurfaceView = null;
    target.mVideoHolder = null;
    target.mError = null;
    target.mRelatedRecyclerView = null;
    target.mProgressBar = null;
    target.mButton = null;
    target.mVideoHolderHolder = null;
    target.mPreview = null;
    target.mVideoActions = null;
    target.mFullScreen = null;
    target.mVideoError = null;
    target.mVideoProgressBar = null;
    target.mVideoSeekbar = null;
    target.mVideoCurrentTime = null;
    target.mVideoDuration = null;
    target.mTimeContainer = null;
    target.mSeekbarWhiteDivider = null;
    target.mThreeDots = null;
    target.mDescription = null;
    target.mAuthor = null;
    target.mNewsDataContainer = null;
    target.mTags = null;
    target.mNewsPlayerDataContainer = null;
    target.mNativeBannerView = null;

    // The listener captures the fragment, so it is taken off the view; the null check matches the
    // optional lookup, which may have found no view.
    if (viewThreeDots != null) {
      viewThreeDots.setOnClickListener(null);
      viewThreeDots = null;
    }

    // Cleared last so a repeat unbind reaches the check above and throws.
    this.target = null;
  }
}
