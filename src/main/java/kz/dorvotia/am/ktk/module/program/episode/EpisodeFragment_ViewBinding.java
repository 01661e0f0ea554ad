/*
 * Looks up the episode screen's views in a source object through a ButterKnife Finder, stores them
 * in the fields of the target fragment, and wires two of them to fragment methods through
 * debouncing click listeners. The constructor does all the binding at once. unbind later reverses
 * it: it clears every field, detaches both listeners and drops the target, so it can run only once
 * per instance. The two clickable views are also held here so that their listeners can still be
 * removed after the target's fields are nulled.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yandex.mobile.ads.AdView;

import kz.dorvotia.am.ktk.R;

public class EpisodeFragment_ViewBinding<T extends EpisodeFragment> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind, so a null value means the bindings
     * are already cleared; unbind checks this first.
     */
    protected T target;

    /**
     * Kept apart from target.mThreeDots so unbind can still reach the view to remove its listener
     * once the fragment field is null.
     */
    private View viewThreeDots;

    /**
     * Held for the same reason as viewThreeDots: unbind needs it to detach the inThisEpisode
     * listener.
     */
    private View viewInThisEpisode;

    /**
     * Every lookup is a required one, so a missing id or a view of the wrong class stops binding
     * with an exception. The quoted description names the field, and for clickable views also the
     * method, so that error message points at the binding that failed.
     */
    public EpisodeFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class, so the layout must supply a
        // TextView for this id.
        target.mProgramTitle = finder.findRequiredViewAsType(source, R.id.program_title, "field 'mProgramTitle'", TextView.class);
        target.mEpisodeTitle = finder.findRequiredViewAsType(source, R.id.episode_title, "field 'mEpisodeTitle'", TextView.class);
        target.mEpisodeDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mEpisodeDate'", TextView.class);
        target.mEpisodeHits = finder.findRequiredViewAsType(source, R.id.hits, "field 'mEpisodeHits'", TextView.class);
        target.mDescription = finder.findRequiredViewAsType(source, R.id.program_description, "field 'mDescription'", TextView.class);
        // Plain findRequiredView returns an untyped View, so the target fields filled this way
        // only need View-level access.
        target.mDescriptionContainer = finder.findRequiredView(source, R.id.description_container, "field 'mDescriptionContainer'");
        target.mArrow = finder.findRequiredView(source, R.id.arrow, "field 'mArrow'");
        target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoAvailableReleases = finder.findRequiredViewAsType(source, R.id.no_available_releases, "field 'mNoAvailableReleases'", TextView.class);
        target.mPreview = finder.findRequiredViewAsType(source, R.id.program_preview, "field 'mPreview'", ImageView.class);
        target.mSurfaceView = finder.findRequiredViewAsType(source, R.id.concrete_news_video, "field 'mSurfaceView'", SurfaceView.class);
        target.mVideoProgressBar = finder.findRequiredView(source, R.id.concrete_news_video_progress_bar, "field 'mVideoProgressBar'");
        target.mVideoHolder = finder.findRequiredView(source, R.id.concrete_news_video_holder, "field 'mVideoHolder'");
        target.mButton = finder.findRequiredViewAsType(source, R.id.concrete_news_video_button, "field 'mButton'", ImageView.class);
        target.mVideoError = finder.findRequiredView(source, R.id.concrete_news_video_error, "field 'mVideoError'");
        target.mVideoActions = finder.findRequiredView(source, R.id.concrete_news_video_actions, "field 'mVideoActions'");
        target.mVideoDuration = finder.findRequiredViewAsType(source, R.id.concrete_news_video_duration, "field 'mVideoDuration'", TextView.class);
        target.mVideoCurrentTime = finder.findRequiredViewAsType(source, R.id.concrete_news_video_current_time, "field 'mVideoCurrentTime'", TextView.class);
        target.mVideoSeekbar = finder.findRequiredViewAsType(source, R.id.concrete_news_video_seekbar, "field 'mVideoSeekbar'", SeekBar.class);
        target.mFullScreen = finder.findRequiredViewAsType(source, R.id.full_screen, "field 'mFullScreen'", ImageView.class);
        target.mVideoHolderHolder = finder.findRequiredView(source, R.id.concrete_news_video_holder_holder, "field 'mVideoHolderHolder'");
        target.mTimeContainer = finder.findRequiredView(source, R.id.concrete_news_time_container, "field 'mTimeContainer'");
        target.mNewsContainer = finder.findRequiredViewAsType(source, R.id.news_container, "field 'mNewsContainer'", LinearLayout.class);
        target.mPreviewDescriptionContainer = finder.findRequiredViewAsType(source, R.id.preview_description_container, "field 'mPreviewDescriptionContainer'", LinearLayout.class);
        target.mTopDescriptionContainer = finder.findRequiredView(source, R.id.top_description_container, "field 'mTopDescriptionContainer'");
        // One lookup serves both the field and the click handler, so the view is fetched once and
        // reused for both.
        viewInThisEpisode = finder.findRequiredView(source, R.id.in_this_episode, "field 'mInThisEpisode' and method 'inThisEpisode'");
        target.mInThisEpisode = viewInThisEpisode;
        // The debouncing listener ignores taps that arrive before a previous click has been
        // handled, so a quick double tap calls inThisEpisode once.
        viewInThisEpisode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Uses the captured constructor parameter, not this.target, so the call does not
                // depend on the field that unbind nulls.
                target.inThisEpisode();
            }
        });
        target.mSeasonContainer = finder.findRequiredViewAsType(source, R.id.season_container, "field 'mSeasonContainer'", ViewGroup.class);
        target.mError = finder.findRequiredView(source, R.id.error, "field 'mError'");
        target.mCollapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // The ad banner is bound like any other view, so the layout must contain an AdView with
        // this id.
        target.mNativeBannerView = finder.findRequiredViewAsType(source, R.id.ad_episode, "field 'mNativeBannerView'", AdView.class);
        viewThreeDots = finder.findRequiredView(source, R.id.three_dots, "field 'mThreeDots' and method 'autoPlayMenu'");
        target.mThreeDots = viewThreeDots;
        // Same debouncing wiring as the inThisEpisode view, here calling autoPlayMenu.
        viewThreeDots.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.autoPlayMenu();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field releases the fragment's references to the old view hierarchy once the
        // bindings are dropped.
        target.mProgramTitle = null;
        target.mEpisodeTitle = null;
        target.mEpisodeDate = null;
        target.mEpisodeHits = null;
        target.mDescription = null;
        target.mDescriptionContainer = null;
        target.mArrow = null;
        target.mProgressBar = null;
        target.mNoAvailableReleases = null;
        target.mPreview = null;
        target.mSurfaceView = null;
        target.mVideoProgressBar = null;
        target.mVideoHolder = null;
        target.mButton = null;
        target.mVideoError = null;
        target.mVideoActions = null;
        target.mVideoDuration = null;
        target.mVideoCurrentTime = null;
        target.mVideoSeekbar = null;
        target.mFullScreen = null;
        target.mVideoHolderHolder = null;
        target.mTimeContainer = null;
        target.mNewsContainer = null;
        target.mPreviewDescriptionContainer = null;
        target.mTopDescriptionContainer = null;
        target.mInThisEpisode = null;
        target.mSeasonContainer = null;
        target.mError = null;
        target.mCollapsingToolbarLayout = null;
        target.mNativeBannerView = null;
        target.mThreeDots = null;

        // Listeners are detached through the retained view references, because the matching target
        // fields were already nulled above.
        viewInThisEpisode.setOnClickListener(null);
        viewInThisEpisode = null;
        viewThreeDots.setOnClickListener(null);
        viewThreeDots = null;

        // Cleared last, so the null check at the top of unbind catches any repeated call.
        this.target = null;
    }
}
