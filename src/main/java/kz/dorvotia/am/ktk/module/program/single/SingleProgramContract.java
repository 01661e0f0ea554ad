package kz.dorvotia.am.ktk.module.program.single;

import kz.dorvotia.am.ktk.common.BasePresenter;
import kz.dorvotia.am.ktk.common.BaseView;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;

/**
 * Contract between the program page and its presenter.
 */
public interface SingleProgramContract {

    /**
     * Callbacks follow one load cycle: onLoadStarted, then exactly one of onLoadSuccess or
     * onLoadFailed.
     */
    interface View extends BaseView<Presenter> {

        void onLoadStarted();

        void onLoadSuccess(FullProgram fullProgram);

        void onLoadFailed(Throwable error);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Loads the program whose id was attached.
         */
        public abstract void load();

        /**
         * load reads this id, so it has to be attached before load runs; the fragment attaches it
         * right after the view.
         */
        public abstract void attachProgramId(int programId);
    }
}
