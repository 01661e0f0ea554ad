/*
 * Loads one program for the single-program screen. load tells the view that loading has started,
 * then asks the program interactor for the program with the stored id, and reports either the
 * result or the logged error back to the view.
 */
package kz.dorvotia.am.ktk.module.program.single;

import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;

public class SingleProgramPresenter extends SingleProgramContract.Presenter {

    private ProgramInteractor mProgramInteractor;

    private int mProgramId;

    public SingleProgramPresenter(ProgramInteractor programInteractor) {
        mProgramInteractor = programInteractor;
    }

    @Override
    public void load() {
        mView.onLoadStarted();
        disposable(
                mProgramInteractor.getProgram(
                        mProgramId,
                        fullProgram -> mView.onLoadSuccess(fullProgram),
                        throwable -> {
                            logger.error("load fail", throwable);
                            mView.onLoadFailed(throwable);
                        }
                )
        );
    }

    /**
     * Must be called before load; until then mProgramId is 0, and that id is what load requests.
     */
    @Override
    public void attachProgramId(int programId) {
        mProgramId = programId;
    }
}
