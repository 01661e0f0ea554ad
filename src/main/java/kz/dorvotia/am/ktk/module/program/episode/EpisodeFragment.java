/*
 * Shows one program episode, with a video player and the episode's data on top and the program's
 * episode lists below, driven by a presenter. onViewCreated lays the page out for the orientation
 * and asks the presenter for data. The presenter answers through the onProgramLoad methods, the
 * text setters and initVideoView, which rebuilds the PlayerActions for each episode.
 * onProgramLoadFinished replaces the child list fragments, and a tap in a list returns through
 * onSelectEpisode, which updates the shared EpisodeLoader and asks the presenter for the new
 * episode. Playback is paused and the media service stopped in onStop and on episode switches
 * unless background play is on.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import activitystarter.Arg;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.common.BaseActivity;
import kz.dorvotia.am.ktk.common.BasePresenterFragment;
import kz.dorvotia.am.ktk.common.IBackPressFragment;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.RCodes;
import kz.dorvotia.am.ktk.core.event.MediaPlayerServiceStoppedEvent;
import kz.dorvotia.am.ktk.core.event.SetSelectedEpisodeEvent;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;
import kz.dorvotia.am.ktk.module.media.MediaPlayerService;
import kz.dorvotia.am.ktk.module.media.PlayUrl;
import kz.dorvotia.am.ktk.module.player.FadeListener;
import kz.dorvotia.am.ktk.module.player.PlayerActions;
import kz.dorvotia.am.ktk.module.program.single.list.EpisodeListFragmentStarter;
import kz.dorvotia.am.ktk.util.AndroidUtil;
import kz.dorvotia.am.ktk.util.AppUtil;
import kz.dorvotia.am.ktk.util.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Episode page: the player and the episode's data on top, the program's episode lists below. A
 * tap in the lists switches the episode in place; phone landscape shows the player alone.
 */
