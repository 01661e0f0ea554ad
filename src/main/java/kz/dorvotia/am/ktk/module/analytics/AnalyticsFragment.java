/*
 * Shows analytics news as a list of news cards, date headers and ads, with a date-range filter and
 * a text search in the options menu. Menu actions store the range or query on the presenter and
 * call load(true), which also invalidates the menu so onPrepareOptionsMenu can grey out whichever
 * date option is not in effect. onConfigurationChanged picks a linear or grid layout from
 * orientation and the tablet flag, keeping the first visible position. The nested adapter binds
 * each item type to its layout and opens the tag or article screen on click.
 */
package kz.dorvotia.am.ktk.module.analytics;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.AdBaseMultiItemQuickAdapter;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewFragment;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.common.ui.SublimePickerFragment;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkDecorationItemInfoProvider;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkGridItemDecoration;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkVerticalItemDecoration;
import kz.dorvotia.am.ktk.core.ISearchView;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.core.server.model.Tag;
import kz.dorvotia.am.ktk.module.news.list.DateModel;
import kz.dorvotia.am.ktk.module.news.list.NewsMultiItemEntity;
import kz.dorvotia.am.ktk.module.news.viewpager.ViewPagerNewsActivityStarter;
import kz.dorvotia.am.ktk.module.tags.TagsActivityStarter;
import kz.dorvotia.am.ktk.util.AndroidUtil;
import kz.dorvotia.am.ktk.util.DateUtils;

/**
 * Also acts as the decoration info provider, telling the item decorations which item types and
 * view types to skip.
 */
public class AnalyticsFragment extends BaseRecyclerViewFragment<NewsMultiItemEntity, AnalyticsContract.Presenter> implements AnalyticsContract.View, KtkDecorationItemInfoProvider {

    @Inject
    ImageLoader mImageLoader;

