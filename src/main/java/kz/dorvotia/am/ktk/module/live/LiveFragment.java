/*
 * Asks the presenter for the live stream urls and, once they arrive, builds a PlayerActions around
 * the surface and controls. It prepares either the url the MediaPlayerService is already playing
 * or the one matching the saved quality. LiveDialog results come back through onActivityResult to
 * switch quality or toggle background (radio) play, and a MediaPlayerServiceStoppedEvent on the
 * EventBus turns radio mode off. chooseWhatToShow switches between the portrait layout, with
 * schedule and banner, and a full-screen player. onStop and onDestroyView pause, stop or hand over
 * the stream depending on radio mode, and give the activity back its toolbar, window flags and
 * orientation.
 */
package kz.dorvotia.am.ktk.module.live;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseActivity;
import kz.dorvotia.am.ktk.common.BasePresenterFragment;
import kz.dorvotia.am.ktk.common.IBackPressFragment;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.common.ui.LinearLayout169;
import kz.dorvotia.am.ktk.core.RCodes;
import kz.dorvotia.am.ktk.core.event.MediaPlayerServiceStoppedEvent;
import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.server.model.LiveUrl;
import kz.dorvotia.am.ktk.core.server.model.VideoQuality;
import kz.dorvotia.am.ktk.module.media.LivePlayUrl;
import kz.dorvotia.am.ktk.module.media.MediaPlayerService;
import kz.dorvotia.am.ktk.module.media.PlayUrl;
import kz.dorvotia.am.ktk.module.player.OrientationChangeListener;
import kz.dorvotia.am.ktk.module.player.PlayerActions;
import kz.dorvotia.am.ktk.module.tvprogram.TvProgramFragmentStarter;
import kz.dorvotia.am.ktk.util.AndroidUtil;
import kz.dorvotia.am.ktk.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The live broadcast: the stream player on top and today's schedule under it. Landscape turns the
 * player full screen. The quality and the radio mode are chosen in LiveDialog.
 */
