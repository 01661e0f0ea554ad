/*
 * Pairs a schedule screen with its presenter. The view hears when a load starts, finishes with a
 * ScheduleWrapperModel, or fails, and the presenter exposes loadItems.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import kz.dorvotia.am.ktk.common.BasePresenter;
import kz.dorvotia.am.ktk.common.BaseView;
import kz.dorvotia.am.ktk.core.server.model.ScheduleWrapperModel;

public interface TvProgramContract {

    interface View extends BaseView<Presenter> {

        void onLoaded(ScheduleWrapperModel scheduleWrapperModel);

        void onLoadStarted();

        void onLoadError();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadItems();

    }
}