    @Override
    protected void attachViewForPresenter(AnalyticsContract.Presenter presenter) {
        presenter.attachView(this);
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's menu callbacks below are not invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the same layout setup used on rotation to pick the initial layout manager and
        // decorations for the current orientation.
        onConfigurationChanged(getResources().getConfiguration());
        load(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.date_filter, menu);
        // Both menus go into the same menu, so the date filter and search items appear together.
        inflater.inflate(R.menu.search, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem all = menu.findItem(R.id.menu_date_filter_all);
        MenuItem concrete = menu.findItem(R.id.menu_date_filter_concrete);

        // Example: with a range set, 'all' is greyed and 'concrete' keeps its default colour; with
        // no range, the reverse.
        boolean hasDateFilter = mPresenter.hasDateFilter();
        makeColored(all, R.string.news_date_filter_all, hasDateFilter ? ContextCompat.getColor(getContext(), R.color.text_grey) : 0);
        makeColored(concrete, R.string.news_date_filter_concrete, hasDateFilter ? 0 : ContextCompat.getColor(getContext(), R.color.text_grey));
    }

    /**
     * A colour of 0 means no span is added and the title keeps the theme colour, so fully
     * transparent cannot be requested here.
     */
    private void makeColored(MenuItem item, @StringRes int stringRes, @ColorInt int color) {
        SpannableString s = new SpannableString(getString(stringRes));
        if (color != 0) {
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
        }
        item.setTitle(s);
    }

    @Override
    public void load(boolean dismissCurrentDialog) {
        super.load(dismissCurrentDialog);
        // Rebuilds the menu so the date options are recoloured after the filter changes.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_date_filter_concrete) {
            // Opens a date-range picker; its callback stores the chosen range and reloads, while
            // cancelling leaves the filter unchanged.
            SublimePickerFragment pickerFrag = new SublimePickerFragment();
            pickerFrag.setCallback(new SublimePickerFragment.Callback() {
                @Override
                public void onCancelled() {

                }

                @Override
                public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay,
                                                    int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                    String recurrenceRule) {
                    // Both ends come from the picker's calendars and are normalised through
                    // DateUtils before the presenter gets them.
                    Date startDate = selectedDate.getStartDate().getTime();
                    Date endDate = selectedDate.getEndDate().getTime();
                    startDate = DateUtils.removeHoursMinutesSeconds(startDate);
                    endDate = DateUtils.removeHoursMinutesSeconds(endDate);
                    logger.debug("startDate {}, endDate {}", startDate, endDate);

                    mPresenter.setStartAndEndDate(startDate, endDate);
                    load(true);
                }
            });

            // Seeds the picker from the current range, which is null when no filter is set; only
            // the pair's second element is used, and it must be Parcelable for the cast below.
            Pair sublimePickerOptions = getSublimePickerOptions(mPresenter.getStartDate(), mPresenter.getEndDate());
            Bundle bundle = new Bundle();
            bundle.putParcelable("SUBLIME_OPTIONS", (Parcelable) sublimePickerOptions.second);
            pickerFrag.setArguments(bundle);
            // Theme 0 keeps the default theme.
            pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
            pickerFrag.show(getChildFragmentManager(), "SUBLIME_PICKER");
            return true;
        } else if (itemId == R.id.menu_date_filter_all) {
            // Clearing both dates makes hasDateFilter false, so the next menu pass greys the
            // 'concrete' option.
            mPresenter.setStartAndEndDate(null, null);
            load(true);
            return true;
        } else if (itemId == R.id.menu_search) {
            // The host activity must implement ISearchView, otherwise this cast throws.
            final MyMaterialSearchView searchView = ((ISearchView) getActivity()).getSearchView();
            searchView.setHint(getString(R.string.search));
            searchView.showSearch();
            // Prefills the field with the stored query so reopening search shows the active
            // filter.
            searchView.setSearchText(mPresenter.getSearchQuery());
            searchView.setOnQueryTextListener(new MyMaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    logger.debug("onQueryTextSubmit {}", query);
                    // Only submission updates the query and reloads; text changes are just logged.
                    mPresenter.setSearchQuery(query);
                    AndroidUtil.hideKeyboard(searchView.getSearchSrcTextView());
                    load(true);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    logger.debug("onQueryTextChange {}", newText);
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
                    // Closing the search clears the query and reloads the unfiltered list.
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
        return new AnalyticsAdapter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mRecyclerView is null before the view exists, so configuration changes at that point are
        // ignored.
        if (mRecyclerView != null) {
            // The cast holds for both layouts used here, since GridLayoutManager extends
            // LinearLayoutManager.
            int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            logger.debug("onConfigurationChanged firstVisibleItemPosition {}", firstVisibleItemPosition);

            // Removes decorations from index 0 until none remain, so the new layout's decoration
            // is not stacked on the old one; the null check stops the loop if index 0 yields
            // nothing.
            while (mRecyclerView.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration itemDecorationAt = mRecyclerView.getItemDecorationAt(0);
                if (itemDecorationAt != null) {
                    mRecyclerView.removeItemDecoration(itemDecorationAt);
                } else {
                    break;
                }
            }
            // Example: landscape gives 3 columns on a tablet and 2 on a phone; portrait gives 2
            // columns on a tablet and a single linear list on a phone.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                prepareRecyclerViewForSpan(mIsTablet ? 3 : 2);
            } else {
                if (mIsTablet) {
                    prepareRecyclerViewForSpan(2);
                } else {
                    prepareRecyclerViewForLinear();
                }
            }
            // Restores the position captured before the layout manager was swapped.
            mRecyclerView.getLayoutManager().scrollToPosition(firstVisibleItemPosition);
        }
    }

    private void prepareRecyclerViewForSpan(final int spanCount) {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
        // With spanCount 3, news and ad items take one cell each, so three share a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position with no adapter item fills the whole row rather than a single column.
                NewsMultiItemEntity item = mAdapter.getItem(position);
                if (item == null) {
                    return spanCount;
                }
                // date headers (type 1) take the full row
                return item.getItemType() == NewsMultiItemEntity.TYPE_DATE
                        ? spanCount
                        : 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The grid decoration reads items from the adapter and skip rules from this fragment.
        mRecyclerView.addItemDecoration(new KtkGridItemDecoration(mAdapter, this));
    }

