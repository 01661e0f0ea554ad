package kz.dorvotia.am.ktk.module.news.single;

import kz.dorvotia.am.ktk.common.BasePresenter;
import kz.dorvotia.am.ktk.common.BaseView;
import kz.dorvotia.am.ktk.core.server.model.FullNews;

public interface SingleNewsContract {

    /**
     * Callbacks follow one load cycle: onLoadStarted, then exactly one of onLoadSuccess or
     * onLoadFailed.
     */
    interface View extends BaseView<Presenter> {

        void onLoadStarted();

        void onLoadSuccess(FullNews fullNews);

        void onLoadFailed(Throwable error);

    }

    /**
     * Presenter of the single news screen
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * Attaches the id of the news to load
         *
         * @param newsId the news id
         */
        public abstract void attachNewsId(int newsId);

        /**
         * Attaches the preferred language
         *
         * @param language language code
         */
        public abstract void attachPreferredLanguage(String language);

        /**
         * Loads the news
         */
        public abstract void load();
    }

}
