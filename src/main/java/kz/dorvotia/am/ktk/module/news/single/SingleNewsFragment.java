/*
 * Shows one publication: the presenter loads it by id, and the view callbacks onLoadStarted,
 * onLoadSuccess and onLoadFailed switch between spinner, error and content. A successful load
 * fills title, HTML body, tags and the related list, and builds a new PlayerActions that drives
 * the video. chooseWhatToShow rearranges the layout on creation and on each configuration change,
 * while goToLand and backToLand toggle a tablet-only full-height player tracked by
 * mSwitchedToLand. Tapping a related item, a player prev/next item or autoplay on completion
 * releases the current player, swaps newsId in the presenter and reloads in place. An event bus
 * subscription, onStop and onDestroy tie the player to the background media service.
 */
package kz.dorvotia.am.ktk.module.news.single;

import activitystarter.Arg;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.common.BaseActivity;
import kz.dorvotia.am.ktk.common.BasePresenterFragment;
import kz.dorvotia.am.ktk.common.IBackPressFragment;
import kz.dorvotia.am.ktk.common.MyBaseQuickAdapter;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.common.ui.CustomNestedScrollView;
import kz.dorvotia.am.ktk.common.ui.FrameLayout169;
import kz.dorvotia.am.ktk.common.ui.NestedWebView;
import kz.dorvotia.am.ktk.common.ui.VerticalSpaceItemDecoration;
import kz.dorvotia.am.ktk.core.AutoPlayState;
import kz.dorvotia.am.ktk.core.LanguageManager;
import kz.dorvotia.am.ktk.core.RCodes;
import kz.dorvotia.am.ktk.core.Settings;
import kz.dorvotia.am.ktk.core.event.MediaPlayerServiceStoppedEvent;
import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.server.model.FullNews;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.core.server.model.Tag;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsFragment;
import kz.dorvotia.am.ktk.module.live.LiveFragment;
import kz.dorvotia.am.ktk.module.main.MainActivityStarter;
import kz.dorvotia.am.ktk.module.media.LivePlayUrl;
import kz.dorvotia.am.ktk.module.media.MediaPlayerService;
import kz.dorvotia.am.ktk.module.media.PlayUrl;
import kz.dorvotia.am.ktk.module.news.list.NewsFragment;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedFragment;
import kz.dorvotia.am.ktk.module.player.FadeListener;
import kz.dorvotia.am.ktk.module.player.INewsLoad;
import kz.dorvotia.am.ktk.module.player.OrientationChangeListener;
import kz.dorvotia.am.ktk.module.player.PlayerActions;
import kz.dorvotia.am.ktk.module.player.PlayerActionsChangeListener;
import kz.dorvotia.am.ktk.module.program.list.ProgramListFragment;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramActivityStarter;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment;
import kz.dorvotia.am.ktk.module.tags.TagsActivityStarter;
import kz.dorvotia.am.ktk.util.AndroidUtil;
import kz.dorvotia.am.ktk.util.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleNewsFragment extends BasePresenterFragment<SingleNewsContract.Presenter>
        implements SingleNewsContract.View, SurfaceHolder.Callback, FadeListener, IBackPressFragment {

    /**
     * Publication currently requested from the presenter; it starts as the launch argument and is
     * overwritten whenever the user moves to another publication in place, before the presenter is
     * reloaded with it.
     */
    @Arg
    public
    int newsId;

    /**
     * Forwarded to the presenter as it stands; may be null because the argument is optional.
     */
    @Arg(optional = true)
    String preferredLanguage;

    /**
     * Only decides whether the share menu is inflated in onCreateOptionsMenu.
     */
    @Arg
    boolean needShare;

    /**
     * Passed unchanged, together with titleRes, to the tags screen when a tag chip is tapped.
     */
    @Arg
    Class menuClass;

    @Arg
    int titleRes;

    @Inject
    ImageLoader mImageLoader;

    @Inject
    ProgramInteractor mProgramInteractor;

    @Inject
    SettingsInteractor mSettingsInteractor;

    @Inject
    EventBus mEventBus;

    /**
     * Chooses between the scrollable and sticky phone layouts in getLayoutRes; tablets ignore it.
     */
    @Arg
    boolean scrollableHeader;

    @BindView(R.id.scrollView)
    CustomNestedScrollView mScrollView;
    /**
     * Layout variants differ, so views are bound as optional; below, mVideoHolderHolder,
     * mVideoHolder and mNewsPlayerDataContainer are null-checked before use.
     */
    @Nullable
    @BindView(R.id.newsContainer)
    protected ViewGroup mNewsContainer;
    @Nullable
    @BindView(R.id.titleView)
    protected TextView mTitle;
    @Nullable
    @BindView(R.id.date)
    protected TextView mDate;
    @Nullable
    @BindView(R.id.htmlText)
    protected NestedWebView mWebView;
    @Nullable
    @BindView(R.id.viewed)
    protected TextView mViewed;
    @Nullable
    @BindView(R.id.photoSource)
    protected TextView mPhotoSource;
    @Nullable
    @BindView(R.id.videoSurface)
    protected SurfaceView mSurfaceView;
    @Nullable
    @BindView(R.id.videoHolder)
    protected FrameLayout169 mVideoHolder;
    @Nullable
    @BindView(R.id.errorView)
    protected View mError;
    @Nullable
    @BindView(R.id.relatedRecyclerView)
    protected RecyclerView mRelatedRecyclerView;
    @Nullable
    @BindView(R.id.progressBarTop)
    protected ProgressBar mProgressBar;
    @Nullable
    @BindView(R.id.button)
    protected ImageView mButton;
    @Nullable
    @BindView(R.id.videoHolderHolder)
    protected View mVideoHolderHolder;
    @Nullable
    @BindView(R.id.preview)
    protected ImageView mPreview;
    @Nullable
    @BindView(R.id.videoActions)
    protected View mVideoActions;
    @Nullable
    @BindView(R.id.fullscreen_toggle)
    protected ImageView mFullScreen;
    @Nullable
    @BindView(R.id.videoError)
    protected View mVideoError;
    @Nullable
    @BindView(R.id.videoProgressBar)
    protected View mVideoProgressBar;
    @Nullable
    @BindView(R.id.videoSeekbar)
    protected SeekBar mVideoSeekbar;
    @Nullable
    @BindView(R.id.videoCurrentTime)
    protected TextView mVideoCurrentTime;
    @Nullable
    @BindView(R.id.videoDuration)
    protected TextView mVideoDuration;
    @Nullable
    @BindView(R.id.timeContainer)
    protected View mTimeContainer;
    @Nullable
    @BindView(R.id.seekbarWhiteDivider)
    protected View mSeekbarWhiteDivider;
    @Nullable
    @BindView(R.id.threeDots)
    protected View mThreeDots;
    @Nullable
    @BindView(R.id.description)
    protected TextView mDescription;
    @Nullable
    @BindView(R.id.author)
    protected TextView mAuthor;
    @Nullable
    @BindView(R.id.newsDataContainer)
    protected ViewGroup mNewsDataContainer;
    @BindView(R.id.tags)
    protected FlexboxLayout mTags;

    @Nullable
    @BindView(R.id.newsPlayerDataContainer)
    protected LinearLayout mNewsPlayerDataContainer;

    /**
     * Created once in onViewCreated; each successful load replaces its data, and chooseWhatToShow
     * toggles its date and hits rows.
     */
    private RelatedAdapter mRelatedAdapter;

    /**
     * Null until the first onLoadSuccess, then replaced by a fresh instance on every successful
     * load; in-place navigation releases the old one before reloading.
     */
    private PlayerActions mPlayerActions;

    /**
     * Set only by the player's news listener so that the next onLoadSuccess presses play once;
     * that method clears it straight away so later loads don't autoplay.
     */
    private boolean mStartPlayWhenLoaded;

    /**
     * Last loaded publication; share text and share item visibility depend on it being non-null.
     */
    private FullNews mFullNews;

    /**
     * Set when the player reports that it rotated the screen; consumed by the landscape branch of
     * chooseWhatToShow or by backPressHandled, whichever runs first.
     */
    private boolean mOrientationChangedManually = false;

    /**
     * True while the tablet full-height player from goToLand is active; backToLand clears it, and
     * back presses and portrait changes use it to leave that mode.
     */
    private boolean mSwitchedToLand = false;

    @BindView(R.id.native_ad)
    protected AdView mNativeBannerView;

    /**
     * Runs on the main thread because it touches the player; only a stop event whose tag matches
     * this player's generated tag turns off background play, so stops for other content leave it
     * alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayerServiceStoppedEvent(MediaPlayerServiceStoppedEvent event) {
        if (mPlayerActions != null && mPlayerActions.generateTag().equals(event.getPlayTag())) {
            mPlayerActions.setEnableBackgroundPlay(false);
        }
    }

    @Override
    protected void attachViewForPresenter(SingleNewsContract.Presenter presenter) {
        // The id and language are attached here so they are already set when onViewCreated calls
        // load.
        presenter.attachView(this);
        presenter.attachNewsId(newsId);
        presenter.attachPreferredLanguage(preferredLanguage);
    }

    @Override
    protected int getLayoutRes() {
        logger.debug("getLayoutRes scrollableHeader {}, mIsTablet {}", scrollableHeader, mIsTablet);
        // The tablet layout takes precedence; scrollableHeader only picks between the two phone
        // layouts.
        if (mIsTablet)
            return R.layout.fragment_single_news_tablet;
        return scrollableHeader ? R.layout.fragment_single_news_scrollable : R.layout.fragment_single_news_sticky;
    }

    @Override
    public void initializeDependencies() {
        // Fills the @Inject fields; they are used from onViewCreated on, so injection must happen
        // first.
        getViewComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu, and the share item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logger.debug("create for {}, scrollableHeader {}, preferredLanguage {}", newsId, scrollableHeader, preferredLanguage);
        // Applies the saved language before any text is set on the views.
        LanguageManager.$().useSavedLanguage();
        // Keeps the WebView out of nested scrolling so the enclosing scroll view moves the page as
        // a whole.
        mWebView.setNestedScrollingEnabled(false);

        // Tints the seek bar thumb; on older releases the progress drawable gets the same tint on
        // the next lines.
        mVideoSeekbar.getThumb().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);

        if (AndroidUtil.isPreLollipop()) {
            mVideoSeekbar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);

        }

        // Hidden until chooseWhatToShow decides visibility for the orientation; the ad itself is
        // only requested after a successful load.
        mNativeBannerView.setVisibility(View.GONE);
        // Загрузка объявления.
        mNativeBannerView.setBlockId("YOUR_AD_BLOCK_ID"); // Уникальный идентификатор рекламного блока
        mNativeBannerView.setAdSize(AdSize.BANNER_300x250);
        // Only failures are acted on, by logging; the other callbacks leave the banner as it is.
        mNativeBannerView.setAdEventListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // Баннер загружен успешно.
            }

            @Override
            public void onAdFailedToLoad(final AdRequestError adRequestError) {
                logger.error("onAdFailedToLoad {}", adRequestError.getDescription());
            }

            @Override
            public void onAdLeftApplication() {
                // Обработчик срабатывает в случае, если объявление
                // открыло другое приложение (например, браузер или связанное приложение Google Play).
            }

            @Override
            public void onAdOpened() {
                // Обработчик срабатывает в случае успешного открытия объявления,
                // если загрузили переход в приложение или во внешний браузер.
                // Переход возможен как по клику на объявление, так и автоматически.
                // Срабатывает совместно с рекламным трекингом.
            }

            @Override
            public void onAdClosed() {
                // Обработчик срабатывает при закрытии открытого по клику объявления.
                // Обратите внимание, что обработчик срабатывает на закрытие всех типов медийных объявлений
                // (например, баннера, interstitial-баннера, media-баннера...).
            }
        });

        // The injected page loads a script, and onPageFinished runs a javascript: URL; both need
        // scripting on.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Every link tap in the body ends here and returns true, so the WebView itself never
        // navigates away from the article.
        mWebView.setWebViewClient(new WebViewClient() {
                                      @Override
                                      public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                          logger.debug("shouldOverrideUrlLoading {}", url);
                                          // Only links on the channel's own host are routed
                                          // in-app; the checks run in order, so newsfeed must come
                                          // before news because every newsfeed link also contains
                                          // news and would otherwise open the plain news screen.
                                          if (url.contains("tvchannel.example")) {
                                              if (url.contains("newsfeed")) {
                                                  // A numeric last segment opens that single item;
                                                  // without one, parseId yields -1 and the section
                                                  // list opens instead.
                                                  int id = parseId(url);
                                                  if (id != -1)
                                                      SingleNewsActivityStarter.start(getContext(), NewsFeedFragment.class, id, R.string.news_feed, false);
                                                  else
                                                      MainActivityStarter.start(getContext(), NewsFeedFragment.class, true);
                                                  return true;
                                              }
                                              if (url.contains("news")) {
                                                  int id = parseId(url);
                                                  if (id != -1)
                                                      SingleNewsActivityStarter.start(getContext(), NewsFragment.class, id, R.string.news, false);
                                                  else
                                                      MainActivityStarter.start(getContext(), NewsFragment.class, true);
                                                  return true;
                                              }
                                              if (url.contains("blog")) {
                                                  int id = parseId(url);
                                                  // Same routing as news, but the single-item screen
                                                  // is started with the last flag true instead of
                                                  // false.
                                                  if (id != -1)
                                                      SingleNewsActivityStarter.start(getContext(), AnalyticsFragment.class, id, R.string.analytics, true);
                                                  else
                                                      MainActivityStarter.start(getContext(), AnalyticsFragment.class, true);
                                                  return true;
                                              }
                                              // Program links are resolved by slug on the server;
                                              // the trailing slash is added first so the segment
                                              // positions after split are predictable.
                                              if (url.contains("programs")) {
                                                  int id = parseId(url);
                                                  if (!url.substring(url.length() - 1, url.length()).equals("/"))
                                                      url += "/";
                                                  if (id != -1) {
                                                      // With a numeric id the slug sits before it: a path
                                                      // ending in programs/my-show/15/ splits with
                                                      // trailing empties dropped, giving my-show at length
                                                      // - 2; if the lookup fails the link opens
                                                      // externally.
                                                      String[] split = url.split("/");
                                                      // url is reassigned above, so the lambda needs this
                                                      // effectively final copy.
                                                      String url1 = url;
                                                      disposable(mProgramInteractor.getIdBySlug(split[split.length - 2], response -> {
                                                          logger.debug("received id for program, {}", response.getId());
                                                          SingleProgramActivityStarter.start(getContext(), ProgramListFragment.class, response.getId(), false);
                                                      }, throwable -> AndroidUtil.openLink(getContext(), url1)));
                                                  } else if (url.endsWith("programs/")) {
                                                      MainActivityStarter.start(getContext(), ProgramListFragment.class, true);
                                                  } else {
                                                      String[] split = url.split("/");
                                                      System.out.println();
                                                      String url2 = url;
                                                      disposable(mProgramInteractor.getIdBySlug(split[split.length - 1],
                                                              response -> {
                                                                  logger.debug("received id for program, {}", response.getId());
                                                                  SingleProgramActivityStarter.start(getContext(), ProgramListFragment.class, response.getId(), false);
                                                              },
                                                              throwable -> {
                                                                  AndroidUtil.openLink(getContext(), url2);
                                                              }));
                                                  }
                                                  return true;
                                              }
                                              // Identical to the programs branch, except that
                                              // results open the project list screen.
                                              if (url.contains("projects")) {
                                                  int id = parseId(url);
                                                  if (!url.substring(url.length() - 1, url.length()).equals("/"))
                                                      url += "/";
                                                  if (id != -1) {
                                                      String[] split = url.split("/");
                                                      String url3 = url;
                                                      disposable(mProgramInteractor.getIdBySlug(split[split.length - 2], response -> {
                                                          logger.debug("received id for project, {}", response.getId());
                                                          SingleProgramActivityStarter.start(getContext(), ProjectListFragment.class, response.getId(), false);
                                                      }, throwable -> AndroidUtil.openLink(getContext(), url3)));
                                                  } else if (url.endsWith("projects/")) {
                                                      MainActivityStarter.start(getContext(), ProjectListFragment.class, true);
                                                  } else {
                                                      String[] split = url.split("/");
                                                      System.out.println();
                                                      String url4 = url;
                                                      disposable(mProgramInteractor.getIdBySlug(split[split.length - 1],
                                                              response -> {
                                                                  logger.debug("received id for program, {}", response.getId());
                                                                  SingleProgramActivityStarter.start(getContext(), ProjectListFragment.class, response.getId(), false);
                                                              },
                                                              throwable -> {
                                                                  AndroidUtil.openLink(getContext(), url4);
                                                              }));
                                                  }
                                                  return true;
                                              }
                                              // Any remaining in-app link mentioning live goes to
                                              // the live screen; links that match no section fall
                                              // through to the external opener below.
                                              if (url.contains("live")) {
                                                  MainActivityStarter.start(getContext(), LiveFragment.class, true);
                                                  return true;
                                              }
                                          }
                                          // Foreign links, and in-app links matching no section,
                                          // are handed to the system to open.
                                          AndroidUtil.openLink(getContext(), url);
                                          return true;
                                      }

                                      // Takes the last path segment as the id: for a link ending
                                      // news/4521, a slash is appended, then stripped, leaving
                                      // 4521; for one ending news/ the segment is news, parsing
                                      // throws, and -1 is returned.
                                      private int parseId(String url) {
                                          String substring = url.substring(url.length() - 1, url.length());
                                          logger.debug("last char {}", substring);
                                          if (!substring.equals("/"))
                                              url += "/";


                                          url = url.substring(0, url.length() - 1);
                                          substring = url.substring(url.lastIndexOf("/") + 1, url.length());
                                          logger.debug("id {}", substring);
                                          try {
                                              return Integer.parseInt(substring);
                                          } catch (Exception e) {
                                              logger.error("error when parse id", e);
                                              return -1;
                                          }
                                      }

                                      @Override
                                      public void onPageFinished(WebView view, String url) {
                                          // Re-applies the body text colour via script after every
                                          // page load, overriding the loaded stylesheet.
                                          mWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#000040\");");
                                      }
                                  }

        );

        // Surface events forward the holder to the player once it exists.
        mSurfaceView.getHolder().addCallback(this);
        mRelatedAdapter = new RelatedAdapter();
        mRelatedRecyclerView.setAdapter(mRelatedAdapter);
        mRelatedRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getDim(R.dimen.padding_small)));

        // Lays out for the current orientation before data arrives, so the first frame already
        // matches it.
        chooseWhatToShow(getResources().getConfiguration());

        // Triggers onLoadStarted and then onLoadSuccess or onLoadFailed.
        mPresenter.load();

        // onViewCreated can run again for a new view while the fragment lives on, and
        // unregistering happens only in onDestroy; registering twice would make EventBus throw.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logger.debug("onConfigurationChanged {}", newConfig);
        // Reapplies the whole orientation-dependent layout; backToLand also calls this to restore
        // it.
        chooseWhatToShow(newConfig);
    }

    private void chooseWhatToShow(Configuration newConfig) {
        chooseWhatToShow(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Called on creation, on configuration changes and from backToLand; it must be idempotent
     * because it repeatedly moves views and resets layout params.
     */
    private void chooseWhatToShow(boolean isLandscape) {
        logger.debug("chooseWhatToShow isLandscape {}, mOrientationChangedManually {}, mSwitchedToLand {}", isLandscape, mOrientationChangedManually, mSwitchedToLand);
        // The description is detached before being re-added, because adding a view that still has
        // a parent throws; on tablet landscape it goes to index 2, otherwise just before the last
        // child.
        mNewsDataContainer.removeView(mDescription);
        if (mIsTablet && isLandscape) {
            mNewsDataContainer.addView(mDescription, 2);
            // The banner shows everywhere except tablet landscape, matching the check that skips
            // the ad request in onLoadSuccess.
            mNativeBannerView.setVisibility(View.GONE);
        } else {
            mNewsDataContainer.addView(mDescription, mNewsDataContainer.getChildCount() - 1);
            mNativeBannerView.setVisibility(View.VISIBLE);
        }

        // System bars are hidden only on phones in landscape; tablets keep them until goToLand.
        if (isLandscape && !mIsTablet)
            hideSystemUI();
        else
            showSystemUI();

        mSeekbarWhiteDivider.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        if (mNewsPlayerDataContainer != null) {
            mNewsPlayerDataContainer.setOrientation(isLandscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            ((LinearLayout.LayoutParams) mNewsPlayerDataContainer.getLayoutParams()).topMargin = isLandscape ? AndroidUtil.dpToPxInt(12) : 0;
            ((LinearLayout.LayoutParams) mNewsPlayerDataContainer.getLayoutParams()).leftMargin = isLandscape ? AndroidUtil.dpToPxInt(12) : 0;
            ((LinearLayout.LayoutParams) mNewsPlayerDataContainer.getLayoutParams()).rightMargin = isLandscape ? AndroidUtil.dpToPxInt(12) : 0;
            // Rotating to portrait while the tablet full-height player is active leaves that mode.
            if (!isLandscape && mSwitchedToLand)
                backToLand();
        }
        if (isLandscape) {
            // Phones in landscape give the player the full height; news data fills the parent in
            // landscape on every device.
            if (!mIsTablet && mVideoHolderHolder != null)
                mVideoHolderHolder.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
            mNewsDataContainer.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
            if (mVideoHolder != null) {
                // By default the holder is offset by minus the toolbar height; after a
                // player-initiated rotation the offset is 0 and the flag is consumed, and on
                // tablets the full-height mode is entered too.
                int videoHolderHeightOffset = -AndroidUtil.getActionBarHeight(getContext(), ((BaseActivity) getActivity()).getToolbar());
                if (mOrientationChangedManually) {
                    if (mIsTablet && isLandscape) {
                        goToLand();
                    }
                    videoHolderHeightOffset = 0;
                    mOrientationChangedManually = false;
                }
                mVideoHolder.setHeightOffset(videoHolderHeightOffset);
            }
            // Window-level fullscreen is only toggled on phones; tablets control the bars through
            // goToLand and backToLand.
            if (!mIsTablet)
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((ViewGroup.MarginLayoutParams) mTimeContainer.getLayoutParams()).bottomMargin = AndroidUtil.dpToPxInt(8);
            // Landscape shows related items in a three-column grid, portrait as a single vertical
            // list.
            mRelatedRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        } else {
            ((BaseActivity) getActivity()).showToolbar(true);
            if (mVideoHolderHolder != null)
                mVideoHolderHolder.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
            if (mVideoHolder != null)
                mVideoHolder.setHeightOffset(0);
            if (!mIsTablet)
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((ViewGroup.MarginLayoutParams) mTimeContainer.getLayoutParams()).bottomMargin = 0;
            mRelatedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // Date and hit counts of related items are dropped only on tablet landscape.
        if (isLandscape && mIsTablet)
            mRelatedAdapter.setShowDateHits(false);
        else
            mRelatedAdapter.setShowDateHits(true);
        // The player may not exist yet on the first call from onViewCreated.
        if (mPlayerActions != null) {
            mPlayerActions.correctPrevNextViewsOrientation(isLandscape);
        }
        // Layout params changed above, so the video size is recomputed once the new layout has
        // been drawn.
        runVideoSizeCheck();
    }

    private void runVideoSizeCheck() {
        // runOnDrawn defers the work until the holder has real measurements, then the player sizes
        // the video to it.
        if (mVideoHolderHolder != null)
            AndroidUtil.runOnDrawn(mVideoHolderHolder, () -> {
                if (mPlayerActions != null) {
                    mPlayerActions.setSizeView(mVideoHolderHolder);
                    mPlayerActions.setVideoSize();
                }
            });
    }


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public SingleNewsFragment() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Before the first load there is no player, and the holder is not stored; it is passed
        // again on surfaceChanged.
        if (mPlayerActions != null)
            mPlayerActions.setSurfaceHolder(holder);
        logger.debug("surfaceCreated mPlayerActions {}", mPlayerActions);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mPlayerActions != null)
            mPlayerActions.setSurfaceHolder(holder);
        logger.debug("surfaceChanged mPlayerActions {}", mPlayerActions);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tells the application a player screen is in the foreground; onStop clears it.
        getSApplication().setHasActiveFragmentWithPlayer(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        getSApplication().setHasActiveFragmentWithPlayer(false);
        // Leaving the screen pauses and stops the service unless background play is on, in which
        // case audio continues; system bars are restored either way.
        if (mPlayerActions != null && !mPlayerActions.isBackgroundPlayEnabled()) {
            mPlayerActions.pause();
            MediaPlayerService.stopService("SingleNewsFragment onStop");
        }
        showSystemUI();
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the guarded registration in onViewCreated.
        mEventBus.unregister(this);
        if (mPlayerActions != null) {
            mPlayerActions.release(true);
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(
            @NonNull Menu menu,
            @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (needShare)
            inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int i = item.getItemId();
        // Shares the title and link separated by a newline; the item is consumed even when nothing
        // has loaded yet.
        if (i == R.id.action_share) {
            if (mFullNews != null) {
                share(mFullNews.getTitle() + "\n" + mFullNews.getUrl());
            }
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        // The share item is only visible once a publication has loaded; onLoadSuccess invalidates
        // the menu so this re-runs.
        if (shareMenuItem != null)
            shareMenuItem.setVisible(mFullNews != null);
    }

    @Override
    public void onLoadStarted() {
        // Hides both content and error so only the spinner shows while loading.
        mNewsContainer.setVisibility(View.GONE);
        mError.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onLoadSuccess(FullNews item) {
        mError.setVisibility(View.GONE);
        mFullNews = item;
        ShortNews prev = item.getPrevPublication();
        ShortNews next = item.getNextPublication();

        FragmentActivity activity = getActivity();
        // The previous and next publications are handed to the player so it can offer navigation
        // to them.
        mPlayerActions = new PlayerActions(
                mImageLoader,
                activity,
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
                prev,
                next
        );

        mPlayerActions.setFadeListener(this);

        // A rotation started from the player hides the toolbar in landscape and marks the change
        // as manual for chooseWhatToShow and backPressHandled.
        mPlayerActions.setOrientationChangeListener(new OrientationChangeListener() {
            @Override
            public void onOrientationChanged(boolean landscape) {
                logger.debug("onOrientationChanged landscape {}", landscape);
                ((BaseActivity) getActivity()).showToolbar(!landscape);
                mOrientationChangedManually = true;
            }

            @Override
            public boolean isLandscapeProcessed() {
                if (mIsTablet) {
                    if (mSwitchedToLand)
                        backToLand();
                    else
                        goToLand();
                    return true;
                }
                return false;
            }
        });

        mPlayerActions.setNewsListener(new NewsListener() {
            @Override
            public void onNewsClick(ShortNews news) {
                // Same teardown as a related-item tap, but mStartPlayWhenLoaded makes the new
                // publication start playing as soon as it loads.
                logger.debug("player news next for {}", newsId);
                newsId = news.getId();
                if (mPlayerActions != null) {
                    if (!mPlayerActions.isBackgroundPlayEnabled()) {
                        mPlayerActions.pause();
                        MediaPlayerService.stopService("SingleNewsFragment onNewsClick");
                    }
                    mPlayerActions.release(true);
                }
                mPresenter.attachNewsId(newsId);
                mStartPlayWhenLoaded = true;
                mPresenter.load();
            }

            @Override
            public void onPlayerCompleted() {
                logger.debug("onPlayerCompleted");
                // Autoplay moves on only when the setting is ENABLE and this item, captured from
                // the load, has a next publication; it reuses onNewsClick, so the next video
                // starts automatically.
                AutoPlayState setting = mSettingsInteractor.getSetting("KEY_AUTO_PLAY", Settings.DEFAULT_AUTO_PLAY);
                if (AutoPlayState.ENABLE.equals(setting) && item.getNextPublication() != null) {
                    onNewsClick(item.getNextPublication());
                }
            }
        });

        mPlayerActions.setPlayerActionsChangeListener(new PlayerActionsChangeListener() {
            @Override
            public void onActionsVisible(boolean visible) {
                // The three-dots control follows the player controls' visibility, but only for
                // publications that have a video.
                if (!TextUtils.isEmpty(item.getVideoFilePath()) && visible)
                    mThreeDots.setVisibility(View.VISIBLE);
                else
                    mThreeDots.setVisibility(View.GONE);
            }
        });

        Configuration configuration = getResources().getConfiguration();
        // Aligns the prev/next views with the current orientation straight away, without waiting
        // for a configuration change.
        mPlayerActions.correctPrevNextViewsOrientation(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE);

        mImageLoader.downloadInto(item.getPoster(), mPreview);
        mSurfaceView.setVisibility(View.GONE);
        // Built even without a video, because it is compared below with the running service's
        // current tag.
        PlayUrl playUrl = new PlayUrl(item.getVideoFilePath());
        if (!TextUtils.isEmpty(item.getVideoFilePath())) {
            mThreeDots.setVisibility(View.VISIBLE);
            // A native playback library that cannot load on the device raises
            // UnsatisfiedLinkError; it is logged and reported in a dialog instead of crashing.
            try {
                mPlayerActions.setPath(item.getVideoFilePath(), playUrl);
                mVideoActions.setVisibility(View.VISIBLE);

                mButton.setVisibility(View.VISIBLE);
                mButton.setOnClickListener(v -> {
                    mSurfaceView.setVisibility(View.VISIBLE);
                    mPlayerActions.start();
                });
            } catch(UnsatisfiedLinkError error) {
                logger.error("player", error);
                new AlertDialog.Builder(activity).setMessage(R.string.error_videoCannotBePlayedOnYourDevice).setPositiveButton(R.string.dialog_ok, null).show();
            }
        } else
            mButton.setVisibility(View.GONE);
        // The holder is shown even without a video, so the poster still appears.
        mVideoHolder.setVisibility(View.VISIBLE);

        // If the service is already playing this same non-live video, the screen attaches to it:
        // the surface is shown and the tag adopted; the first button tap stops playback and
        // installs mCustomClickListener so the next tap restarts it.
        if (MediaPlayerService.getService() != null) {
            PlayUrl currentPlayTag = SApplication.get().getCurrentPlayTag();
            if (!(currentPlayTag instanceof LivePlayUrl)) {
                boolean equals = currentPlayTag.equals(playUrl);
                logger.debug("onLoadSuccess tag equals {}", equals);
                if (equals) {
                    mThreeDots.setVisibility(View.VISIBLE);
                    mSurfaceView.setVisibility(View.VISIBLE);
                    mPlayerActions.setTag(currentPlayTag);
                    mPlayerActions.setCustomOnButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPlayerActions.stop();
                            mButton.setImageResource(mPlayerActions.mPlayDrawableResource);
                            mButton.setOnClickListener(mCustomClickListener);
                        }
                    });
                }
            }
        }

        String text = item.getText();
        // A null body would be concatenated as the text null, so it is replaced with an empty
        // string.
        if (TextUtils.isEmpty(text))
            text = "";
        // The body is wrapped in a minimal page with viewport, stylesheet and script; the site
        // base URL makes relative links absolute, so they reach the in-app routing in
        // shouldOverrideUrlLoading.
        mWebView.loadDataWithBaseURL(
                "http://tvchannel.example",
                "\n<html>\n" +
                        "<head>\n" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                        "<link type=\"text/css\" rel=\"stylesheet\" href=\"https://m-app.tvchannel.example/mobile/styles/v1/publications.css\" >" +
                        "<script src=\"https://m-app.tvchannel.example/mobile/scripts/v1/Publications.js\"></script>" +
                        "</head>\n" +
                        text + "</html>", "text/html", "utf-8", null);


        mTitle.setText(item.getTitle());
        // Description is rendered as HTML and hidden when empty; author and photo source use
        // placeholders and are hidden the same way.
        mDescription.setText(TextUtils.isEmpty(item.getDescription()) ? "" : Html.fromHtml(item.getDescription()));
        mDescription.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
        mDate.setText(DateUtils.getFormattedDate(item.getDate()));
        mViewed.setText(String.valueOf(item.getHits()));
        mAuthor.setText(formatString(R.string.author_placeholder, item.getAuthor()));
        mAuthor.setVisibility(TextUtils.isEmpty(item.getAuthor()) ? View.GONE : View.VISIBLE);
        mPhotoSource.setText(formatString(R.string.photo_template, item.getPhotoSource()));
        mPhotoSource.setVisibility(TextUtils.isEmpty(item.getPhotoSource()) ? View.GONE : View.VISIBLE);

        // Chips are cleared first so in-place reloads don't pile up tags from earlier
        // publications.
        mTags.removeAllViews();
        if (item.getTags() != null) {
            for (Tag tag : item.getTags()) {

                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, mTags, false);
                ((TextView) view.findViewById(R.id.tag)).setText(tag.getName());
                view.setOnClickListener(v -> {
                    TagsActivityStarter.start(getContext(), menuClass, tag, titleRes);
                });

                mTags.addView(view);
            }
        }

        // Replaces the related list wholesale with this publication's items.
        mRelatedAdapter.setNewData(item.getRelatedPublications());

        mNewsContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        // Re-runs onPrepareOptionsMenu so the share item becomes visible now that mFullNews is
        // set.
        activity.invalidateOptionsMenu();

        // The flag is consumed even for publications without video so it cannot carry over to a
        // later load; performClick runs the play listener set above.
        if (mStartPlayWhenLoaded) {
            mStartPlayWhenLoaded = false;
            // A publication without a video has no player to start.
            if (!TextUtils.isEmpty(item.getVideoFilePath())) {
                mButton.performClick();
            }
        }

        // Sends a request to the publication link with the zero=true query; the result is ignored.
        sendZero(item.getUrl() + "?zero=true", result -> {
        });
        // Hosting activities implementing INewsLoad are told about every loaded publication.
        if (activity instanceof INewsLoad)
            ((INewsLoad) activity).onNewsLoaded(item);
        runVideoSizeCheck();

        // No ad is requested on tablet landscape, where chooseWhatToShow hides the banner; the
        // fixed parameters are sent as they stand.
        if (!mIsTablet || !isLandscape()) {
            // AdFox Yandex
            Map<String, String> parameters = new HashMap<>();
            parameters.put("adf_ownerid", "YOUR_ADFOX_OWNER_ID");
            parameters.put("adf_p1", "cgiyu");
            parameters.put("adf_p2", "fhme");
            parameters.put("adf_pt", "b");
            parameters.put("adf_pd", "");
            parameters.put("adf_pw", "");
            parameters.put("adf_pv", "");
            parameters.put("adf_prr", "");
            parameters.put("adf_pdw", "");
            parameters.put("adf_pdh", "");
            parameters.put("adf_puid1", "");

            // Загрузка объявления.
            mNativeBannerView.loadAd(AdRequest.builder().withParameters(parameters).build());
        }

    }

    @Override
    public void onLoadFailed(Throwable throwable) {
        // Hides content and spinner so only the error view remains.
        mNewsContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mError.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean backPressHandled() {
        if (mIsTablet) {
            if (mSwitchedToLand) {
                backToLand();
                return true;
            }
            return false;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && mOrientationChangedManually) {
            mPlayerActions.changeScreenOrientation();
            mOrientationChangedManually = false;
            return true;
        } else if (!mIsTablet && isLandscape()) {
            if (mPlayerActions != null)
                mPlayerActions.changeScreenOrientation();
            return true;
        }
        return false;
    }

    /**
     * Tablet only: scrolls to the top so the player is in view, then locks scrolling while
     * full-height.
     */
    private void disableScroll() {
        if (mScrollView != null && mIsTablet) {
            logger.debug("disableScroll");
            mScrollView.scrollTo(0, 0);
            mScrollView.setEnableScrolling(false);
        }
    }

    private void enableScroll() {
        if (mScrollView != null && mIsTablet) {
            logger.debug("enableScroll");
            mScrollView.setEnableScrolling(true);
        }
    }

    /**
     * Tablet full-height player: hides bars and toolbar, sizes the holder to screen height minus
     * toolbar plus navigation bar, e.g. 1200 - 0 + 48 = 1248 px, hides news data and zeroes the
     * margins chooseWhatToShow set.
     */
    private void goToLand() {
        disableScroll();
        hideSystemUI();
        BaseActivity activity = (BaseActivity) getActivity();
        activity.showToolbar(false);
        int toolbarHeight = activity.isToolbarShown() ? AndroidUtil.getActionBarHeight(getContext(), activity.getToolbar()) : 0;
        int navigationBarHeight = AndroidUtil.getNavigationBarHeight(getContext());
        mVideoHolderHolder.getLayoutParams().height = AndroidUtil.getScreenHeight() - toolbarHeight + navigationBarHeight;
        mNewsDataContainer.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) mNewsPlayerDataContainer.getLayoutParams()).topMargin = 0;
        ((LinearLayout.LayoutParams) mNewsPlayerDataContainer.getLayoutParams()).leftMargin = 0;
        ((LinearLayout.LayoutParams) mNewsPlayerDataContainer.getLayoutParams()).rightMargin = 0;
        mSwitchedToLand = true;
    }

    /**
     * Reverses goToLand; mSwitchedToLand is cleared before reapplying the layout so
     * chooseWhatToShow doesn't call back into this method.
     */
    private void backToLand() {
        enableScroll();
        ((BaseActivity) getActivity()).showToolbar(true);
        mVideoHolderHolder.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
        mNewsDataContainer.setVisibility(View.VISIBLE);
        mSwitchedToLand = false;
        onConfigurationChanged(getResources().getConfiguration());
    }

    @Override
    public void onFade() {
        if (getContext() != null) {
            boolean land;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                land = true;
            } else {
                land = false;
            }
            logger.debug("onFade land {},mIsTablet {}, mSwitchedToLand {}", land, mIsTablet, mSwitchedToLand);
            // When controls fade, bars are hidden again in landscape on phones, and on tablets
            // only in full-height mode.
            if (land && (!mIsTablet || mSwitchedToLand))
                hideSystemUI();
        }
    }

    /**
     * Inner adapter that uses the fragment's image loader, device and orientation state, player
     * and presenter, and reloads the fragment in place on tap.
     */
    public class RelatedAdapter extends MyBaseQuickAdapter<ShortNews, BaseViewHolder> {

        private boolean mShowDateHits;

        public RelatedAdapter() {
            super(R.layout.list_item_related_news);
        }

        public void setShowDateHits(boolean showDateHits) {
            mShowDateHits = showDateHits;
        }

        @Override
        protected void convert(BaseViewHolder helper, ShortNews item) {

            // Exact float comparison, so only a font scale of exactly 1.15 widens the image weight
            // to 1.3.
            boolean getBiggerView = getResources().getConfiguration().fontScale == 1.15f;

            View image = helper.getView(R.id.image);
            ImageView imageView = (ImageView) image;
            TextView titleView = helper.getView(R.id.title);
            TextView hitsView = helper.getView(R.id.hits);
            TextView dateView = helper.getView(R.id.date);
            ((LinearLayout.LayoutParams) imageView.getLayoutParams()).weight = getBiggerView ? 1.3f : 1.0f;

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
            layoutParams.leftMargin = AndroidUtil.dpToPxInt(8);
            layoutParams.rightMargin = AndroidUtil.dpToPxInt(8);

            // Clearing the image keeps a recycled row from showing the previous item's poster.
            if (!TextUtils.isEmpty(item.getPoster())) {
                mImageLoader.downloadInto(item.getPoster(), imageView);
            } else
                imageView.setImageBitmap(null);

            helper.setText(R.id.title, item.getTitle());
            helper.setText(R.id.date, DateUtils.getFormattedDate(item.getDate()));
            helper.setText(R.id.hits, String.valueOf(item.getHits()));
            // Shows or hides the date and hits row according to mShowDateHits.
            helper.setGone(R.id.date_hits_container, mShowDateHits);


            // After the image is drawn, caps the title at the image height so long titles don't
            // make the row taller than the picture.
            AndroidUtil.runOnDrawn(image, () -> {
                titleView.setMaxHeight(image.getMeasuredHeight());
            });

            View relatedContainer = helper.getView(R.id.related_container);
            relatedContainer.getLayoutParams().height = mIsTablet ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

            // Tablet portrait gets larger text; all other cases use the compact sizes.
            if (mIsTablet && !isLandscape()) {
                titleView.setTextSize(18);
                hitsView.setTextSize(14);
                dateView.setTextSize(16);
            } else {
                titleView.setTextSize(15);
                hitsView.setTextSize(10);
                dateView.setTextSize(12);
            }

            // Scrolls to the top and reloads in place like onNewsClick, but without
            // mStartPlayWhenLoaded, so the new publication does not start playing by itself.
            helper.itemView.setOnClickListener(v -> {
                if (mScrollView != null)
                    mScrollView.scrollTo(0, 0);
                newsId = item.getId();
                if (mPlayerActions != null) {
                    if (!mPlayerActions.isBackgroundPlayEnabled()) {
                        mPlayerActions.pause();
                        MediaPlayerService.stopService("SingleNewsFragment relatedClick");
                    }
                    mPlayerActions.release(true);
                }
                mPresenter.attachNewsId(newsId);
                mPresenter.load();
            });
        }
    }

    /**
     * Used after attaching to a running service and stopping it: the next tap shows the progress
     * indicator, hides the controls and starts the video again.
     */
    View.OnClickListener mCustomClickListener = v -> {
        mVideoProgressBar.setVisibility(View.VISIBLE);
        mVideoActions.setVisibility(View.GONE);
        mPlayerActions.start();
    };

    /**
     * Does nothing before the first load; the dialog opens with the stored autoplay setting and
     * current background play state and reports back through onActivityResult.
     */
    protected void autoPlayMenu() {
        if (mPlayerActions == null)
            return;
        NewsDialog newsDialog = NewsDialogStarter.newInstance(mSettingsInteractor.getSetting("KEY_AUTO_PLAY", Settings.DEFAULT_AUTO_PLAY), mPlayerActions.isBackgroundPlayEnabled());
        newsDialog.setTargetFragment(this, RCodes.AUTO_PLAY_DIALOG);
        newsDialog.show(getFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An autoplay result is persisted; the radio result toggles background play on the current
        // player; other results go to the superclass.
        if (requestCode == RCodes.AUTO_PLAY_DIALOG && resultCode == NewsDialog.RESULT_AUTO_PLAY) {
            AutoPlayState autoPlayState = NewsDialog.extractAutoPlay(data);
            mSettingsInteractor.setSetting("KEY_AUTO_PLAY", autoPlayState);
            logger.debug("extracted autoPlay {}", autoPlayState);
        } else if (requestCode == RCodes.AUTO_PLAY_DIALOG && resultCode == NewsDialog.RESULT_RADIO) {
            mPlayerActions.setEnableBackgroundPlay(!mPlayerActions.isBackgroundPlayEnabled());
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

}