    private void prepareRecyclerViewForLinear() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The linear decoration adds 8 dp spacing, converted to pixels for the current screen.
        mRecyclerView.addItemDecoration(new KtkVerticalItemDecoration(AndroidUtil.dpToPxInt(8), mAdapter, this));
    }

    @Override
    public List<NewsMultiItemEntity> getData() {
        // Exposes the adapter's current items so the presenter can read them when appending a
        // page.
        return mAdapter.getData();
    }

    @Override
    public boolean isSkipByItemViewType(int itemViewType) {
        // True for any view type other than the three this adapter registers; news, date and ad
        // types give false.
        return itemViewType != NewsMultiItemEntity.TYPE_DATE && itemViewType != NewsMultiItemEntity.TYPE_NEWS && itemViewType != NewsMultiItemEntity.TYPE_AD;
    }

    @Override
    public boolean isSkipByType(int type) {
        // By item type only date headers are skipped, so news and ad items still count.
        return type == NewsMultiItemEntity.TYPE_DATE;
    }

    /**
     * Binds news cards and date headers; ad items get only the base adapter's binding.
     */
    class AnalyticsAdapter extends AdBaseMultiItemQuickAdapter<NewsMultiItemEntity, BaseViewHolder> {

        // item types: 0 - news, 1 - date header, 666 - ad
        public AnalyticsAdapter() {
            // Starts with no data; items arrive through the list load callbacks.
            super(null);
            // Each item type is tied to one row layout; the switch in convert must use the same
            // constants.
            addItemType(NewsMultiItemEntity.TYPE_NEWS, R.layout.list_item_analytics);
            addItemType(NewsMultiItemEntity.TYPE_DATE, R.layout.list_item_header);
            addItemType(NewsMultiItemEntity.TYPE_AD, R.layout.list_item_ad);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final NewsMultiItemEntity item) {
            // The base convert runs first for every row, then the switch fills in news and date
            // rows.
            super.convert(helper, item);
            final Context context = helper.itemView.getContext();
            switch (helper.getItemViewType()) {
                case NewsMultiItemEntity.TYPE_NEWS:
                    // News rows must hold ShortNews objects, or this cast throws.
                    final ShortNews news = (ShortNews) item;
                    mImageLoader.downloadInto(news.getPoster(), (ImageView) helper.getView(R.id.preview));
                    helper.setText(R.id.title, news.getTitle())
                            .setText(R.id.hits, String.valueOf(news.getHits()))
                            .setText(R.id.date, DateUtils.getFormattedDate(news.getDate()));

                    FlexboxLayout flexboxLayout = (FlexboxLayout) helper.getView(R.id.tags);
                    // Recycled holders keep the previous item's tags, so the row is cleared before
                    // refilling; otherwise tags would pile up.
                    flexboxLayout.removeAllViews();
                    // A null tag list leaves the tag row empty.
                    if (news.getTags() != null) {
                        for (final Tag tag : news.getTags()) {
                            View tagLayout = LayoutInflater.from(context).inflate(R.layout.layout_tag, flexboxLayout, false);
                            TextView tagTextView = (TextView) tagLayout.findViewById(R.id.tag);
                            tagTextView.setText(tag.getName());
                            flexboxLayout.addView(tagLayout);
                            // Each tag opens the tags screen for that tag, passing this fragment's
                            // class and the analytics title.
                            tagLayout.setOnClickListener(v -> TagsActivityStarter.start(AnalyticsFragment.this.getContext(), AnalyticsFragment.class, tag, R.string.analytics));
                        }
                    }

                    // Set on every bind so a recycled row always opens the article it now shows.
                    helper.itemView.setOnClickListener(v -> ViewPagerNewsActivityStarter.start(AnalyticsFragment.this.getContext(), AnalyticsFragment.class, news.getId(), R.string.analytics, true));
                    break;
                case NewsMultiItemEntity.TYPE_DATE:
                    // Header rows must hold DateModel objects; the date is shown in a
                    // human-readable form.
                    DateModel dateModel = (DateModel) item;
                    helper.setText(R.id.title, DateUtils.getHumanReadableDate(dateModel.getDate()));
                    break;
            }
        }
    }

}
