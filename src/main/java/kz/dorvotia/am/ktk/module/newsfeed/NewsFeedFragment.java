/*
 * Shows news as a recycler list of date header rows and news rows, driven by a
 * NewsFeedContact.Presenter. Menu items do one of three things: set the presenter's date range
 * through a date-range picker, clear the range, or open the activity's search view to set a query.
 * Each of these changes calls load(true), which reloads from the first page and also invalidates
 * the options menu. That makes onPrepareOptionsMenu grey out whichever date-filter entry is not
 * active. onConfigurationChanged, also called once from onViewCreated, picks a linear or grid
 * layout from orientation and tablet size, and keeps the first visible position. The inner adapter
 * binds both row types, and the two skip callbacks tell the item decorations which rows to leave
 * out.
 */
package kz.dorvotia.am.ktk.module.newsfeed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseAdRecyclerViewFragment;
import kz.dorvotia.am.ktk.common.MyBaseMultiItemQuickAdapter;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.common.ui.SublimePickerFragment;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkDecorationItemInfoProvider;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkGridItemDecoration;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkVerticalItemDecoration;
import kz.dorvotia.am.ktk.core.ISearchView;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.module.news.list.DateModel;
import kz.dorvotia.am.ktk.module.news.list.NewsMultiItemEntity;
import kz.dorvotia.am.ktk.module.news.viewpager.ViewPagerNewsActivityStarter;
import kz.dorvotia.am.ktk.util.AndroidUtil;
import kz.dorvotia.am.ktk.util.DateUtils;

