/*
 * View side of the presenter pattern: plain and success toasts, error display, progress dialog
 * control and access to a Context.
 */
package kz.dorvotia.am.ktk.common;

import android.content.Context;

public interface BaseView<PRESENTER extends BasePresenter<? extends BaseView>> {

    void showToast(String message);
    void showToast(int textId);

    void showSuccessToast(String message);
    void showSuccessToast(int textId);
    void showSuccessToast(int textId, int duration);

    void showError(Throwable e);
    void showErrorDialog(Throwable e);

    void showProgressDialog();
    void hideProgressDialog();

    Context getContext();
}
