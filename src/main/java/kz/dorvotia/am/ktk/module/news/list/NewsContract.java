/*
 * Pairs a news-list view, which exposes its current items, with an abstract presenter. On top of
 * BaseLoadableAdPresenter, the presenter adds a start and end date filter, a search query and a
 * tag.
 */
package kz.dorvotia.am.ktk.module.news.list;

import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.common.BaseLoadableAdPresenter;
import kz.dorvotia.am.ktk.common.BaseLoadableView;
import kz.dorvotia.am.ktk.core.server.model.Tag;

public interface NewsContract {

    interface View extends BaseLoadableView<Presenter, NewsMultiItemEntity> {
        List<NewsMultiItemEntity> getData();
    }

    abstract class Presenter extends BaseLoadableAdPresenter<View> {

        public abstract boolean hasDateFilter();

        public abstract Date getStartDate();

        public abstract Date getEndDate();

        /**
         * Both dates are set in one call, so implementations can keep start and end consistent
         * when hasDateFilter is checked.
         */
        public abstract void setStartAndEndDate(Date startDate, Date endDate);

        public abstract void setSearchQuery(String query);

        public abstract String getSearchQuery();

        public abstract void attachTag(Tag tag);

    }

}
