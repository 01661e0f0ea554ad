/*
 * A contract for the project list screen. Its view shows mixed project rows and exposes its
 * current rows. Its presenter accepts a category-projects wrapper and keeps a search query.
 */
package kz.dorvotia.am.ktk.module.projects.list;

import java.util.List;

import kz.dorvotia.am.ktk.common.BaseLoadablePresenter;
import kz.dorvotia.am.ktk.common.BaseLoadableView;
import kz.dorvotia.am.ktk.core.server.model.CategoryProjectsWrapper;

public interface ProjectListContract {

    interface View extends BaseLoadableView<Presenter, ProjectMultiItemEntity> {

        /**
         * Returns the rows the view currently holds, each of which is a ProjectMultiItemEntity.
         */
        List<ProjectMultiItemEntity> getData();
    }

    public abstract class Presenter extends BaseLoadablePresenter<View> {

        /**
         * Gives the presenter a wrapper that has already been loaded.
         */
        public abstract void attachCategoryProjectsWrapper(CategoryProjectsWrapper categoryProjectsWrapper);

        public abstract void setSearchQuery(String searchQuery);

        public abstract String getSearchQuery();

    }

}
