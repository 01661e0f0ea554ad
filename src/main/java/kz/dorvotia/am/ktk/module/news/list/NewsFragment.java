/*
 * Shows a paged news list, limited to one tag when one is given, with a date-range filter and a
 * text search whose state lives in the presenter. Menu actions change that presenter state and
 * then call load(true), which reloads from the start and refreshes the menu so the date-filter
 * entries are recolored. Rotation rebuilds the layout manager and item decorations: a grid on
 * tablets or in landscape, a linear list otherwise. The inner adapter binds date headers and news
 * cards, and leaves ad rows to its base class; tapping a card or a tag opens another screen and
 * passes titleRes along.
 */
package kz.dorvotia.am.ktk.module.news.list;

import activitystarter.Arg;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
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
import kz.dorvotia.am.ktk.module.news.single.SingleNewsActivityStarter;
import kz.dorvotia.am.ktk.module.tags.TagsActivityStarter;
import kz.dorvotia.am.ktk.util.AndroidUtil;
import kz.dorvotia.am.ktk.util.DateUtils;

/**
 * Also acts as the info provider for the item decorations, which ask it which rows to skip.
 */
public class NewsFragment extends BaseRecyclerViewFragment<NewsMultiItemEntity, NewsContract.Presenter>
        implements NewsContract.View, KtkDecorationItemInfoProvider {

    @Inject
    ImageLoader mImageLoader;

    /**
     * Null means the full feed with no tag. It is restored by NewsFragmentStarter.fill from saved
     * state or from the arguments.
     */
    @Arg(optional = true)
    Tag tag;

    /**
     * Not used for this screen's own title here; it is only forwarded to the tag and single-news
     * screens that this list opens.
     */
    @Arg
    int titleRes;

    @Override
    protected void attachViewForPresenter(NewsContract.Presenter presenter) {
        presenter.attachView(this);
        // The presenter keeps this tag and later uses it to choose between the tag query and the
        // plain news query.
        presenter.attachTag(tag);
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the layout for the current orientation before the first load, not only after a
        // later rotation.
        onConfigurationChanged(getResources().getConfiguration());
        // Requests the first page and replaces any existing rows.
        load(true);
        sendZeroByTag("news");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The date filter entries are inflated before the search entry, so they come first in the
        // menu.
        inflater.inflate(R.menu.date_filter, menu);
        inflater.inflate(R.menu.search, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem all = menu.findItem(R.id.menu_date_filter_all);
        MenuItem concrete = menu.findItem(R.id.menu_date_filter_concrete);

        // Grays out the inactive choice and leaves the active one in its default color. With no
        // filter, "all" keeps the default color and "concrete" turns grey; with a filter set, it
        // is the other way round.
        boolean hasDateFilter = mPresenter.hasDateFilter();
        makeColored(all, R.string.news_date_filter_all, !hasDateFilter ? 0 : ContextCompat.getColor(getContext(), R.color.text_grey));
        makeColored(concrete, R.string.news_date_filter_concrete, !hasDateFilter ? ContextCompat.getColor(getContext(), R.color.text_grey) : 0);
    }

    /**
     * A color of 0 means no span is added, so the title keeps the theme color. Any other color is
     * applied to the whole string.
     */
    private void makeColored(MenuItem menuItem, int res, int color) {
        SpannableString s = new SpannableString(getString(res));
        if (color != 0) {
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
        }
        menuItem.setTitle(s);
    }

    @Override
    public void load(boolean andReset) {
        super.load(andReset);
        // Makes onPrepareOptionsMenu run again, so the menu coloring matches any date filter that
        // changed before this load.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_date_filter_concrete) {
            SublimePickerFragment pickerFragment = new SublimePickerFragment();
            pickerFragment.setCallback(new SublimePickerFragment.Callback() {
                @Override
                public void onCancelled() {
                }

                @Override
                public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay,
                                                    int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                    String recurrenceRule) {
                    // Both ends are cut to midnight. For example, picking the 3rd to the 5th gives
                    // the 3rd at 00:00 to the 5th at 00:00.
                    Date startDate = selectedDate.getStartDate().getTime();
                    Date endDate = selectedDate.getEndDate().getTime();
                    startDate = DateUtils.removeHoursMinutesSeconds(startDate);
                    endDate = DateUtils.removeHoursMinutesSeconds(endDate);
                    logger.debug("startDate {}, endDate {}", startDate, endDate);
                    mPresenter.setStartAndEndDate(startDate, endDate);
                    load(true);
                }
            });
            // The picker options are built from the presenter's current start and end dates. Only
            // the second element of the pair is passed to the picker, under the key
            // "SUBLIME_OPTIONS".
            Pair options = getSublimePickerOptions(mPresenter.getStartDate(), mPresenter.getEndDate());
            Bundle bundle = new Bundle();
            bundle.putParcelable("SUBLIME_OPTIONS", (Parcelable) options.second);
            pickerFragment.setArguments(bundle);
            pickerFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            pickerFragment.show(getChildFragmentManager(), "SUBLIME_PICKER");
            return true;

        } else if (item.getItemId() == R.id.menu_date_filter_all) {
            // Clearing both dates makes hasDateFilter false, so after the reload "all" shows in
            // the default color.
            mPresenter.setStartAndEndDate(null, null);
            load(true);
            return true;

        } else if (item.getItemId() == R.id.menu_search) {
            // The host activity must implement ISearchView, or this cast throws.
            final MyMaterialSearchView searchView = ((ISearchView) getActivity()).getSearchView();
            searchView.setHint(getString(R.string.search));
            searchView.showSearch();
            // Fills the box with the query already in use, so reopening search shows it.
            searchView.setSearchText(mPresenter.getSearchQuery());
            searchView.setOnQueryTextListener(new MyMaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    logger.debug("onQueryTextSubmit {}", query);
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
                    mPresenter.setSearchQuery(null);
                    load(true);
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BaseQuickAdapter<NewsMultiItemEntity, BaseViewHolder> createAdapter() {
        return new NewsAdapter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mRecyclerView != null) {
            // This cast also works for grid mode, since GridLayoutManager extends
            // LinearLayoutManager. The position is saved here because the layout manager is about
            // to be replaced.
            int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            logger.debug("onConfigurationChanged firstVisibleItemPosition {}", firstVisibleItemPosition);
            // Removes every existing decoration so that they don't pile up on each rotation. The
            // null check stops the loop if no decoration comes back.
            while (mRecyclerView.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration item = mRecyclerView.getItemDecorationAt(0);
                if (item == null) break;
                mRecyclerView.removeItemDecoration(item);
            }
            // Span choice: landscape tablet 3 columns, landscape phone 2, portrait tablet 2,
            // portrait phone a linear list.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                prepareRecyclerViewForSpan(mIsTablet ? 3 : 2);
            } else {
                if (mIsTablet)
                    prepareRecyclerViewForSpan(2);
                else
                    prepareRecyclerViewForLinear();
            }
            // Scrolls the new layout manager back to the row that was first visible before the
            // change.
            mRecyclerView.getLayoutManager().scrollToPosition(firstVisibleItemPosition);
        }
    }

    private void prepareRecyclerViewForSpan(final int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                NewsMultiItemEntity item = mAdapter.getItem(position);

                if (item == null) {
                    return spanCount;
                }

                //Date header
                if (item.getItemType() == NewsMultiItemEntity.TYPE_DATE)
                    return spanCount;

                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new KtkGridItemDecoration(mAdapter, this));
    }

    private void prepareRecyclerViewForLinear() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The linear list uses a 16dp spacing passed to the vertical decoration.
        mRecyclerView.addItemDecoration(new KtkVerticalItemDecoration(AndroidUtil.dpToPxInt(16), mAdapter, this));
    }

    @Override
    public List<NewsMultiItemEntity> getData() {
        return mAdapter.getData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler;
    }

    @Override
    public boolean isSkipByItemViewType(int itemViewType) {
        return itemViewType != NewsMultiItemEntity.TYPE_DATE
                && itemViewType != NewsMultiItemEntity.TYPE_NEWS
                && itemViewType != NewsMultiItemEntity.TYPE_AD;
    }

    @Override
    public boolean isSkipByType(int type) {
        return type == NewsMultiItemEntity.TYPE_DATE;
    }

    class NewsAdapter extends AdBaseMultiItemQuickAdapter<NewsMultiItemEntity, BaseViewHolder> {

        /**
         * Starts with no data. Each item type is mapped to its own row layout.
         */
        public NewsAdapter() {
            super(null);
            addItemType(NewsMultiItemEntity.TYPE_NEWS, R.layout.list_item_news);
            addItemType(NewsMultiItemEntity.TYPE_DATE, R.layout.list_item_header);
            // ad item
            addItemType(NewsMultiItemEntity.TYPE_AD, R.layout.list_item_ad);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsMultiItemEntity item) {
            // The base class binds first. Ad rows have no case in this switch, so they get only
            // that base binding.
            super.convert(helper, item);
            View v = helper.itemView;
            Context context = v.getContext();
            switch (helper.getItemViewType()) {
                case NewsMultiItemEntity.TYPE_DATE: {
                    DateModel dateModel = (DateModel) item;
                    helper.setText(R.id.title, DateUtils.getHumanReadableDate(dateModel.getDate()));
                    break;
                }
                case NewsMultiItemEntity.TYPE_NEWS: {
                    ShortNews shortNews = (ShortNews) item;

                    mImageLoader.downloadInto(shortNews.getPoster(),
                            (ImageView) helper.getView(R.id.preview));

                    helper.setText(R.id.title, shortNews.getTitle());
                    helper.setText(R.id.date, DateUtils.getFormattedDate(shortNews.getDate()));
                    helper.setText(R.id.hits, String.valueOf(shortNews.getHits()));
                    // The fixed marker is shown only when the news item is fixed, and hidden
                    // otherwise.
                    helper.setGone(R.id.fixed, shortNews.isFixed());

                    FlexboxLayout flxTags = helper.getView(R.id.tags);
                    // A recycled holder may still hold tag views from an earlier item, so they are
                    // cleared before new ones are added.
                    flxTags.removeAllViews();
                    if (shortNews.getTags() != null) {
                        for (Tag tag : shortNews.getTags()) {
                            View view = LayoutInflater.from(context).inflate(R.layout.layout_tag, flxTags, false);
                            ((TextView) view.findViewById(R.id.tag)).setText(tag.getName());
                            flxTags.addView(view);

                            // Each listener keeps its own loop tag and opens the tag screen with
                            // this fragment class and titleRes.
                            view.setOnClickListener(v1 -> {
                                TagsActivityStarter.start(NewsFragment.this.getContext(), NewsFragment.class, tag, titleRes);
                            });
                        }
                    }

                    // Tapping the card opens the single-news screen with this item's id and
                    // titleRes.
                    helper.itemView.setOnClickListener(v1 ->
                            SingleNewsActivityStarter.start(NewsFragment.this.getContext(), NewsFragment.class, shortNews.getId(), titleRes, false));
                    // The position label is hidden, but its text is still set to the current
                    // adapter position.
                    helper.setGone(R.id.item_id, false);
                    helper.setText(R.id.item_id, String.valueOf(helper.getAdapterPosition()));
                    break;
                }
            }
        }

    }
}
