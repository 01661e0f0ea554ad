/*
 * Pairs the program-list presenter and view: the presenter adds a stored search query on top of
 * loading, and the view also exposes the rows it currently holds.
 */
package kz.dorvotia.am.ktk.module.program.list;

import java.util.List;

import kz.dorvotia.am.ktk.common.BaseLoadablePresenter;
import kz.dorvotia.am.ktk.common.BaseLoadableView;

public interface ProgramListContract {

    abstract class Presenter extends BaseLoadablePresenter<View> {
        public abstract void setSearchQuery(String query);

        public abstract String getSearchQuery();
    }

    interface View extends BaseLoadableView<Presenter, ProgramMultiItemEntity> {
        List<ProgramMultiItemEntity> getData();
    }

}