public class NewsFeedFragment extends BaseAdRecyclerViewFragment<NewsMultiItemEntity, NewsFeedContact.Presenter>
        implements NewsFeedContact.View, KtkDecorationItemInfoProvider {

    static final int TYPE_NEWS_ENTITY = 0;
    /**
     * The view type of header rows. The presenter compares items against this value to find
     * headers already loaded, and in grid mode these rows span every column.
     */
    static final int TYPE_DATE = 1;

    /**
     * Filled by initializeDependencies and used to load each news poster into its row.
     */
    @Inject
    ImageLoader mImageLoader;


    @Override
    protected void attachViewForPresenter(NewsFeedContact.Presenter presenter) {
        // Called by the base class to bind this fragment as the presenter's view.
        presenter.attachView(this);
    }

    @Override
    public void initializeDependencies() {
        // Fills the @Inject fields, including mImageLoader. It must run before any row is bound.
        getViewComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reuses the configuration handler to install the layout manager and decorations for the
        // current orientation before the first load.
        onConfigurationChanged(getResources().getConfiguration());
        // Loads the first page. Through the override below, this also refreshes the menu.
        load(true);
        sendZeroByTag("newsfeed");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.date_filter, menu);
        inflater.inflate(R.menu.search, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem all = menu.findItem(R.id.menu_date_filter_all);
        MenuItem concrete = menu.findItem(R.id.menu_date_filter_concrete);

        // With a range set, "all" is greyed and "concrete" keeps its default colour. Without a
        // range it is the other way round. A colour of 0 means no span is applied.
        boolean hasDateFilter = mPresenter.hasDateFilter();

        makeColored(all, R.string.news_date_filter_all, hasDateFilter ? ContextCompat.getColor(getContext(), R.color.text_grey) : 0);
        makeColored(concrete, R.string.news_date_filter_concrete, hasDateFilter ? 0 : ContextCompat.getColor(getContext(), R.color.text_grey));
    }

    /**
     * Rebuilds the title from titleRes on every call, so a grey span from an earlier call does not
     * survive. Here 0 is read as "leave uncoloured", not as an ARGB value.
     */
    private void makeColored(MenuItem item, int titleRes, @ColorInt int color) {
        SpannableString spanString = new SpannableString(getString(titleRes));
        if (color != 0) {
            spanString.setSpan(new ForegroundColorSpan(color), 0, spanString.length(), 0);
        }
        item.setTitle(spanString);
    }

    @Override
    public void load(boolean isFirstTime) {
        super.load(isFirstTime);
        // Makes onPrepareOptionsMenu run again, so the filter entries match the date range that
        // was used for this load.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_date_filter_concrete) {
            SublimePickerFragment sublimePickerFragment = new SublimePickerFragment();
            sublimePickerFragment.setCallback(new SublimePickerFragment.Callback() {
                @Override
                public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                    int hourOfDay, int minute,
                                                    SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {

                    // Both ends are cut to the start of their day before being stored, so the
                    // range covers whole days.
                    Date startDate = DateUtils.removeHoursMinutesSeconds(selectedDate.getStartDate().getTime());
                    Date endDate = DateUtils.removeHoursMinutesSeconds(selectedDate.getEndDate().getTime());
                    logger.debug("startDate {}, endDate {}", startDate, endDate);

                    mPresenter.setStartAndEndDate(startDate, endDate);
                    // Reloads from the first page so the list shows only the chosen range.
                    load(true);
                }

                // Cancelling leaves the stored range and the list as they are.
                @Override
                public void onCancelled() {
                }
            });

            // Builds the picker options from the current range, which is null when no filter is
            // set. The Pair's second element goes to the picker under "SUBLIME_OPTIONS".
            Pair optionsPair = getSublimePickerOptions(mPresenter.getStartDate(), mPresenter.getEndDate());
            Bundle bundle = new Bundle();
            bundle.putParcelable("SUBLIME_OPTIONS", (Parcelable) optionsPair.second);
            sublimePickerFragment.setArguments(bundle);
            sublimePickerFragment.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
            sublimePickerFragment.show(getChildFragmentManager(), "SUBLIME_PICKER");

            return true;
        } else if (item.getItemId() == R.id.menu_date_filter_all) {
            // Two nulls clear the filter, so hasDateFilter turns false and the menu greys "all"
            // again after the reload.
            mPresenter.setStartAndEndDate(null, null);
            load(true);

            return true;
        } else if (item.getItemId() == R.id.menu_search) {
            // The cast requires the host activity to implement ISearchView. Any other host throws
            // ClassCastException here.
            MyMaterialSearchView searchView = ((ISearchView) getActivity()).getSearchView();
            searchView.setHint(getString(R.string.search));
            searchView.showSearch();
            // Pre-fills the field with the active query, so reopening the search shows what is
            // currently applied.
            searchView.setSearchText(mPresenter.getSearchQuery());
            searchView.setOnQueryTextListener(new MyMaterialSearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    logger.debug("onQueryTextSubmit {}", query);
                    // Submitting stores the query, hides the keyboard and reloads from page one.
                    mPresenter.setSearchQuery(query);
                    AndroidUtil.hideKeyboard(searchView.getSearchSrcTextView());
                    load(true);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    logger.debug("onQueryTextChange {}", newText);
                    // Typing alone only logs. Results change only on submit.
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
                    // Closing the search drops the query and reloads, which brings back the
                    // unfiltered list.
                    mPresenter.setSearchQuery(null);
                    load(true);
                }
            });
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected BaseQuickAdapter<NewsMultiItemEntity, BaseViewHolder> createAdapter() {
        return new NewsAdapter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The recycler is absent until the view exists, and there is nothing to lay out then.
        if (mRecyclerView == null) {
            return;
        }

        // The cast works for both layouts because GridLayoutManager extends LinearLayoutManager.
        // The position is read before the layout manager is replaced.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        logger.debug("onConfigurationChanged firstVisibleItemPosition {}", firstVisibleItemPosition);

        // Remove current item decorations
        while (mRecyclerView.getItemDecorationCount() > 0) {
            // Always takes index 0, because each removal shifts the rest down. The null check
            // stops the loop instead of spinning.
            RecyclerView.ItemDecoration itemDecoration = mRecyclerView.getItemDecorationAt(0);

            if (itemDecoration == null) {
                break;
            } else {
                mRecyclerView.removeItemDecoration(itemDecoration);
            }
        }

        // Two columns for phone landscape and for nine-inch tablets in portrait, three for tablets
        // in landscape, and a single linear column for every other portrait case. For example, a
        // tablet in landscape gives itemSpan 3, so news fills three columns per row.
        int itemSpan = 2;
        // Setting RecyclerView LayoutManager and ItemDecoration
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mIsTablet) {
                itemSpan = 3;
            }
            prepareRecyclerViewForSpan(itemSpan);
        } else {
            if (mIsTablet) {
                if (isNineInches()) {
                    prepareRecyclerViewForSpan(itemSpan);
                } else {
                    prepareRecyclerViewForLinear();
                }
            } else {
                prepareRecyclerViewForLinear();
            }
        }

        // Scrolls back to the position saved before the layout switch, so rotating keeps roughly
        // the same item on screen.
        mRecyclerView.getLayoutManager().scrollToPosition(firstVisibleItemPosition);
    }

    /**
     * Header rows, and positions for which the adapter returns no item, take the full row width,
     * while news rows take one column. With spanCount 3, a header fills its own row and up to
     * three news rows share the next.
     */
    private void prepareRecyclerViewForSpan(int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                NewsMultiItemEntity item = mAdapter.getItem(position);
                if (item == null) {
                    // No item at this position: use the full row width.
                    return spanCount;
                }
                return item.getItemType() == TYPE_DATE ? spanCount : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new KtkGridItemDecoration(mAdapter, this));
    }

    private void prepareRecyclerViewForLinear() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Linear mode spaces rows by 8dp. Both decoration kinds receive the adapter plus this
        // fragment as their KtkDecorationItemInfoProvider.
        mRecyclerView.addItemDecoration(new KtkVerticalItemDecoration(AndroidUtil.dpToPxInt(8), mAdapter, this));
    }

    @Override
    public List<NewsMultiItemEntity> getData() {
        // Returns the adapter's own backing list, the same one the presenter scans for existing
        // headers.
        return mAdapter.getData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler_ad;
    }

    /**
     * Maps each view type to its layout. Rows are bound by casting the item according to its view
     * type.
     */
    class NewsAdapter extends MyBaseMultiItemQuickAdapter<NewsMultiItemEntity, BaseViewHolder> {

        public NewsAdapter() {
            // Starts without data. Items arrive through the load results.
            super(null);
            addItemType(TYPE_NEWS_ENTITY, R.layout.list_item_news_feed);
            addItemType(TYPE_DATE, R.layout.list_item_header);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsMultiItemEntity item) {
            Context context = helper.itemView.getContext();

            switch (helper.getItemViewType()) {
                case TYPE_DATE:
                    // A header row's item must be a DateModel, otherwise this cast fails.
                    DateModel dateModel = (DateModel) item;
                    helper.setText(R.id.title, DateUtils.getHumanReadableDate(dateModel.getDate()));
                    break;

                case TYPE_NEWS_ENTITY:
                    // A news row's item must be a ShortNews, otherwise this cast fails.
                    ShortNews newsModel = (ShortNews) item;

                    mImageLoader.downloadInto(newsModel.getPoster(), (ImageView) helper.getView(R.id.preview));

                    helper
                            .setText(R.id.title, newsModel.getTitle())
                            .setText(R.id.hits, String.valueOf(newsModel.getHits()))
                            .setText(R.id.date, DateUtils.getformattedTime(newsModel.getDate()))
                            .setGone(R.id.fixed, newsModel.isFixed());

                    // 0 means no badge. Video is checked after gallery, so an item flagged as both
                    // shows the video badge.
                    int badgeResId = 0;

                    if (newsModel.getBadges().isGallery()) {
                        badgeResId = R.drawable.ic_badge_photo;
                    }

                    if (newsModel.getBadges().isVideo()) {
                        badgeResId = R.drawable.ic_badge_video;
                    }

                    // The badge view is toggled by whether a resource was chosen, and its image is
                    // set only in that case.
                    helper.setGone(R.id.badge, badgeResId > 0);
                    if (badgeResId > 0)
                        helper.setImageResource(R.id.badge, badgeResId);

                    // Tapping a news row opens the pager at this item's id, passing this
                    // fragment's class and the news feed title.
                    helper.itemView.setOnClickListener(view -> {
                        ViewPagerNewsActivityStarter.start(NewsFeedFragment.this.getContext(), NewsFeedFragment.class, newsModel.getId(), R.string.news_feed, true);
                    });

                    break;
            }
        }
    }


    @Override
    public boolean isSkipByItemViewType(int itemViewType) {
        // The decorations skip any view type other than the two this adapter registers.
        return itemViewType != TYPE_NEWS_ENTITY && itemViewType != TYPE_DATE;
    }

    @Override
    public boolean isSkipByType(int type) {
        // For the type-based check, header rows are the ones reported as skipped.
        return type == TYPE_DATE;
    }
}
