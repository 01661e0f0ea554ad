package kz.dorvotia.am.ktk.common;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the interactors: requests run on the io scheduler and answer on the main thread.
 */
public abstract class BaseInteractor {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Because observeOn comes last here, operators a caller adds after this also run on the main
     * thread.
     */
    protected <T> Observable<T> prepareForMainThread(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
