/*
 * Fragment base that pairs an injected presenter with the fragment's view. The presenter is
 * attached after the superclass has created the view, and it is detached in onDestroyView before
 * the superclass tears the view down.
 */
package kz.dorvotia.am.ktk.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

public abstract class BasePresenterFragment<PRESENTER extends BasePresenter<? extends BaseView>> extends BaseFragment {

    @Inject
    protected PRESENTER mPresenter;

    protected abstract void attachViewForPresenter(PRESENTER presenter);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // mPresenter must already be injected here, because it is passed on without a null check.
        attachViewForPresenter(mPresenter);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

}
