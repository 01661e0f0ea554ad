/*
 * A contract for the project-categories screen. Its view shows a loadable list of categories. Its
 * presenter, besides loading, must hand out the category-projects wrapper it last received.
 */
package kz.dorvotia.am.ktk.module.projects.categories;

import kz.dorvotia.am.ktk.common.BaseLoadablePresenter;
import kz.dorvotia.am.ktk.common.BaseLoadableView;
import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.CategoryProjectsWrapper;

public interface ProjectCategoriesContract {

    interface View extends BaseLoadableView<Presenter, Category> {

    }

    public abstract class Presenter extends BaseLoadablePresenter<View> {

        /**
         * Package-private, so only classes in this package can implement or call it; it returns
         * whatever wrapper the presenter currently holds.
         */
        abstract CategoryProjectsWrapper getCategoryProjectsWrapper();

    }

}
