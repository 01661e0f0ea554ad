/*
 * Fetches popular items from PopularService for a paging window and a Period, with an optional
 * title filter, and hands the list or the error to the caller's consumers through
 * prepareForMainThread.
 */
package kz.dorvotia.am.ktk.core.interactor;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kz.dorvotia.am.ktk.common.BaseInteractor;
import kz.dorvotia.am.ktk.common.ParamsBuilder;
import kz.dorvotia.am.ktk.core.server.api.PopularService;
import kz.dorvotia.am.ktk.core.server.model.Period;
import kz.dorvotia.am.ktk.core.server.model.Popular;

public class PopularInteractor extends BaseInteractor {

    private PopularService mPopularService;

    public PopularInteractor(PopularService service) {
        mPopularService = service;
    }

    public Disposable getNews(int offset,
                       int count,
                       Period period,
                       String title,
                       Consumer<List<Popular>> consumer,
                       Consumer<Throwable> errorConsumer) {

        ParamsBuilder pb = ParamsBuilder.create("offset", offset);
        pb.addValue("count", count);
        pb.addValue("period", period);
        // A null or empty title sends no filter; offset, count and period are added exactly as
        // given, without any checks.
        if (!TextUtils.isEmpty(title)) {
            pb.addValue("title", title);
        }

        return prepareForMainThread(mPopularService.getPopular(pb.build()))
                .subscribe(consumer, errorConsumer);
    }


}
