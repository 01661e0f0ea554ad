/*
 * Declares the view and presenter roles for the analytics news list: the view exposes its current
 * items, and the presenter holds the search query and the date range used for loading.
 */
package kz.dorvotia.am.ktk.module.analytics;

import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.common.BaseLoadableAdPresenter;
import kz.dorvotia.am.ktk.common.BaseLoadableView;
import kz.dorvotia.am.ktk.module.news.list.NewsMultiItemEntity;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface AnalyticsContract {

    interface View extends BaseLoadableView<Presenter, NewsMultiItemEntity> {
        List<NewsMultiItemEntity> getData();
    }

    abstract class Presenter extends BaseLoadableAdPresenter<View> {
        public abstract void setSearchQuery(String query);

        public abstract String getSearchQuery();

        public abstract Date getStartDate();

        public abstract Date getEndDate();

        public abstract boolean hasDateFilter();

        /**
         * Passing null for both dates clears the range filter, as the fragment does for its
         * show-all option.
         */
        public abstract void setStartAndEndDate(Date startDate, Date endDate);
    }

}
