/*
 * Loads analytics news a page of 20 at a time through the news interactor, filtered by the stored
 * query and date range, and passes the list to the view with ad entries interleaved. Filter
 * setters only store values; they take effect on the next load.
 */
package kz.dorvotia.am.ktk.module.analytics;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.core.Ad;
import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.core.server.model.NewsOrder;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.module.news.list.DateModel;
import kz.dorvotia.am.ktk.module.news.list.NewsMultiItemEntity;

public class AnalyticsPresenter extends AnalyticsContract.Presenter {

    private static final int LOAD_NEWS_COUNT = 20;
    private NewsInteractor mNewsInteractor;
    private Date mStartDate;
    private Date mEndDate;
    private String mQuery;

    public AnalyticsPresenter(NewsInteractor newsInteractor) {
        mNewsInteractor = newsInteractor;
    }

    @Override
    public void load(int page, final boolean dismissCurrentDialog) {
        // A refresh resets the counter that incAddedItems raises and isNeedAddAd reads, so ad
        // placement restarts with the new list.
        if (dismissCurrentDialog) {
            resetAddedItems();
        }
        // Pages are 1-based: the offset is (page - 1) * 20, so page 1 asks for items 0-19 and page
        // 3 starts at 40.
        disposable(mNewsInteractor.getAnalytics(page * LOAD_NEWS_COUNT - LOAD_NEWS_COUNT, LOAD_NEWS_COUNT, NewsOrder.Date, mStartDate, mEndDate, mQuery
                , newsList -> {

                    List<Date> oldDates = Stream.of(dismissCurrentDialog ? new ArrayList<NewsMultiItemEntity>() : mView.getData())
                            .filter(v -> v.getItemType() == NewsMultiItemEntity.TYPE_DATE)
                            .map(v -> (DateModel) v)
                            .map(DateModel::getDate)
                            .toList();
                    List<NewsMultiItemEntity> resultList = new ArrayList<>();
                    // Each news item is added and counted, then followed by an Ad whenever
                    // isNeedAddAd says the count calls for one.
                    for (ShortNews news : newsList) {
                        resultList.add(news);
                        incAddedItems();
                        if (isNeedAddAd()) {
                            resultList.add(new Ad());
                        }
                    }
                    mView.onListLoadSuccess(resultList, dismissCurrentDialog);
                }, e -> mView.onListLoadError(e, dismissCurrentDialog)));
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
    public Date getStartDate() {
        return mStartDate;
    }

    @Override
    public Date getEndDate() {
        return mEndDate;
    }

    @Override
    public boolean hasDateFilter() {
        // A range counts only when both ends are set; a start without an end is no filter.
        return mStartDate != null && mEndDate != null;
    }

    @Override
    public void setStartAndEndDate(Date startDate, Date endDate) {
        // Null for both dates clears the filter.
        mStartDate = startDate;
        mEndDate = endDate;
    }

}