public class LiveFragment extends BasePresenterFragment<LiveContract.Presenter>
        implements LiveContract.View, SurfaceHolder.Callback, IBackPressFragment {

    /**
     * The last chosen VideoQuality; the stream of that quality is picked when the urls load.
     */
    private static final String KEY_LIVE_QUALITY = "KEY_LIVE_QUALITY";

    /**
     * Registered in onViewCreated and unregistered in onDestroyView.
     */
    @Inject
    EventBus mEventBus;

    @Inject
    ImageLoader mImageLoader;

    /**
     * Holds the chosen quality under KEY_LIVE_QUALITY.
     */
    @Inject
    SettingsInteractor mSettingsInteractor;

    @Inject
    HintInteractor mHintInteractor;

    @BindView(R.id.broadcast_button)
    protected ImageView mVideoButton;
    @BindView(R.id.broadcast_progress_bar)
    protected View mVideoProgressBar;
    @BindView(R.id.broadcast_video_actions)
    protected View mVideoActions;
    @BindView(R.id.broadcast_video_error)
    protected TextView mVideoError;
    @BindView(R.id.broadcast_video_holder)
    protected View mVideoHolder;
    /**
     * chooseWhatToShow sets its width to fit the player to the screen in landscape.
     */
    @BindView(R.id.broadcast_video_holder_holder)
    protected LinearLayout169 mVideoHolderHolder;
    /**
     * Hidden, with the surface shown, when playback starts or a running stream is adopted.
     */
    @BindView(R.id.broadcast_background)
    protected View mBackground;
    @BindView(R.id.surface_view)
    protected SurfaceView mSurfaceView;
    @BindView(R.id.sound)
    protected ImageView mSound;
    @BindView(R.id.full_screen)
    protected ImageView mFullScreen;
    @BindView(R.id.three_dots)
    protected View mThreeDots;
    /**
     * Hidden by a tap on itself or on the three_dots_hint view.
     */
    @BindView(R.id.hint_container)
    protected View mHintContainer;
    /**
     * Optional binding; it stays null when fragment_live has no such view.
     */
    @Nullable
    @BindView(R.id.live_collapsing_toolbar_layout)
    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Nullable
    @BindView(R.id.ad_live)
    protected AdView mNativeBannerView;

    /**
     * Null until a usable url list arrives and again after onDestroyView; the callbacks that can
     * come earlier or later check it.
     */
    private PlayerActions mPlayerActions;

    /**
     * The last unblocked, non-empty list; it goes to LiveDialog and into each LivePlayUrl.
     */
    private LiveUrl.Wrapper mLiveUrls;

    /**
     * Set by setUrl even when the player rejects the url.
     */
    private LiveUrl mCurrentUrl;

    /**
     * Lets chooseWhatToShow show the banner again on return to portrait after it loaded in
     * landscape.
     */
    private boolean mAdLoaded;

    public LiveFragment() {
    }

    /**
     * Delivered on the main thread; only the stream this player tagged is affected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayerServiceStoppedEvent(MediaPlayerServiceStoppedEvent event) {
        // Radio mode ends with the service that played this stream.
        if (mPlayerActions != null && mPlayerActions.generateTag() != null
                && mPlayerActions.generateTag().equals(event.getPlayTag())) {
            mPlayerActions.setEnableBackgroundPlay(false);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    protected void attachViewForPresenter(LiveContract.Presenter presenter) {
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Surface events reach the player through surfaceCreated and surfaceChanged.
        mSurfaceView.getHolder().addCallback(this);
        // A tap anywhere on the hint overlay closes it.
        mHintContainer.setOnClickListener(v -> mHintContainer.setVisibility(View.GONE));

        // The child survives view recreation, so it is added only once.
        if (getChildFragmentManager().findFragmentById(R.id.live_tv_program) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.live_tv_program, TvProgramFragmentStarter.newInstance(true))
                    .commit();
        }

        if (mNativeBannerView != null) {
            mNativeBannerView.setVisibility(View.GONE);
            mNativeBannerView.setBlockId("YOUR_AD_BLOCK_ID");
            mNativeBannerView.setAdSize(AdSize.BANNER_320x50);
            mNativeBannerView.setAdEventListener(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    mAdLoaded = true;
                    // In landscape only the flag is set; chooseWhatToShow shows the banner later
                    // in portrait.
                    if (mNativeBannerView != null && !isLandscape()) {
                        mNativeBannerView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    // A failure is only logged, and the banner stays hidden.
                    logger.error("onAdFailedToLoad {}", adRequestError.getDescription());
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }
            });
            mNativeBannerView.loadAd(AppUtil.generateAdRequest());
        }

        // Applies the current orientation to the new view before anything loads.
        chooseWhatToShow(getResources().getConfiguration());

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }

        onLoadStarted();
        // The presenter answers through onUrlsLoaded or onLoadFailed.
        mPresenter.loadUrls();
    }

    private void onLoadStarted() {
        mVideoError.setVisibility(View.GONE);
        mVideoActions.setVisibility(View.GONE);
        mVideoProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUrlsLoaded(LiveUrl.Wrapper liveUrls) {
        mVideoProgressBar.setVisibility(View.GONE);
        // Blocked, missing and empty lists all show the same message, and mLiveUrls keeps its old
        // value.
        if (liveUrls.isBlocked() || liveUrls.getUrls() == null || liveUrls.getUrls().isEmpty()) {
            showVideoError(R.string.live_blocked);
            return;
        }
        mLiveUrls = liveUrls;

        // A new player is built each time urls arrive.
        mPlayerActions = new PlayerActions(mImageLoader, getActivity(), mSurfaceView, mVideoHolder, mVideoActions,
                mVideoButton, mVideoProgressBar, mVideoError, null, null, null, mFullScreen, null, null);
        // A live stream cannot be paused: the button stops it and plays it again from now.
        mPlayerActions.setMode(PlayerActions.MODE_RELEASE);
        mPlayerActions.setPlayButton(R.drawable.ic_play);
        mPlayerActions.setStopButton(R.drawable.ic_stop);
        mPlayerActions.setSoundView(mSound);
        mPlayerActions.setSizeView(mVideoHolder);
        mPlayerActions.setOrientationChangeListener(new OrientationChangeListener() {
            @Override
            public void onOrientationChanged(boolean isLandscape) {
                ((BaseActivity) getActivity()).showToolbar(!isLandscape);
            }

            @Override
            public boolean isLandscapeProcessed() {
                return false;
            }
        });

        // The stream the radio service still plays is adopted instead of being started again.
        PlayUrl playing = getSApplication().getCurrentPlayTag();
        // Adopts the stream only if the service is running, its tag is a LivePlayUrl, and that url
        // is in the new list; contains relies on LiveUrl's equals.
        boolean adopt = MediaPlayerService.getService() != null && playing instanceof LivePlayUrl
                && liveUrls.getUrls().contains(((LivePlayUrl) playing).getCurrent());
        LiveUrl url = adopt ? ((LivePlayUrl) playing).getCurrent() : chooseUrl(liveUrls);
        // After a failure setUrl has already shown the error, and no hint is offered.
        if (!setUrl(url)) {
            return;
        }
        if (adopt) {
            // The player takes the service's tag, and the surface is shown as if play had been
            // called, without calling start.
            mPlayerActions.setTag(playing);
            mBackground.setVisibility(View.GONE);
            mSurfaceView.setVisibility(View.VISIBLE);
        }

        // The radio hint appears only once a url has been prepared.
        mHintInteractor.showHintIfNeed(mHintContainer, HintInteractor.Hint.KEY_LIVE_RADIO);
    }

    @Override
    public void onLoadFailed() {
        mVideoProgressBar.setVisibility(View.GONE);
        showVideoError(R.string.live_load_error);
    }

    private void showVideoError(int textRes) {
        // The controls are hidden so the play button does not show next to the error.
        mVideoActions.setVisibility(View.GONE);
        mVideoError.setText(textRes);
        mVideoError.setVisibility(View.VISIBLE);
    }

    /**
     * The url of the last chosen quality, or the first one the server lists.
     */
    private LiveUrl chooseUrl(LiveUrl.Wrapper liveUrls) {
        // onUrlsLoaded has already checked that the list is not empty.
        LiveUrl first = liveUrls.getUrls().get(0);
        // If the first url has no quality, the saved choice is skipped.
        if (first.getQuality() == null) {
            return first;
        }
        // The first url's quality is the default, and urls are compared by reference with ==.
        // Example: with the list [SD, HD] and HD saved, HD is chosen; if HD were not in the list,
        // SD would be.
        VideoQuality quality = mSettingsInteractor.getSetting(KEY_LIVE_QUALITY, first.getQuality());
        return Stream.of(liveUrls.getUrls())
                .filter(liveUrl -> liveUrl.getQuality() == quality)
                .findFirst()
                .orElse(first);
    }

    /**
     * Prepares the player for the url and shows the play button; false when it cannot play here.
     */
    private boolean setUrl(LiveUrl url) {
        // Set before the attempt, so it names the url even when preparing fails.
        mCurrentUrl = url;
        try {
            mPlayerActions.setPath(url.getUrl(), new LivePlayUrl(url.getUrl(), mLiveUrls, url));
        } catch (UnsatisfiedLinkError | IllegalArgumentException error) {
            logger.error("player", error);
            showVideoError(R.string.error_videoCannotBePlayedOnYourDevice);
            // Both errors show the message in the player, and only a native library failure also
            // opens a dialog.
            if (error instanceof UnsatisfiedLinkError) {
                new AlertDialog.Builder(getActivity()).setMessage(R.string.error_videoCannotBePlayedOnYourDevice).setPositiveButton(R.string.dialog_ok, null).show();
            }
            return false;
        }
        mVideoActions.setVisibility(View.VISIBLE);
        mVideoButton.setVisibility(View.VISIBLE);
        mVideoButton.setImageResource(R.drawable.ic_play);
        // The button starts playback through play, which shows the surface first.
        mVideoButton.setOnClickListener(v -> play());
        return true;
    }

    private void play() {
        // The background goes before start, so the surface is visible.
        mBackground.setVisibility(View.GONE);
        mSurfaceView.setVisibility(View.VISIBLE);
        mPlayerActions.start();
    }

    /**
     * Switches to another quality; a playing stream goes on playing in the new one.
     */
    private void changeQuality(LiveUrl url) {
        // The choice is saved even when the url is already current; a url without a quality leaves
        // the saved value as it was.
        if (url.getQuality() != null) {
            mSettingsInteractor.setSetting(KEY_LIVE_QUALITY, url.getQuality());
        }
        // The same url again restarts nothing.
        if (url.equals(mCurrentUrl)) {
            return;
        }
        // Read before anything is torn down, so the new stream starts only if the old one was
        // playing.
        boolean playing = mPlayerActions.isPlaying();
        // A player handed over by the radio service is taken back before it is released.
        if (MediaPlayerService.getService() != null) {
            mPlayerActions.stopBackgroundPlay();
        }
        // If setUrl fails, its error stays and nothing plays.
        if (setUrl(url) && playing) {
            play();
        }
    }

    @OnClick(R.id.three_dots)
    void dots() {
        // Before the urls load, or after a failed load, there is nothing to set.
        if (mPlayerActions == null) {
            return;
        }
        // The dialog's answer comes back to onActivityResult under RCodes.LIVE_DIALOG.
        LiveDialog dialog = LiveDialogStarter.newInstance(mLiveUrls, mCurrentUrl, mPlayerActions.isBackgroundPlayEnabled());
        dialog.setTargetFragment(this, RCodes.LIVE_DIALOG);
        dialog.show(getFragmentManager(), null);
    }

    /**
     * The hint points at the three dots, so tapping it opens their menu.
     */
    @OnClick(R.id.three_dots_hint)
    void threeDotsHints() {
        mHintContainer.setVisibility(View.GONE);
        dots();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RCodes.LIVE_DIALOG && resultCode == LiveDialog.RESULT_QUALITY) {
            LiveUrl url = LiveDialog.extractLiveUrl(data);
            // A missing url, or no player yet, means the result is ignored.
            if (url != null && mPlayerActions != null) {
                changeQuality(url);
            }
        } else if (requestCode == RCodes.LIVE_DIALOG && resultCode == LiveDialog.RESULT_RADIO) {
            if (mPlayerActions != null) {
                // Each radio result toggles background play.
                mPlayerActions.setEnableBackgroundPlay(!mPlayerActions.isBackgroundPlayEnabled());
            }
        } else {
            // Other results go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lays the screen out again for the new orientation before the player reacts.
        chooseWhatToShow(newConfig);
        if (mPlayerActions != null) {
            mPlayerActions.onConfigurationChanged();
        }
    }

    /**
     * Landscape shows only the player, as large as a 16:9 box fits on the screen.
     */
    private void chooseWhatToShow(Configuration configuration) {
        boolean landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The fragment_live root has to be a LinearLayout, or this cast throws.
        LinearLayout root = (LinearLayout) getView();
        // There is no view before onCreateView or after the view is destroyed.
        if (root == null) {
            return;
        }
        ((BaseActivity) getActivity()).showToolbar(!landscape);
        if (landscape) {
            hideSystemUI();
            // The fullscreen window flag goes with hideSystemUI in landscape and is cleared in
            // portrait.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            showSystemUI();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The player is centred in landscape and sits on top in portrait.
        root.setGravity(landscape ? Gravity.CENTER : Gravity.TOP);
        root.setBackgroundColor(ContextCompat.getColor(getContext(), landscape ? R.color.player_bg : android.R.color.white));
        root.findViewById(R.id.live_tv_program).setVisibility(landscape ? View.GONE : View.VISIBLE);
        if (mNativeBannerView != null) {
            // The banner shows only in portrait and only after it has loaded.
            mNativeBannerView.setVisibility(!landscape && mAdLoaded ? View.VISIBLE : View.GONE);
        }
        // The holder keeps 16:9 by its width, so its width is what fits it to the screen height.
        AndroidUtil.runOnDrawn(root, () -> {
            // The callback runs after drawing and may come after the bindings are cleared.
            if (mVideoHolderHolder == null) {
                return;
            }
            ViewGroup.LayoutParams params = mVideoHolderHolder.getLayoutParams();
            // Example: a 2000×1000 root gives min(2000, 16000/9 = 1777) = 1777 px; a 1500×1000
            // root gives 1500 px.
            int width = landscape ? Math.min(root.getWidth(), root.getHeight() * 16 / 9) : ViewGroup.LayoutParams.MATCH_PARENT;
            // Layout is requested only when the width actually changes.
            if (params.width != width) {
                params.width = width;
                mVideoHolderHolder.setLayoutParams(params);
            }
        });
    }

    @Override
    public boolean backPressHandled() {
        // Back leaves the full screen player first.
        if (isLandscape() && mPlayerActions != null) {
            // Returning true ends back handling here; in portrait, or before a player exists,
            // false lets the usual back run.
            mPlayerActions.changeScreenOrientation();
            return true;
        }
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Before the urls load there is no player, so the holder is not passed on here.
        if (mPlayerActions != null)
            mPlayerActions.setSurfaceHolder(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mPlayerActions != null)
            mPlayerActions.setSurfaceHolder(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared again in onStop.
        getSApplication().setHasActiveFragmentWithPlayer(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        getSApplication().setHasActiveFragmentWithPlayer(false);
        // Without radio mode the stream stops with the screen.
        if (mPlayerActions != null && !mPlayerActions.isBackgroundPlayEnabled()) {
            // The player is paused, then the media service is stopped.
            mPlayerActions.pause();
            MediaPlayerService.stopService("LiveFragment onStop");
        }
        // The system bars are restored whenever the fragment stops, even in landscape.
        showSystemUI();
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onViewCreated.
        mEventBus.unregister(this);
        if (mPlayerActions != null) {
            // Radio mode hands a playing stream to the service; a stopped one is just released.
            if (!mPlayerActions.isPlaying()) {
                mPlayerActions.setEnableBackgroundPlay(false);
            }
            mPlayerActions.release(true);
            // Cleared so later surface, event and dialog callbacks find no player.
            mPlayerActions = null;
        }
        // The next screen gets the toolbar and the orientation back.
        ((BaseActivity) getActivity()).showToolbar(true);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Gives up any orientation the player had requested.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onDestroyView();
    }
}
