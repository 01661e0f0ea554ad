/*
 * Defines the contract between the news feed screen and its presenter. The presenter keeps a
 * search query and an optional start/end date range, which the view reads back. The view exposes
 * the items it currently shows.
 */
package kz.dorvotia.am.ktk.module.newsfeed;

import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.common.BaseLoadablePresenter;
import kz.dorvotia.am.ktk.common.BaseLoadableView;
import kz.dorvotia.am.ktk.module.news.list.NewsMultiItemEntity;

public interface NewsFeedContact {

    abstract class Presenter extends BaseLoadablePresenter<NewsFeedContact.View> {

        public abstract void setSearchQuery(String query);

        public abstract String getSearchQuery();

        public abstract Date getStartDate();

        public abstract Date getEndDate();

        public abstract boolean hasDateFilter();

        public abstract void setStartAndEndDate(Date startDate, Date endDate);
    }

    interface View extends BaseLoadableView<NewsFeedContact.Presenter, NewsMultiItemEntity> {
        /**
         * Returns the items the list currently shows. The presenter reads the date header rows
         * already present from here so it does not add a second header for the same day.
         */
        List<NewsMultiItemEntity> getData();
    }
}
