/*
 * The contract a list screen implements so its presenter can hand back a loaded page or a failure.
 */
package kz.dorvotia.am.ktk.common;

import java.util.List;

public interface BaseLoadableView<PRESENTER extends BasePresenter<? extends BaseView>, ITEM_TYPE>
        extends BaseView<PRESENTER> {

    void onListLoadSuccess(List<ITEM_TYPE> list, boolean mSwipeRefreshing);

    void onListLoadError(Throwable e, boolean mSwipeRefreshing);

}
