/*
 * Looks up LiveFragment's views by resource id in the given source, stores them in the fragment's
 * fields and wires two click handlers to fragment methods. unbind reverses this: it nulls every
 * field, detaches both listeners and then refuses a second call.
 */
package kz.dorvotia.am.ktk.module.live;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yandex.mobile.ads.AdView;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.ui.LinearLayout169;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2131296762;

  private View view2131296763;

  public LiveFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail if the id is absent from the layout; the quoted text names the field
    // or method in that failure message.
    target.mVideoButton = finder.findRequiredViewAsType(source, R.id.broadcast_button, "field 'mVideoButton'", ImageView.class);
    target.mVideoProgressBar = finder.findRequiredView(source, R.id.broadcast_progress_bar, "field 'mVideoProgressBar'");
    target.mVideoActions = finder.findRequiredView(source, R.id.broadcast_video_actions, "field 'mVideoActions'");
    target.mVideoError = finder.findRequiredViewAsType(source, R.id.broadcast_video_error, "field 'mVideoError'", TextView.class);
    target.mVideoHolder = finder.findRequiredView(source, R.id.broadcast_video_holder, "field 'mVideoHolder'");
    target.mVideoHolderHolder = finder.findRequiredViewAsType(source, R.id.broadcast_video_holder_holder, "field 'mVideoHolderHolder'", LinearLayout169.class);
    target.mBackground = finder.findRequiredView(source, R.id.broadcast_background, "field 'mBackground'");
    target.mSurfaceView = finder.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mSound = finder.findRequiredViewAsType(source, R.id.sound, "field 'mSound'", ImageView.class);
    target.mFullScreen = finder.findRequiredViewAsType(source, R.id.full_screen, "field 'mFullScreen'", ImageView.class);
    // The three_dots view is both stored in mThreeDots and used as a click target.
    view2131296762 = finder.findRequiredView(source, R.id.three_dots, "field 'mThreeDots' and method 'dots'");
    target.mThreeDots = view2131296762;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap triggers
    // dots() once.
    view2131296762.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dots();
      }
    });
    target.mHintContainer = finder.findRequiredView(source, R.id.hint_container, "field 'mHintContainer'");
    // Optional lookups leave the field null when the layout has no such view, so the fragment must
    // null-check mCollapsingToolbarLayout and mNativeBannerView.
    target.mCollapsingToolbarLayout = finder.findOptionalViewAsType(source, R.id.live_collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mNativeBannerView = finder.findOptionalViewAsType(source, R.id.ad_live, "field 'mNativeBannerView'", AdView.class);
    // This view gets no field and is bound only for its click handler.
    view2131296763 = finder.findRequiredView(source, R.id.three_dots_hint, "method 'threeDotsHints'");
    view2131296763.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeDotsHints();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoButton = null;
    target.mVideoProgressBar = null;
    target.mVideoActions = null;
    target.mVideoError = null;
    target.mVideoHolder = null;
    target.mVideoHolderHolder = null;
    target.mBackground = null;
    target.mSurfaceView = null;
    target.mSound = null;
    target.mFullScreen = null;
    target.mThreeDots = null;
    target.mHintContainer = null;
    target.mCollapsingToolbarLayout = null;
    target.mNativeBannerView = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the fragment.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;

    this.target = null;
  }
}
