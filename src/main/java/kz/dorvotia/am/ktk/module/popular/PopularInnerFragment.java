/*
 * Shows one page of popular items in a recycler view and lets the user filter it by period or
 * search query. The period, daily by default, and the query live in this fragment and are exposed
 * through getPeriod and getQuery. Each change from the menu or the search view is followed by
 * load(true), which goes to the base class. onViewCreated picks the layout manager through
 * onConfigurationChanged before the first load, and the same method later switches between grid
 * and list while keeping the scroll position, while PopularAdapter renders each row and routes
 * clicks by category.
 */
package kz.dorvotia.am.ktk.module.popular;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseAdRecyclerViewFragment;
import kz.dorvotia.am.ktk.common.MyBaseQuickAdapter;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.ISearchView;
import kz.dorvotia.am.ktk.core.interactor.EpisodeInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.core.server.model.Period;
import kz.dorvotia.am.ktk.core.server.model.Popular;
import kz.dorvotia.am.ktk.core.server.model.PopularCategory;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsActivityStarter;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeActivityStarter;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeLoader;
import kz.dorvotia.am.ktk.util.AndroidUtil;
import kz.dorvotia.am.ktk.util.DateUtils;

public class PopularInnerFragment extends BaseAdRecyclerViewFragment<Popular, PopularInnerContract.Presenter>
        implements PopularInnerContract.View {

    @Inject
    EpisodeInteractor mEpisodeInteractor;

    @Inject
    ProgramInteractor mProgramInteractor;

    @Inject
    ProjectInteractor mProjectInteractor;

    /**
     * Used by PopularAdapter.convert to load each row's poster into its preview image.
     */
    @Inject
    ImageLoader mImageLoader;


    /**
     * Filter state read through getPeriod; Daily leaves the today menu item untinted until another
     * period is picked.
     */
    private Period mPeriod = Period.Daily;
    /**
     * Null until a search is submitted, and set back to null when the search view closes.
     */
    private String mSearchQuery;

    @Override
    protected BaseQuickAdapter<Popular, BaseViewHolder> createAdapter() {
        // PopularAdapter is an inner class, so its rows can use mImageLoader and start screens
        // from this fragment's context.
        return new PopularAdapter();
    }

    @Override
    protected void attachViewForPresenter(PopularInnerContract.Presenter presenter) {
        // Attaches this fragment as the presenter's view, which exposes getPeriod and getQuery
        // through the contract.
        presenter.attachView(this);
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the current configuration by hand so the first layout makes the same
        // grid-or-list choice a later rotation would, before the first load.
        onConfigurationChanged(getResources().getConfiguration());

        // First load, using the period and query fields as they stand.
        load(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.popular_filter, menu);
        inflater.inflate(R.menu.search, menu);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menu_date_filter_for_today = menu.findItem(R.id.menu_date_filter_for_today);
        MenuItem menu_date_filter_for_week = menu.findItem(R.id.menu_date_filter_for_week);
        MenuItem menu_date_filter_for_month = menu.findItem(R.id.menu_date_filter_for_month);

        // The selected period passes color 0 and stays untinted, while the other two turn grey.
        makeColored(menu_date_filter_for_today, R.string.for_today,
                getPeriod() == Period.Daily ? 0 : ContextCompat.getColor(getContext(), R.color.text_grey));
        makeColored(menu_date_filter_for_week, R.string.for_week,
                getPeriod() == Period.Weekly ? 0 : ContextCompat.getColor(getContext(), R.color.text_grey));
        makeColored(menu_date_filter_for_month, R.string.for_month,
                getPeriod() == Period.Monthly ? 0 : ContextCompat.getColor(getContext(), R.color.text_grey));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_date_filter_for_today) {
            // Each period choice sets the field before load(true), so the reload sees the new
            // period.
            mPeriod = Period.Daily;
            load(true);
        } else if (item.getItemId() == R.id.menu_date_filter_for_week) {
            mPeriod = Period.Weekly;
            load(true);
        } else if (item.getItemId() == R.id.menu_date_filter_for_month) {
            mPeriod = Period.Monthly;
            load(true);
        } else if (item.getItemId() == R.id.menu_search) {
            // The activity must implement ISearchView, or this cast throws ClassCastException.
            final MyMaterialSearchView searchView = ((ISearchView) getActivity()).getSearchView();
            searchView.setHint(getString(R.string.search));
            searchView.showSearch();
            searchView.setSearchText(mSearchQuery);
            searchView.setOnQueryTextListener(new MyMaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    logger.debug("onQueryTextSubmit {}", query);

                    mSearchQuery = query;
                    // Hides the keyboard from the search text view before reloading with the
                    // submitted query.
                    AndroidUtil.hideKeyboard(searchView.getSearchSrcTextView());

                    load(true);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    logger.debug("onQueryTextChange {}", newText);
                    // Text changes are only logged; nothing reloads until the query is submitted.
                    return false;
                }
            });
            searchView.setOnSearchViewListener(new MyMaterialSearchView.SearchViewListener() {
                @Override
                public void onSearchViewShown() {
                }

                @Override
                public void onSearchViewClosed() {
                    logger.debug("onSearchViewClosed");
                    // Closing drops the query and reloads, so the page shows results for the
                    // period alone.
                    mSearchQuery = null;
                    load(true);
                }
            });
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Color 0 is the no-tint marker; any other color spans the whole title text.
     */
    private void makeColored(MenuItem item, int titleResId, int color) {
        SpannableString spanString = new SpannableString(getString(titleResId));
        if (color != 0) {
            spanString.setSpan(new ForegroundColorSpan(color), 0, spanString.length(), 0);
        }
        item.setTitle(spanString);
    }

    /**
     * Only delegates to the base load; every filter change in this class calls it with clear set
     * to true.
     */
    @Override
    public void load(boolean clear) {
        super.load(clear);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mRecyclerView != null) {
            // GridLayoutManager extends LinearLayoutManager, so this cast works for both layouts.
            // The position is read before the manager is swapped so it can be restored below.
            int firstVisibleItemPosition =
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            logger.debug("onConfigurationChanged firstVisibleItemPosition {}", firstVisibleItemPosition);

            // Removes decorations one at a time from index 0 until none remain; the null check
            // stops the loop rather than spinning if no decoration comes back.
            while (mRecyclerView.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration decoration = mRecyclerView.getItemDecorationAt(0);
                if (decoration == null) {
                    break;
                }
                mRecyclerView.removeItemDecoration(decoration);
            }

            // Landscape or a tablet gets a two-column grid, and only a phone in portrait gets a
            // single list: a phone rotated to landscape switches from list to grid, and back again
            // on rotating back.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                prepareRecyclerViewForSpan(2);
            } else if (mIsTablet) {
                prepareRecyclerViewForSpan(2);
            } else {
                prepareRecyclerViewForLinear();
            }

            // Brings the saved first visible item back into view under the new layout manager, for
            // example position 7 after switching from list to grid.
            mRecyclerView.getLayoutManager().scrollToPosition(firstVisibleItemPosition);
        }
    }

    private void prepareRecyclerViewForSpan(int span) {
        // Vertical grid, not reversed, with span columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), span, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void prepareRecyclerViewForLinear() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public Period getPeriod() {
        return mPeriod;
    }

    public String getQuery() {
        return mSearchQuery;
    }


    class PopularAdapter extends MyBaseQuickAdapter<Popular, BaseViewHolder> {

        public PopularAdapter() {
            // Starts with no data; rows are supplied to the adapter later.
            super(R.layout.list_item_popular, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Popular item) {
            mImageLoader.downloadInto(item.getPoster(), (ImageView) helper.getView(R.id.preview));
            // Binds poster, title, hits as text and the date formatted by DateUtils, and sets the
            // fixed marker's visibility from isFixed.
            helper.setText(R.id.title, item.getTitle())
                    .setText(R.id.hits, String.valueOf(item.getHits()))
                    .setText(R.id.date, DateUtils.getformattedTime(item.getDate()))
                    .setGone(R.id.fixed, item.isFixed());

            // 0 means no badge. The video check runs second, so an item that is both gallery and
            // video shows the video badge.
            int badgeResId = 0;
            if (item.getBadges().isGallery()) {
                badgeResId = R.drawable.ic_badge_photo;
            }

            if (item.getBadges().isVideo()) {
                badgeResId = R.drawable.ic_badge_video;
            }

            // The badge view's visibility follows whether a badge was chosen, and its image is set
            // only in that case.
            helper.setGone(R.id.badge, badgeResId > 0);
            if (badgeResId > 0) {
                helper.setImageResource(R.id.badge, badgeResId);
            }

            helper.itemView.setOnClickListener((v) -> {
                // News, NewsFeed and Analytics open the single-news screen, and the last argument
                // is false only for News. Programs and Projects open an episode, and any other
                // category ignores the click.
                if (PopularCategory.News.equals(item.getPopularType()) ||
                        PopularCategory.NewsFeed.equals(item.getPopularType()) ||
                        PopularCategory.Analytics.equals(item.getPopularType())) {
                    SingleNewsActivityStarter.start(PopularInnerFragment.this.getContext(), PopularInnerFragment.class,
                            item.getId(), R.string.popular, !PopularCategory.News.equals(item.getPopularType()));
                } else if (PopularCategory.Programs.equals(item.getPopularType())) {
                    openEpisode(item);
                } else if (PopularCategory.Projects.equals(item.getPopularType())) {
                    openEpisode(item);
                }
            });
        }
    }

    /**
     * Builds an EpisodeLoader from the program id and item id, using the program or project form
     * by category, then starts the episode screen. The adapter calls this only for Programs and
     * Projects, so the loader is set in every shown call.
     */
    private void openEpisode(Popular popular) {
        EpisodeLoader episodeLoader = null;

        if (PopularCategory.Programs.equals(popular.getPopularType())) {
            episodeLoader = EpisodeLoader.withProgramIdAndEpisodeId(popular.getProgramId(), popular.getId());
        } else if (PopularCategory.Projects.equals(popular.getPopularType())) {
            episodeLoader = EpisodeLoader.withProjectIdAndEpisodeId(popular.getProgramId(), popular.getId());
        }

        // Both flags are true only for Projects; a Programs item passes false for both.
        EpisodeActivityStarter.start(getContext(), PopularInnerFragment.class, episodeLoader,
                PopularCategory.Projects.equals(popular.getPopularType()),
                PopularCategory.Projects.equals(popular.getPopularType()));
    }

}
