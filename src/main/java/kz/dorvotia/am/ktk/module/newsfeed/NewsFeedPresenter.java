/*
 * Loads pages of news through NewsInteractor, ordered by date and filtered by the stored date
 * range and search query. It hands the view a list in which a DateModel header comes before the
 * first news item of each day. On a first-time load, headers are computed from scratch. On later
 * pages, the dates of headers already in the view are reused, so a day that spans two pages gets
 * one header. Errors go straight to the view's onListLoadError.
 */
package kz.dorvotia.am.ktk.module.newsfeed;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.core.server.model.NewsOrder;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.module.news.list.DateModel;
import kz.dorvotia.am.ktk.module.news.list.NewsMultiItemEntity;
import kz.dorvotia.am.ktk.util.DateUtils;

public class NewsFeedPresenter extends NewsFeedContact.Presenter {

    /**
     * The page size, which also sets the offset step.
     */
    private static final int LOAD_NEWS_COUNT = 20;

    private NewsInteractor mNewsInteractor;

    private String mQuery;
    private Date mStartDate;
    private Date mEndDate;

    public NewsFeedPresenter(NewsInteractor newsInteractor) {
        this.mNewsInteractor = newsInteractor;
    }

    @Override
    public void load(int page, boolean isFirstTime) {
        // Page 1 maps to offset 0 and page 3 to offset 40, each request asking for 20 items.
        disposable(mNewsInteractor.getNewsFeed(
                page * LOAD_NEWS_COUNT - LOAD_NEWS_COUNT, LOAD_NEWS_COUNT,
                NewsOrder.Date, mStartDate, mEndDate, mQuery,
                shortNews -> {

                    //Get loaded dates or empty list if need to reload
                    List<Date> loadedDates = Stream.of(isFirstTime ? new ArrayList<NewsMultiItemEntity>() : mView.getData())
                            .filter(item -> item.getItemType() == NewsFeedFragment.TYPE_DATE)
                            .map(data -> (DateModel) data)
                            .map(DateModel::getDate)
                            .toList();

                    List<NewsMultiItemEntity> items = new ArrayList<>();

                    for (ShortNews news : shortNews) {
                        // Cut to the start of the day so that items from the same day compare
                        // equal in contains.
                        final Date newsDate = DateUtils.removeHoursMinutesSeconds(news.getDate());

                        //Do not add today's date
                        if (!loadedDates.contains(newsDate) && (!DateUtils.isToday(newsDate) || news.isFixed())) {
                            items.add(new DateModel(newsDate));
                            loadedDates.add(newsDate);
                        }
                        items.add(news);
                    }

                    // isFirstTime is passed through unchanged, as it is on the error path.
                    mView.onListLoadSuccess(items, isFirstTime);
                }, error -> {
                    mView.onListLoadError(error, isFirstTime);
                }));
    }

    @Override
    public void setSearchQuery(String query) {
        this.mQuery = query;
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
        // Both ends must be set. A single date does not count as a filter.
        return mStartDate != null && mEndDate != null;
    }

    @Override
    public void setStartAndEndDate(Date startDate, Date endDate) {
        // Stores both values as given, with no check that start comes before end.
        this.mStartDate = startDate;
        this.mEndDate = endDate;
    }
}
