package kz.dorvotia.am.ktk.module.projects.list;

import android.os.Bundle;

import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.CategoryProjectsWrapper;

/**
 * Puts the optional wrapper and category into fragment arguments and reads them back again,
 * including across saved instance state.
 */
public final class ProjectListFragmentStarter {

    /**
     * fill, save and newInstance share these keys; renaming one without the others leaves the
     * field null.
     */
    private static final String CATEGORY_PROJECTS_WRAPPER_KEY = "kz.dorvotia.am.ktk.module.projects.list.categoryProjectsWrapperStarterKey";
    private static final String SELECTED_CATEGORY_KEY = "kz.dorvotia.am.ktk.module.projects.list.selectedCategoryStarterKey";

    public static void fill(ProjectListFragment target, Bundle state) {
        // The arguments bundle is null when the fragment was built without one of the newInstance
        // methods.
        Bundle bundleExtra = target.getArguments();
        // Saved state wins over the original arguments. If a key is missing in both, the field
        // keeps its default null.
        if (state != null && state.containsKey(CATEGORY_PROJECTS_WRAPPER_KEY)) {
            target.categoryProjectsWrapper = (CategoryProjectsWrapper) state.getSerializable(CATEGORY_PROJECTS_WRAPPER_KEY);
        } else if (bundleExtra != null && bundleExtra.containsKey(CATEGORY_PROJECTS_WRAPPER_KEY)) {
            target.categoryProjectsWrapper = (CategoryProjectsWrapper) bundleExtra.getSerializable(CATEGORY_PROJECTS_WRAPPER_KEY);
        }

        if (state != null && state.containsKey(SELECTED_CATEGORY_KEY)) {
            target.selectedCategory = (Category) state.getSerializable(SELECTED_CATEGORY_KEY);
        } else if (bundleExtra != null && bundleExtra.containsKey(SELECTED_CATEGORY_KEY)) {
            target.selectedCategory = (Category) bundleExtra.getSerializable(SELECTED_CATEGORY_KEY);
        }
    }

    /**
     * Once saved, the state holds both keys, so a later fill reads from it and not from the
     * arguments.
     */
    public static void save(ProjectListFragment target, Bundle state) {
        // Null values are written too, so after restore the fragment still has none.
        state.putSerializable(CATEGORY_PROJECTS_WRAPPER_KEY, target.categoryProjectsWrapper);
        state.putSerializable(SELECTED_CATEGORY_KEY, target.selectedCategory);
    }

    /**
     * Both keys are written even for null values; fill then finds the keys and sets the fields to
     * null.
     */
    public static ProjectListFragment newInstance(CategoryProjectsWrapper categoryProjectsWrapper, Category selectedCategory) {
        ProjectListFragment fragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CATEGORY_PROJECTS_WRAPPER_KEY, categoryProjectsWrapper);
        bundle.putSerializable(SELECTED_CATEGORY_KEY, selectedCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No key is written, so the fragment loads every project itself.
     */
    public static ProjectListFragment newInstance() {
        ProjectListFragment fragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
}
