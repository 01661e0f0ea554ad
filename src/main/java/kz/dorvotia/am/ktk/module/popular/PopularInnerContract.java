/*
 * Pairs a loadable view of Popular items, which also exposes the current period and search query,
 * with the abstract presenter base that drives it.
 */
package kz.dorvotia.am.ktk.module.popular;

import kz.dorvotia.am.ktk.common.BaseLoadablePresenter;
import kz.dorvotia.am.ktk.common.BaseLoadableView;
import kz.dorvotia.am.ktk.core.server.model.Period;
import kz.dorvotia.am.ktk.core.server.model.Popular;

public interface PopularInnerContract {

    interface View extends BaseLoadableView<Presenter, Popular> {

        Period getPeriod();

        String getQuery();
    }

    abstract class Presenter extends BaseLoadablePresenter<View> {
    }
}
