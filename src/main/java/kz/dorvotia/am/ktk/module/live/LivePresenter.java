/*
 * Requests the live stream URLs through UserInteractor and reports the outcome to the view.
 */
package kz.dorvotia.am.ktk.module.live;

import kz.dorvotia.am.ktk.core.interactor.UserInteractor;

public class LivePresenter extends LiveContract.Presenter {

    private UserInteractor mUserInteractor;

    public LivePresenter(UserInteractor interactor) {
        mUserInteractor = interactor;
    }

    @Override
    public void loadUrls() {
        // The success callback logs the wrapper and passes it to onUrlsLoaded. The failure
        // callback logs the error and calls onLoadFailed.
        disposable(mUserInteractor.getLive(
                wrapper -> {
                    logger.debug("loaded {}", wrapper);
                    mView.onUrlsLoaded(wrapper);
                },
                e -> {
                    logger.error("load", e);
                    mView.onLoadFailed();
                }
        ));
    }
}
