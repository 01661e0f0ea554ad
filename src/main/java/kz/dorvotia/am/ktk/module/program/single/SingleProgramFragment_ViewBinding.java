/*
 * Connects SingleProgramFragment's view fields to the views of its layout and releases them again.
 * The constructor looks up each view by id in the given source and assigns it to the matching
 * field on the target, failing if a required view is missing. unbind sets the same fields back to
 * null and drops its reference to the target.
 */
package kz.dorvotia.am.ktk.module.program.single;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yandex.mobile.ads.AdView;

import kz.dorvotia.am.ktk.R;

public class SingleProgramFragment_ViewBinding<T extends SingleProgramFragment> implements Unbinder {
  protected T target;

  public SingleProgramFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used only in the error message Butter Knife builds when a lookup
    // fails.
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgramContainer = finder.findRequiredViewAsType(source, R.id.program_container, "field 'mProgramContainer'", ViewGroup.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPreview = finder.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", ImageView.class);
    target.mDescription = finder.findRequiredViewAsType(source, R.id.program_description, "field 'mDescription'", TextView.class);
    target.mPreviewDescriptionContainer = finder.findRequiredViewAsType(source, R.id.preview_description_container, "field 'mPreviewDescriptionContainer'", LinearLayout.class);
    target.mSeasonContainer = finder.findRequiredViewAsType(source, R.id.season_container, "field 'mSeasonContainer'", ViewGroup.class);
    // mError is looked up without a type, so any view class is accepted for it.
    target.mError = finder.findRequiredView(source, R.id.error, "field 'mError'");
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mCollapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mNativeBannerView = finder.findRequiredViewAsType(source, R.id.ad_program, "field 'mNativeBannerView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;
    target.mProgramContainer = null;
    target.mTitle = null;
    target.mPreview = null;
    target.mDescription = null;
    target.mPreviewDescriptionContainer = null;
    target.mSeasonContainer = null;
    target.mError = null;
    target.mScrollView = null;
    target.mCollapsingToolbarLayout = null;
    target.mNativeBannerView = null;

    this.target = null;
  }
}
