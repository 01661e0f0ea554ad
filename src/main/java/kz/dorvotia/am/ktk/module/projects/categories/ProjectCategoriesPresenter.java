/*
 * Loads project categories for the categories screen. Only page 1 triggers a request. Any other
 * page is answered at once with an empty list, so paging stops after the first page. The server
 * result is kept and later handed to the fragment for its clicks.
 */
package kz.dorvotia.am.ktk.module.projects.categories;

import java.util.ArrayList;

import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.core.server.model.CategoryProjectsWrapper;

public class ProjectCategoriesPresenter extends ProjectCategoriesContract.Presenter {

    private ProjectInteractor mProjectInteractor;
    private CategoryProjectsWrapper mCategoryProjectsWrapper;

    public ProjectCategoriesPresenter(ProjectInteractor projectInteractor) {
        mProjectInteractor = projectInteractor;
    }

    @Override
    public void load(int page, boolean refresh) {
        // Any page other than 1, for example page 2, yields an empty list passed through with the
        // same refresh flag, ending further paging.
        if (page != 1) {
            mView.onListLoadSuccess(new ArrayList<>(), refresh);
            return;
        }
        // The subscription is handed to disposable; the first argument passed to getProjects is
        // null.
        disposable(mProjectInteractor.getProjects(null,
                categoryProjectsWrapper -> {
                    // Stored before the view is told, so a row click during or after binding finds
                    // this wrapper. It stays null until the first success.
                    mCategoryProjectsWrapper = categoryProjectsWrapper;
                    mView.onListLoadSuccess(categoryProjectsWrapper.getCategories(), refresh);
                },
                throwable -> mView.onListLoadError(throwable, refresh)));
    }

    @Override
    CategoryProjectsWrapper getCategoryProjectsWrapper() {
        return mCategoryProjectsWrapper;
    }
}
