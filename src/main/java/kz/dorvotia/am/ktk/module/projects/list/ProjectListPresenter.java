package kz.dorvotia.am.ktk.module.projects.list;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.CategoryProjectsWrapper;
import kz.dorvotia.am.ktk.core.server.model.ShortProject;

/**
 * Builds the grouped list from categories and projects and keeps the search query between loads.
 */
public class ProjectListPresenter extends ProjectListContract.Presenter {

    private ProjectInteractor mProjectInteractor;

    /**
     * Categories and projects already loaded by the screen that opened this one; they serve the
     * first unfiltered load only, later loads ask the server.
     */
    private CategoryProjectsWrapper mCategoryProjectsWrapper;

    private String mQuery;

    public ProjectListPresenter(ProjectInteractor projectInteractor) {
        mProjectInteractor = projectInteractor;
    }

    @Override
    public void load(int page, boolean refresh) {
        // everything arrives on the first page; further pages come back empty
        if (page != 1) {
            mView.onListLoadSuccess(new ArrayList<>(), refresh);
            return;
        }
        if (mCategoryProjectsWrapper != null && TextUtils.isEmpty(mQuery)) {
            CategoryProjectsWrapper wrapper = mCategoryProjectsWrapper;
            mCategoryProjectsWrapper = null;
            mView.onListLoadSuccess(group(wrapper), refresh);
            return;
        }
        disposable(mProjectInteractor.getProjects(mQuery,
                wrapper -> mView.onListLoadSuccess(group(wrapper), refresh),
                e -> mView.onListLoadError(e, refresh)));
    }

    /**
     * A header per category that has projects, followed by those projects, in the server's order;
     * projects of unlisted categories are dropped.
     */
    private List<ProjectMultiItemEntity> group(CategoryProjectsWrapper wrapper) {
        List<ProjectMultiItemEntity> data = new ArrayList<>();
        for (Category category : wrapper.getCategories()) {
            List<ShortProject> projects = Stream.of(wrapper.getPrograms())
                    .filter(project -> project.getCategoryId() == category.getId())
                    .toList();
            if (!projects.isEmpty()) {
                data.add(new HeaderModel(category.getName(), category));
                data.addAll(projects);
            }
        }
        return data;
    }

    @Override
    public void attachCategoryProjectsWrapper(CategoryProjectsWrapper categoryProjectsWrapper) {
        mCategoryProjectsWrapper = categoryProjectsWrapper;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        mQuery = searchQuery;
    }

    @Override
    public String getSearchQuery() {
        return mQuery;
    }
}
