package kz.dorvotia.am.ktk.module.program.single;

import activitystarter.Arg;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.util.List;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BasePresenterFragment;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeActivityStarter;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeListener;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeLoader;
import kz.dorvotia.am.ktk.module.program.single.list.EpisodeListFragmentStarter;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment;
import kz.dorvotia.am.ktk.util.AndroidUtil;
import kz.dorvotia.am.ktk.util.AppUtil;

/**
 * Program (or project) page: poster, title and description, then one episode list per season; an
 * episode tap opens the episode page.
 */
public class SingleProgramFragment extends BasePresenterFragment<SingleProgramContract.Presenter>
        implements SingleProgramContract.View, EpisodeListener {

    @Arg
    Class menuClass;

    @Arg
    int programId;

    @Inject
    ImageLoader mImageLoader;

    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;
    @BindView(R.id.program_container)
    protected ViewGroup mProgramContainer;
    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.preview)
    protected ImageView mPreview;
    @BindView(R.id.program_description)
    protected TextView mDescription;
    @BindView(R.id.preview_description_container)
    protected LinearLayout mPreviewDescriptionContainer;
    @BindView(R.id.season_container)
    protected ViewGroup mSeasonContainer;
    @BindView(R.id.error)
    protected View mError;
    @BindView(R.id.scroll_view)
    protected NestedScrollView mScrollView;
    @BindView(R.id.collapsing_toolbar_layout)
    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.ad_program)
    protected AdView mNativeBannerView;

    /**
     * The season lists lie in the scroll view: an open list gets the scroll view's height.
     */
    private final FragmentManager.FragmentLifecycleCallbacks mSeasonListSizer = AndroidUtil.listHeightSizer(() -> mScrollView);

    public SingleProgramFragment() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_single_program;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    protected void attachViewForPresenter(SingleProgramContract.Presenter presenter) {
        presenter.attachView(this);
        // The id must reach the presenter before load is called from onViewCreated.
        presenter.attachProgramId(programId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the child manager and not recursively, so only the season lists directly
        // inside this fragment are sized.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(mSeasonListSizer, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Poster and description side by side on tablets and in landscape, one above the other
        // otherwise; the activity is recreated on rotation.
        boolean sideBySide = mIsTablet || isLandscape();
        mPreviewDescriptionContainer.setOrientation(sideBySide ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // A row gives every child width 0 and weight 1, so two children get half the width each; a
        // column gives each child full width and no weight.
        for (int i = 0; i < mPreviewDescriptionContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPreviewDescriptionContainer.getChildAt(i).getLayoutParams();
            params.width = sideBySide ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
            params.weight = sideBySide ? 1 : 0;
        }

        // The banner loads independently of the program and is requested again each time the view
        // is created.
        mNativeBannerView.setBlockId("YOUR_AD_BLOCK_ID");
        mNativeBannerView.setAdSize(AdSize.BANNER_320x50);
        mNativeBannerView.loadAd(AppUtil.generateAdRequest());

        // Loading starts only after the views are bound, because every load callback touches them.
        mPresenter.load();
    }

    @Override
    public void onLoadStarted() {
        // Content and error are both hidden, so only the spinner shows while the program loads.
        mProgramContainer.setVisibility(View.GONE);
        mError.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadSuccess(FullProgram fullProgram) {
        mProgressBar.setVisibility(View.GONE);
        mError.setVisibility(View.GONE);
        mProgramContainer.setVisibility(View.VISIBLE);

        mTitle.setText(fullProgram.getName());
        mImageLoader.downloadInto(fullProgram.getPoster(), mPreview);
        // The long HTML text is preferred; the short description stands in when it is empty.
        String text = TextUtils.isEmpty(fullProgram.getText()) ? fullProgram.getDescription() : fullProgram.getText();
        // Html.fromHtml renders the markup; null or empty text sets an empty string and hides the
        // view.
        mDescription.setText(TextUtils.isEmpty(text) ? "" : Html.fromHtml(text));
        mDescription.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        // Whether this is a project page depends only on the menu class, and that choice is passed
        // to every season list.
        boolean forProjects = isForProjects();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Lists restored with the fragment's state are replaced by fresh ones for the loaded program.
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.remove(fragment);
        }
        // seasons may be null; both branches below read it only when the program has episodes.
        List<FullProgram.Season> seasons = fullProgram.getSeasons();
        // A program without episodes shows its description alone.
        if (fullProgram.isHasEpisodes() && (seasons == null || seasons.isEmpty())) {
            // Without seasons the list shows the latest episodes.
            transaction.add(R.id.season_container, EpisodeListFragmentStarter.newInstance(fullProgram, null, null, true, forProjects));
        } else if (fullProgram.isHasEpisodes()) {
            // Only the first season starts open.
            for (int i = 0; i < seasons.size(); i++) {
                transaction.add(R.id.season_container, EpisodeListFragmentStarter.newInstance(fullProgram, seasons.get(i), null, i == 0, forProjects));
            }
        }
        // The program can arrive after the state was saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onLoadFailed(Throwable error) {
        mProgressBar.setVisibility(View.GONE);
        mProgramContainer.setVisibility(View.GONE);
        mError.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the episode page with the program and episode in hand; for projects it also lists the
     * latest projects.
     */
    @Override
    public void onSelectEpisode(FullProgram fullProgram, Episode episode, boolean autoPlay) {
        EpisodeActivityStarter.start(getContext(), menuClass, EpisodeLoader.withProgramAndEpisode(fullProgram, episode), false, isForProjects());
    }

    /**
     * A null menu class counts as a program, not a project.
     */
    private boolean isForProjects() {
        return ProjectListFragment.class.equals(menuClass);
    }
}
