/*
 * Loads the schedule for the attached view. It tells the view that loading has started, asks
 * ProgramInteractor for the schedule, and sends a result to onLoaded, or logs an error and calls
 * onLoadError; the handle that getTvProgram returns is passed to disposable.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.server.model.ScheduleWrapperModel;

public class TvProgramPresenter extends TvProgramContract.Presenter {

    private ProgramInteractor mProgramInteractor;

    public TvProgramPresenter(ProgramInteractor programInteractor) {
        logger.debug("created {}", this);
        mProgramInteractor = programInteractor;
    }

    @Override
    public void loadItems() {
        mView.onLoadStarted();
        disposable(mProgramInteractor.getTvProgram(model -> mView.onLoaded(model), throwable -> {
            logger.error("load items ", throwable);
            mView.onLoadError();
        }));
    }

}
