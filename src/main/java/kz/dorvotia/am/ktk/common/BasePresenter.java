/*
 * Base for presenters that talk to a view held in mView. attachView sets the view, and detachView
 * disposes the RxJava subscriptions collected through disposable and then sets mView back to null.
 * The string helpers and the error consumers all go through mView, so they work only while a view
 * is attached.
 */
package kz.dorvotia.am.ktk.common;

import androidx.annotation.StringRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePresenter<V extends BaseView> {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * clear, unlike dispose, leaves the container usable, so subscriptions added after a later
     * attachView are still tracked.
     */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected V mView;

    public BasePresenter() {
        logger.debug("{} created", this);
    }

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        mCompositeDisposable.clear();
        mView = null;
    }

    protected V view() {
        return mView;
    }

    public void disposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    protected String formatString(@StringRes int resId, Object... args) {
        // MessageFormat fills numbered placeholders from args. For example, the text "{0} of {1}"
        // with args 2 and 5 gives "2 of 5". A literal apostrophe in the resource has to be written
        // twice.
        MessageFormat messageFormat = new MessageFormat(mView.getContext().getString(resId));
        return messageFormat.format(args);
    }

    protected Consumer<Throwable> getDefaultThrowableConsumer(String errorPoint) {
        // The consumer reads mView when an error arrives, not when the consumer is built. It logs
        // the error and hides the progress dialog before the error is shown.
        return throwable -> {
            logger.error("error, point " + errorPoint, throwable);
            mView.hideProgressDialog();
            mView.showError(throwable);
        };
    }

    /**
     * Same steps as the consumer above, but the error is shown through showErrorDialog.
     */
    protected Consumer<Throwable> getDefaultDialogThrowableConsumer(String errorPoint) {
        return throwable -> {
            logger.error("error, point " + errorPoint, throwable);
            mView.hideProgressDialog();
            mView.showErrorDialog(throwable);
        };
    }

    protected String getString(@StringRes int resId) {
        return mView.getContext().getString(resId);
    }

}
