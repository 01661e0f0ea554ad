/*
 * Loads pages of 20 short news through the interactor, using the tag query when a tag is attached,
 * and turns them into list rows with date headers and ad rows. The fragment sets the date range,
 * query and tag through the setters and then calls load, so a load always uses the latest filters.
 * The success callback hands the built rows to the view together with the reset flag, and errors
 * go to the view's error callback.
 */
package kz.dorvotia.am.ktk.module.news.list;

import com.annimon.stream.Stream;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.core.Ad;
import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.core.server.model.NewsOrder;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.core.server.model.Tag;
import kz.dorvotia.am.ktk.util.DateUtils;

public class NewsPresenter extends NewsContract.Presenter {

    /**
     * Page size. The offset is page*20-20, so page 1 starts at 0 and page 3 at 40.
     */
    private static final int LOAD_NEWS_COUNT = 20;

    private Date mStartDate;
    private Date mEndDate;

    private String mQuery;

    private NewsInteractor mNewsInteractor;
    private Tag mTag;

    public NewsPresenter(NewsInteractor newsInteractor) {
        mNewsInteractor = newsInteractor;
    }

    @Override
    public void load(int page, boolean reset) {

        // Resets the added-items counter that decides ad placement, so the first page counts from
        // zero again.
        if (reset) {
            resetAddedItems();
        }

        Consumer<List<ShortNews>> successConsumer = newsList -> {
            // Collects the dates of headers already in the list, so an appended page doesn't
            // repeat them. On reset this starts empty because the old rows will be replaced.
            List<Date> dateList = Stream.of(reset ? new ArrayList<NewsMultiItemEntity>() : mView.getData())
                    .filter(i -> i.getItemType() == NewsMultiItemEntity.TYPE_DATE)
                    .map(i -> (DateModel) i)
                    .map(DateModel::getDate)
                    .toList();

            List<NewsMultiItemEntity> toAdd = new ArrayList<>();
            for (ShortNews news : newsList) {
                Date date = news.getDate();
                date = DateUtils.removeHoursMinutesSeconds(date);

                // Adds one header per calendar day, but not for today unless the item is fixed. An
                // unfixed item from today gets no header; a fixed one dated today does, and so
                // does the first item from yesterday.
                if (!dateList.contains(date) && (!DateUtils.isToday(date) || news.isFixed())) {
                    toAdd.add(new DateModel(date));
                    dateList.add(date);
                }

                toAdd.add(news);
                // Each news row advances the counter, and an Ad row follows it whenever
                // isNeedAddAd says so.
                incAddedItems();

                if (isNeedAddAd()) {
                    toAdd.add(new Ad());
                }
            }
            mView.onListLoadSuccess(toAdd, reset);
        };
        Consumer<Throwable> errorConsumer = e -> mView.onListLoadError(e, reset);
        // A non-null tag sends the same paging and filter arguments to the by-tag query.
        if (mTag != null) {
            disposable(mNewsInteractor.getNewsByTag((page * LOAD_NEWS_COUNT) - LOAD_NEWS_COUNT, LOAD_NEWS_COUNT,
                    NewsOrder.Date, mStartDate, mEndDate, mQuery, mTag,
                    successConsumer, errorConsumer));
        } else {
            disposable(mNewsInteractor.getNews((page * LOAD_NEWS_COUNT) - LOAD_NEWS_COUNT, LOAD_NEWS_COUNT,
                    NewsOrder.Date, mStartDate, mEndDate, mQuery,
                    successConsumer, errorConsumer));
        }
    }

    @Override
    public void setSearchQuery(String query) {
        mQuery = query;
    }

    @Override
    public String getSearchQuery() {
        return mQuery;
    }

    @Override
    public void attachTag(Tag tag) {
        mTag = tag;
    }

    @Override
    public Date getStartDate() {
        return mStartDate;
    }

    @Override
    public Date getEndDate() {
        return mEndDate;
    }

    @Override
    public boolean hasDateFilter() {
        // A filter counts only when both dates are set; one date alone counts as no filter.
        return mStartDate != null && mEndDate != null;
    }

    @Override
    public void setStartAndEndDate(Date startDate, Date endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }
}