public class EpisodeFragment extends BasePresenterFragment<EpisodeContract.Presenter>
        implements EpisodeContract.View, EpisodeListener, SurfaceHolder.Callback, FadeListener, IBackPressFragment {

    /**
     * Public because EpisodeListFragment reads the shown episode from it; it is kept up to date
     * with the episode on screen.
     */
    @Arg
    public EpisodeLoader episodeLoader;

    @Arg
    Class menuClass;

    /**
     * Read once in onViewCreated to hide or show the program title.
     */
    @Arg
    boolean hideTitle;

    /**
     * With the loader's project id, this decides the forProjects flag passed to every list.
     */
    @Arg
    boolean showLastProjects;

    /**
     * Optional filters, forwarded unchanged to each episode list built in onProgramLoadFinished.
     */
    @Arg(optional = true)
    String mSearchQuery;

    @Arg(optional = true)
    Date mStartDate;

    @Arg(optional = true)
    Date mEndDate;

    @Inject
    ImageLoader mImageLoader;

    /**
     * Registered in onViewCreated and unregistered in onDestroy. It brings in
     * MediaPlayerServiceStoppedEvent and carries SetSelectedEpisodeEvent out.
     */
    @Inject
    EventBus mEventBus;

    @BindView(R.id.program_title)
    protected TextView mProgramTitle;
    @BindView(R.id.episode_title)
    protected TextView mEpisodeTitle;
    @BindView(R.id.date)
    protected TextView mEpisodeDate;
    @BindView(R.id.hits)
    protected TextView mEpisodeHits;
    @BindView(R.id.program_description)
    protected TextView mDescription;
    @BindView(R.id.description_container)
    protected View mDescriptionContainer;
    @BindView(R.id.arrow)
    protected View mArrow;
    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;
    @BindView(R.id.no_available_releases)
    protected TextView mNoAvailableReleases;
    @BindView(R.id.program_preview)
    protected ImageView mPreview;
    @BindView(R.id.concrete_news_video)
    protected SurfaceView mSurfaceView;
    @BindView(R.id.concrete_news_video_progress_bar)
    protected View mVideoProgressBar;
    @BindView(R.id.concrete_news_video_holder)
    protected View mVideoHolder;
    @BindView(R.id.concrete_news_video_button)
    protected ImageView mButton;
    @BindView(R.id.concrete_news_video_error)
    protected View mVideoError;
    @BindView(R.id.concrete_news_video_actions)
    protected View mVideoActions;
    @BindView(R.id.concrete_news_video_duration)
    protected TextView mVideoDuration;
    @BindView(R.id.concrete_news_video_current_time)
    protected TextView mVideoCurrentTime;
    @BindView(R.id.concrete_news_video_seekbar)
    protected SeekBar mVideoSeekbar;
    @BindView(R.id.full_screen)
    protected ImageView mFullScreen;
    @BindView(R.id.concrete_news_video_holder_holder)
    protected View mVideoHolderHolder;
    @BindView(R.id.concrete_news_time_container)
    protected View mTimeContainer;
    @BindView(R.id.news_container)
    protected LinearLayout mNewsContainer;
    @BindView(R.id.preview_description_container)
    protected LinearLayout mPreviewDescriptionContainer;
    @BindView(R.id.top_description_container)
    protected View mTopDescriptionContainer;
    @BindView(R.id.in_this_episode)
    protected View mInThisEpisode;
    @BindView(R.id.season_container)
    protected ViewGroup mSeasonContainer;
    @BindView(R.id.error)
    protected View mError;
    @BindView(R.id.collapsing_toolbar_layout)
    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.ad_episode)
    protected AdView mNativeBannerView;
    @BindView(R.id.three_dots)
    protected View mThreeDots;

    /**
     * Found by id in onViewCreated rather than bound. It is hidden while loading, on error and in
     * phone landscape.
     */
    private View mSeasonsScrollView;

    /**
     * Player for the shown episode, replaced on each initVideoView call and null until the first
     * one.
     */
    private PlayerActions mPlayerActions;

    /**
     * Set when an episode is tapped in the lists, so its video starts as soon as it is set up.
     */
    private boolean mStartPlayWhenReady;

    /**
     * Set by setDescription and read again by chooseWhatToShow, so rotation can restore the
     * description rows.
     */
    private boolean mHasDescription;

    /**
     * Toggled by inThisEpisode and never reset on episode switches, so the next episode's
     * description opens if the last one was open.
     */
    private boolean mDescriptionOpen;

    /**
     * The lists lie in a scroll view: an open list gets the page's height.
     */
    private final FragmentManager.FragmentLifecycleCallbacks mSeasonListSizer = AndroidUtil.listHeightSizer(this::getView);

    public EpisodeFragment() {
    }

    /**
     * With background play switched off, the next onStop or releasePlayer pauses this player and
     * stops the service as usual.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayerServiceStoppedEvent(MediaPlayerServiceStoppedEvent event) {
        // Only the player whose tag matches the stopped service turns off background play.
        if (mPlayerActions != null && mPlayerActions.generateTag() != null && mPlayerActions.generateTag().equals(event.getPlayTag())) {
            mPlayerActions.setEnableBackgroundPlay(false);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_episode;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    protected void attachViewForPresenter(EpisodeContract.Presenter presenter) {
        // The presenter gets the same EpisodeLoader instance that onSelectEpisode and
        // onProgramLoadFinished update.
        presenter.attachView(this);
        presenter.attachEpisodeLoader(episodeLoader);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any list is added, so each list added later gets the sizer; false
        // limits it to direct children of this child manager.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(mSeasonListSizer, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSeasonsScrollView = view.findViewById(R.id.seasons_scroll_view);
        // SRC_ATOP keeps the thumb's shape and replaces its colour with the red resource.
        mVideoSeekbar.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.red), PorterDuff.Mode.SRC_ATOP);
        mProgramTitle.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        // Surface callbacks can come before the player exists; initVideoView builds it later.
        mSurfaceView.getHolder().addCallback(this);

        mNativeBannerView.setBlockId("YOUR_AD_BLOCK_ID");
        mNativeBannerView.setAdSize(AdSize.BANNER_320x50);
        mNativeBannerView.loadAd(AppUtil.generateAdRequest());

        // Lays out for the orientation the view is created in, before any data has arrived.
        chooseWhatToShow(isLandscape());

        // The guard avoids a second registration when only the view is recreated.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        // Starts the load; the presenter reports back through the onProgramLoad methods and the
        // setters below.
        mPresenter.updateData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The views are not bound here while the fragment has no view, so the layout is left alone
        // then.
        if (mNewsContainer != null) {
            chooseWhatToShow(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Phone landscape shows the player alone over the whole page; tablet landscape puts the
     * episode data beside the player; portrait stacks everything.
     */
    private void chooseWhatToShow(boolean landscape) {
        // Example: phone landscape gives fullScreen true and sideBySide false, tablet landscape
        // the reverse, and portrait gives false for both.
        boolean fullScreen = landscape && !mIsTablet;
        boolean sideBySide = landscape && mIsTablet;
        mPreviewDescriptionContainer.setOrientation(sideBySide ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Side by side, the player and the data split the width 1.4 to 1, so the player gets about
        // 58% of it.
        setWeight(mVideoHolderHolder, sideBySide, 1.4f);
        setWeight(mTopDescriptionContainer, sideBySide, 1f);

        mTopDescriptionContainer.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        // On leaving full screen the description rows come back only if the episode has a
        // description, and the text only if it was left open.
        mInThisEpisode.setVisibility(!fullScreen && mHasDescription ? View.VISIBLE : View.GONE);
        mDescriptionContainer.setVisibility(!fullScreen && mHasDescription && mDescriptionOpen ? View.VISIBLE : View.GONE);
        mSeasonsScrollView.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        // Lifts the time bar off the screen edge, as on the news player.
        ((ViewGroup.MarginLayoutParams) mTimeContainer.getLayoutParams()).bottomMargin = fullScreen ? AndroidUtil.dpToPxInt(8) : 0;

        // The header must not scroll away while it is the whole page.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
        params.setScrollFlags(fullScreen ? 0 : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        mCollapsingToolbarLayout.setLayoutParams(params);
        // Expanded without animation, so the player is in full view at once.
        if (fullScreen) {
            ((AppBarLayout) mCollapsingToolbarLayout.getParent()).setExpanded(true, false);
        }

        ((BaseActivity) getActivity()).showToolbar(!fullScreen);
        // In full screen the window flag and hidden system bars go together. onFade hides the bars
        // again after the controls fade, and onStop shows them.
        if (fullScreen) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemUI();
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showSystemUI();
        }
        // Resized after each layout switch, because the player's width changes with orientation
        // and weight.
        sizeVideoHolder();
    }

    /**
     * Phone landscape, where the player takes the whole page.
     */
    private boolean isFullScreen() {
        // Reads the current orientation, unlike chooseWhatToShow, which takes it from its caller.
        return isLandscape() && !mIsTablet;
    }

    /**
     * Side by side, a width of 0 with a weight lets the parent share space by weight. Stacked, the
     * view fills the width and a weight of 0 gives it no extra share.
     */
    private static void setWeight(View view, boolean sideBySide, float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = sideBySide ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
        params.weight = sideBySide ? weight : 0;
    }

    /**
     * The player is 16:9 of its width, or the page's height in phone landscape. Sizes are known
     * only once the new layout is done.
     */
    private void sizeVideoHolder() {
        AndroidUtil.runOnDrawn(mVideoHolderHolder, () -> {
            // The callback can run after the view is gone, and then there is nothing to size.
            if (mVideoHolder == null || getView() == null) {
                return;
            }
            // Example: a 360 px wide holder gives 360 * 9 / 16 = 202 px, with integer division
            // dropping the .5.
            mVideoHolder.getLayoutParams().height = isFullScreen() ? getView().getHeight() : mVideoHolderHolder.getWidth() * 9 / 16;
            mVideoHolder.requestLayout();
            if (mPlayerActions != null) {
                mPlayerActions.setVideoSize();
            }
        });
    }

    @Override
    public void onProgramLoadStarted() {
        // Only the spinner shows while loading; onProgramLoadFinished or onProgramLoadError
        // restores the rest.
        mNewsContainer.setVisibility(View.GONE);
        mSeasonsScrollView.setVisibility(View.GONE);
        mError.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgramLoadFinished(FullProgram program, Episode episode) {
        mProgressBar.setVisibility(View.GONE);
        mError.setVisibility(View.GONE);
        mNewsContainer.setVisibility(View.VISIBLE);
        // In phone landscape the lists stay hidden, as chooseWhatToShow also does.
        mSeasonsScrollView.setVisibility(isFullScreen() ? View.GONE : View.VISIBLE);
        // The player had no width while it was hidden.
        sizeVideoHolder();
        // Remembered so the lists do not pick their first episode in its place.
        if (episode != null) {
            episodeLoader.setEpisode(episode);
        }
        // A program without episodes shows the no-releases text and adds no lists.
        if (!program.isHasEpisodes()) {
            disableEpisodes();
            return;
        }
        mNoAvailableReleases.setVisibility(View.GONE);
        mSeasonContainer.setVisibility(View.VISIBLE);

        // Lists are built for projects when the caller asked for last projects or the loader
        // carries a project id.
        boolean forProjects = showLastProjects || episodeLoader.isWithProjectId();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Lists restored with the fragment's state are replaced by fresh ones for the loaded program.
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.remove(fragment);
        }
        List<FullProgram.Season> seasons = program.getSeasons();
        // Example: no seasons gives one list with true in the fourth argument; three seasons give
        // three lists, and only the first gets true.
        if (seasons == null || seasons.isEmpty()) {
            // The latest episodes, with the shown one selected.
            transaction.add(R.id.season_container, EpisodeListFragmentStarter.newInstance(program, null, episode, true,
                    forProjects, mSearchQuery, mStartDate, mEndDate));
        } else {
            // Which season holds the shown episode is unknown: each list pages until it finds it or
            // its pages end.
            for (int i = 0; i < seasons.size(); i++) {
                transaction.add(R.id.season_container, EpisodeListFragmentStarter.newInstance(program, seasons.get(i), episode, i == 0,
                        forProjects, mSearchQuery, mStartDate, mEndDate));
            }
        }
        // The program can arrive after the state was saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onProgramLoadError() {
        // Leaves only the error view; nothing here retries the load.
        mProgressBar.setVisibility(View.GONE);
        mNewsContainer.setVisibility(View.GONE);
        mSeasonsScrollView.setVisibility(View.GONE);
        mError.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableEpisodes() {
        // Also part of the view contract, so the presenter can call it as well as
        // onProgramLoadFinished.
        mSeasonContainer.setVisibility(View.GONE);
        mNoAvailableReleases.setVisibility(View.VISIBLE);
    }

    @Override
    public void initVideoView(Episode episode) {
        // The previous episode's player is released before its views are handed to a new one.
        releasePlayer();
        mPlayerActions = new PlayerActions(
                mImageLoader,
                getActivity(),
                mSurfaceView,
                mVideoHolder,
                mVideoActions,
                mButton,
                mVideoProgressBar,
                mVideoError,
                mVideoSeekbar,
                mVideoCurrentTime,
                mVideoDuration,
                mFullScreen,
                null,
                null
        );
        mPlayerActions.setSizeView(mVideoHolder);
        mPlayerActions.setFadeListener(this);
        String path = episode.getVideoFilePath();
        boolean hasVideo = !TextUtils.isEmpty(path);
        // The three-dots menu follows the controls' visibility, but only for an episode with a
        // video file; hasVideo is captured once per player.
        mPlayerActions.setPlayerActionsChangeListener(visible -> mThreeDots.setVisibility(hasVideo && visible ? View.VISIBLE : View.GONE));

        // The poster loads for each episode, with or without video. The surface, error and spinner
        // stay hidden until play starts.
        mImageLoader.downloadInto(episode.getPoster(), mPreview);
        mSurfaceView.setVisibility(View.GONE);
        mVideoError.setVisibility(View.GONE);
        mVideoProgressBar.setVisibility(View.GONE);
        mThreeDots.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        // With no video path there is no play button, and nothing more is set up on the player.
        if (!hasVideo) {
            mButton.setVisibility(View.GONE);
            return;
        }
        PlayUrl playUrl = new PlayUrl(path);
        // The player can fail here with a native library linking error on some devices.
        try {
            mPlayerActions.setPath(path, playUrl);
        } catch (UnsatisfiedLinkError error) {
            logger.error("player", error);
            mButton.setVisibility(View.GONE);
            // Without a usable player the play button stays hidden, the user gets a dialog, and
            // the rest of the setup is skipped.
            new AlertDialog.Builder(getActivity()).setMessage(R.string.error_videoCannotBePlayedOnYourDevice).setPositiveButton(R.string.dialog_ok, null).show();
            return;
        }
        mVideoActions.setVisibility(View.VISIBLE);
        mButton.setVisibility(View.VISIBLE);
        // Showing the surface makes it get created, and surfaceCreated then hands the holder to
        // the player started here.
        mButton.setOnClickListener(v -> {
            mSurfaceView.setVisibility(View.VISIBLE);
            mPlayerActions.start();
        });
        if (MediaPlayerService.getService() != null && playUrl.equals(SApplication.get().getCurrentPlayTag())) {
            // The background service plays this episode: the new surface takes its player over.
            mSurfaceView.setVisibility(View.VISIBLE);
        } else if (mStartPlayWhenReady) {
            // Auto-play after a list tap simulates the button click, so both paths run the same
            // code.
            mButton.performClick();
        }
        // Cleared here once it has been acted on.
        mStartPlayWhenReady = false;
    }

    /**
     * Stops playback and the media service unless background play is on, then releases the player.
     * A second call does nothing because the field is now null.
     */
    private void releasePlayer() {
        if (mPlayerActions != null) {
            if (!mPlayerActions.isBackgroundPlayEnabled()) {
                mPlayerActions.pause();
                MediaPlayerService.stopService("EpisodeFragment releasePlayer");
            }
            mPlayerActions.release(true);
            mPlayerActions = null;
        }
    }

    @Override
    public void setProgramTitle(String title) {
        mProgramTitle.setText(title);
    }

    @Override
    public void setEpisodeTitle(String title) {
        mEpisodeTitle.setText(title);
        // An empty title hides the line instead of leaving a blank gap.
        mEpisodeTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDescription(String description) {
        // Example: null or "" makes mHasDescription false and clears the text; otherwise the HTML
        // is rendered through Html.fromHtml.
        mHasDescription = !TextUtils.isEmpty(description);
        mDescription.setText(mHasDescription ? Html.fromHtml(description) : "");
        // Full screen keeps both hidden; chooseWhatToShow brings them back on rotation.
        mInThisEpisode.setVisibility(mHasDescription && !isFullScreen() ? View.VISIBLE : View.GONE);
        mDescriptionContainer.setVisibility(mHasDescription && mDescriptionOpen && !isFullScreen() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEpisodeHits(int hits) {
        mEpisodeHits.setText(String.valueOf(hits));
    }

    @Override
    public void setEpisodeDate(Date date) {
        mEpisodeDate.setText(DateUtils.getFormattedDate(date));
    }

    /**
     * A list tap switches the episode in place and starts it; the first episode picked by a list
     * for a page without one is only shown.
     */
    @Override
    public void onSelectEpisode(FullProgram fullProgram, Episode episode, boolean autoPlay) {
        // Set first, so the presenter and EpisodeListFragment both see the new episode through the
        // shared loader.
        episodeLoader.setEpisode(episode);
        mStartPlayWhenReady = autoPlay;
        mPresenter.showInfo(fullProgram, episode);
        // Posts the id of the newly shown episode on the bus.
        mEventBus.post(new SetSelectedEpisodeEvent(episode.getId()));
        ((AppBarLayout) mCollapsingToolbarLayout.getParent()).setExpanded(true);
    }

    /**
     * Opens or folds the episode's description.
     */
    protected void inThisEpisode() {
        // The new state comes from the container's visibility, not from the flag. Example: a
        // container hidden by full screen counts as closed, so a tap opens it.
        mDescriptionOpen = mDescriptionContainer.getVisibility() != View.VISIBLE;
        mDescriptionContainer.setVisibility(mDescriptionOpen ? View.VISIBLE : View.GONE);
        // The arrow turns 180 degrees while the description is open.
        mArrow.setRotation(mDescriptionOpen ? 180 : 0);
    }

    /**
     * The player menu; its radio result comes back in onActivityResult through the target
     * fragment.
     */
    protected void autoPlayMenu() {
        // There is no menu until a player exists.
        if (mPlayerActions == null) {
            return;
        }
        EpisodeDialog episodeDialog = EpisodeDialogStarter.newInstance(mPlayerActions.isBackgroundPlayEnabled());
        // The target fragment and request code route the dialog's result to onActivityResult
        // below.
        episodeDialog.setTargetFragment(this, RCodes.AUTO_PLAY_DIALOG);
        episodeDialog.show(getFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: a RESULT_RADIO answer flips background play, on to off or off to on; any other
        // result goes to the base class.
        if (requestCode == RCodes.AUTO_PLAY_DIALOG && resultCode == EpisodeDialog.RESULT_RADIO && mPlayerActions != null) {
            mPlayerActions.setEnableBackgroundPlay(!mPlayerActions.isBackgroundPlayEnabled());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A surface created before the player exists is ignored. The player gets a holder the next
        // time the surface is created or changed.
        if (mPlayerActions != null) {
            mPlayerActions.setSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mPlayerActions != null) {
            mPlayerActions.setSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onFade() {
        // The fade can come after the fragment is detached.
        if (getContext() != null && isFullScreen()) {
            hideSystemUI();
        }
    }

    /**
     * In phone landscape Back turns the screen back to portrait.
     */
    @Override
    public boolean backPressHandled() {
        // Outside phone landscape, or with no player, Back is left to the activity.
        if (isFullScreen() && mPlayerActions != null) {
            mPlayerActions.changeScreenOrientation();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the application while this fragment is started; onStop clears the mark.
        getSApplication().setHasActiveFragmentWithPlayer(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        getSApplication().setHasActiveFragmentWithPlayer(false);
        // Playback stops with the screen unless background play is on.
        if (mPlayerActions != null && !mPlayerActions.isBackgroundPlayEnabled()) {
            mPlayerActions.pause();
            MediaPlayerService.stopService("EpisodeFragment onStop");
        }
        // The system bars come back whenever the screen is left, even from full screen.
        showSystemUI();
    }

    @Override
    public void onDestroy() {
        // Unregistered here and not with the view, which matches the isRegistered guard used when
        // the view is recreated.
        mEventBus.unregister(this);
        if (mPlayerActions != null) {
            // Unlike releasePlayer, nothing is paused and no service is stopped here; onStop has
            // already handled that.
            mPlayerActions.release(true);
        }
        super.onDestroy();
    }
}
