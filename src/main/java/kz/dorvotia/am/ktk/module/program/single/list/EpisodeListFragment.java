/*
 * Shows one program's episodes as a scrollable list or grid inside a parent fragment, optionally
 * under a collapsible season header. Its arguments are handed to the presenter when the view is
 * attached. onViewCreated configures the adapter, builds the layout for the current orientation
 * and starts loading. Each loaded page may select the first episode for a parent EpisodeFragment,
 * and loading continues until a preselected episode is present, after which the list scrolls to
 * it. Episode selections are passed up to the parent, while selection events from the event bus,
 * received between onStart and onStop, update the highlighted episode.
 */
package kz.dorvotia.am.ktk.module.program.single.list;

import activitystarter.Arg;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewFragment;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkDecorationItemInfoProvider;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkGridItemDecoration;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkVerticalItemDecoration;
import kz.dorvotia.am.ktk.core.event.SetSelectedEpisodeEvent;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeAdapter;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeFragment;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeListener;
import kz.dorvotia.am.ktk.util.AndroidUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EpisodeListFragment
        extends BaseRecyclerViewFragment<Episode, EpisodeListContract.Presenter>
        implements EpisodeListContract.View, EpisodeListener, KtkDecorationItemInfoProvider {

    @Inject ImageLoader mImageLoader;
    @Inject
    EventBus mEventBus;

    @Arg FullProgram fullProgram;
    @Arg FullProgram.Season season;
    /**
     * Also passed to the presenter; when true, the adapter's selected episode is neither set from
     * selectedEpisode nor updated by selection events.
     */
    @Arg boolean forProjects;
    @Arg Episode selectedEpisode;
    @Arg boolean withOpenHeader;
    /**
     * The three optional arguments may be null; they are passed to the presenter as they are.
     */
    @Arg(optional = true) Date startDate;
    @Arg(optional = true) Date endDate;
    @Arg(optional = true) String searchQuery;

    protected TextView mTitle;
    protected ImageView mHeaderArrow;
    protected View mHeader;

    /**
     * Delivered on the main thread; highlights the loaded episode whose id matches the event and
     * redraws the whole list, and changes nothing if no loaded episode matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetSelectedEpisodeEvent(SetSelectedEpisodeEvent event) {
        if (!forProjects) {
            Stream.of(mAdapter.getData())
                    .filter(episode -> episode.getId() == event.getEpisodeId())
                    .findFirst()
                    .ifPresent(episode -> {
                        ((EpisodeAdapter) mAdapter).setSelectedEpisode(episode);
                        mAdapter.notifyDataSetChanged();
                    });
        }
    }

    @Override
    protected BaseQuickAdapter<Episode, BaseViewHolder> createAdapter() {
        return new EpisodeAdapter(mImageLoader, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_episode_list;
    }

    @Override
    protected void attachViewForPresenter(EpisodeListContract.Presenter presenter) {
        // The view is attached before the program, season, flag, dates and query are handed over.
        presenter.attachView(this);
        presenter.attachProgramAndSeason(fullProgram, season);
        presenter.attachForProjects(forProjects);
        presenter.setStartAndEndDate(startDate, endDate);
        presenter.setSearchQuery(searchQuery);
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logger.debug("onViewCreated parent fragment {}", getParentFragment());
        ((EpisodeAdapter) mAdapter).setFullProgram(fullProgram);
        ((EpisodeAdapter) mAdapter).setOpenNewActivityForEpisode(true);

        if (!forProjects) {
            ((EpisodeAdapter) mAdapter).setSelectedEpisode(selectedEpisode);
        }

        // Reusing the configuration handler here builds the layout manager and item decoration for
        // the current orientation before loading starts.
        onConfigurationChanged(getResources().getConfiguration());

        // With a season, the header is shown and the list starts collapsed unless withOpenHeader
        // asks for it open, with an arrow rotated 180 degrees marking the open state as in header.
        // Without a season there is no header and the list is always visible.
        if (season != null) {
            mTitle.setText(season.getName());
            mHeader.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            if (withOpenHeader) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mHeaderArrow.setRotation(180);
            }
        } else {
            mHeader.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        load(true);
    }

    /**
     * No item type or view type is excluded from the item decorations.
     */
    @Override public boolean isSkipByType(int type) {
        return false;
    }

    @Override public boolean isSkipByItemViewType(int viewType) {
        return false;
    }

    /**
     * Forwards straight to the presenter, so mPresenter must already be non-null.
     */
    public void setSearchQuery(String searchQuery) {
        mPresenter.setSearchQuery(searchQuery);
    }

    public void setStartAndEndDate(Date startDate, Date endDate) {
        mPresenter.setStartAndEndDate(startDate, endDate);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the started
        // fragment and pairs every register with one unregister.
        mEventBus.register(this);
    }

    @Override
    public void onStop() {
        mEventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onListLoadSuccess(List<Episode> items, boolean isFirstPage) {
        super.onListLoadSuccess(items, isFirstPage);
        // On a non-empty first page, when the parent is an EpisodeFragment that has no episode
        // yet, the first episode is selected through the same path as a tap, with openNewActivity
        // set to false.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof EpisodeFragment
                && isFirstPage && !items.isEmpty() && ((EpisodeFragment) parentFragment).episodeLoader.getEpisode() == null) {
            onSelectEpisode(fullProgram, items.get(0), false);
        }
        // If the selected episode is not yet in the loaded data, the next page is requested; this
        // repeats on every success until it appears or a page comes back empty.
        if (selectedEpisode != null) {
            boolean hasSelectedEpisode = Stream.of(mAdapter.getData())
                    .filter(episode -> selectedEpisode.getId() == episode.getId())
                    .findFirst()
                    .isPresent();

            logger.debug("onListLoadSuccess hasSelectedEpisode {}", hasSelectedEpisode);

            // The else branch also runs when the episode is absent but the page is empty; then no
            // match is found, no scroll happens and paging stops.
            if (!hasSelectedEpisode && !items.isEmpty()) {
                load(false);
            } else {
                Stream.of(mAdapter.getData())
                        .filter(episode -> selectedEpisode.getId() == episode.getId())
                        .findFirst()
                        .ifPresent(episode -> {
                            int positionByData = mAdapter.getData().indexOf(episode);
                            // The offset is half of 0.5625 times the screen width, truncated
                            // before halving: a 1080 px wide screen gives (int) 607.5 = 607, then
                            // 607 / 2 = 303 px.
                            scrollToPositionWithOffset(positionByData, (int) (AndroidUtil.getScreenWidth() * 0.5625) / 2);
                        });
            }
        }
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so both layouts built by this fragment pass
     * the check; any other manager throws.
     */
    private void scrollToPositionWithOffset(int position, int offset) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("Wrong layout manager for scrollToPositionWithOffset");
        } else {
            ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(position, offset);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skips all layout work while there is no recycler view.
        if (mRecyclerView != null) {
            // The first visible position is captured before the layout manager is replaced and
            // restored at the end, so rotating keeps the reader's place.
            int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            logger.debug("onConfigurationChanged firstVisibleItemPosition {}", firstVisibleItemPosition);

            // Runs once per existing decoration and always removes the one at index 0, so every
            // old decoration is gone before exactly one new one is added below.
            for (int i = mRecyclerView.getItemDecorationCount(); i > 0 ; --i) {
                RecyclerView.ItemDecoration itemDecoration = mRecyclerView.getItemDecorationAt(0);
                if (itemDecoration == null) {
                    break;
                } else {
                    mRecyclerView.removeItemDecoration(itemDecoration);
                }
            }

            // Landscape always uses a two-column grid; in portrait, tablets get a one-column grid
            // and phones a plain linear list. Tablets use image frame weight 1.4 and phones 1 in
            // both orientations.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (mIsTablet) {
                    ((EpisodeAdapter) mAdapter).setImageFrameWeight(1.4f);
                } else {
                    ((EpisodeAdapter) mAdapter).setImageFrameWeight(1f);
                }
                prepareRecyclerViewForSpan(2);
            } else {

                if (mIsTablet) {
                    ((EpisodeAdapter) mAdapter).setImageFrameWeight(1.4f);
                    prepareRecyclerViewForSpan(1);
                } else {
                    ((EpisodeAdapter) mAdapter).setImageFrameWeight(1f);
                    prepareRecyclerViewForLinear();
                }
            }
            mRecyclerView.getLayoutManager().scrollToPosition(firstVisibleItemPosition);
        }
    }

    private void prepareRecyclerViewForSpan(int spanCount){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),spanCount,GridLayoutManager.VERTICAL,false);

        // the adapter's empty view takes the whole row, every other item takes one span
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The empty view is the view type given the whole row; every other item takes one span.
                return mAdapter.getItemViewType(position) == BaseQuickAdapter.EMPTY_VIEW ? spanCount : 1;
            }
        });

        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The grid decoration gets this fragment as its item info provider, as does the vertical
        // one, so isSkipByType and isSkipByItemViewType apply to both.
        mRecyclerView.addItemDecoration(new KtkGridItemDecoration(mAdapter, this));
    }

    private void prepareRecyclerViewForLinear(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 8 dp, converted to pixels for the current screen, is passed to the vertical decoration.
        mRecyclerView.addItemDecoration(new KtkVerticalItemDecoration(AndroidUtil.dpToPxInt(8), mAdapter, this));
    }

    /**
     * Toggles the episode list under the season header; the arrow's rotation of 0 or 180 degrees
     * follows the list's visibility.
     */
    protected void header() {
        if (mSwipeRefreshLayout.getVisibility() == View.VISIBLE) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mHeaderArrow.setRotation(0);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mHeaderArrow.setRotation(180);
        }
    }

    @Override
    public void onSelectEpisode(FullProgram fullProgram, Episode episode, boolean openNewActivity) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof EpisodeListener) {
            ((EpisodeListener) parentFragment).onSelectEpisode(fullProgram, episode, openNewActivity);
        }
    }

    @Override public void removeEpisodeFromAdapter(Episode episode) {
        // List.remove drops the first element equal to the episode and does nothing if none
        // matches; the whole list is redrawn either way.
        mAdapter.getData().remove(episode);
        mAdapter.notifyDataSetChanged();
    }
}
