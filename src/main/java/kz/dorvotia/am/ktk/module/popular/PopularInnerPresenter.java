/*
 * Loads one page of popular items through PopularInteractor and passes the list or the error back
 * to the view, tagged with whether the load was a refresh.
 */
package kz.dorvotia.am.ktk.module.popular;

import io.reactivex.functions.Consumer;

import java.util.List;

import kz.dorvotia.am.ktk.core.interactor.PopularInteractor;
import kz.dorvotia.am.ktk.core.server.model.Popular;

public class PopularInnerPresenter extends PopularInnerContract.Presenter {

    private static final int LOAD_NEWS_COUNT = 20;

    private PopularInteractor mPopularInteractor;

    public PopularInnerPresenter(PopularInteractor popularInteractor) {
        mPopularInteractor = popularInteractor;
    }

    @Override
    public void load(final int page, final boolean isRefresh) {
        Consumer<List<Popular>> next = list -> mView.onListLoadSuccess(list, isRefresh);
        Consumer<Throwable> error = e -> mView.onListLoadError(e, isRefresh);
        // Pages start at 1: page 1 gives 20 - 20 = 0, page 3 gives 60 - 20 = 40; the period and
        // query filters are read from the view at the moment of the call.
        int offset = page * LOAD_NEWS_COUNT - LOAD_NEWS_COUNT;
        disposable(mPopularInteractor.getNews(offset, LOAD_NEWS_COUNT, mView.getPeriod(), mView.getQuery(), next, error));
    }
}
