/*
 * Hosts the project list fragment. It receives a menu class and an optional wrapper and selected
 * category as Arg fields, passes the last two to the fragment, and reports the menu class back.
 */
package kz.dorvotia.am.ktk.module.projects.list;

import activitystarter.Arg;

import androidx.fragment.app.Fragment;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragmentHolderActivity;
import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.CategoryProjectsWrapper;

public class ProjectListActivity extends BaseFragmentHolderActivity {

    /**
     * The wrapper and the selected category are optional and may be null; the menu class is not
     * marked optional.
     */
    @Arg Class menuClass;
    @Arg(optional = true) CategoryProjectsWrapper categoryProjectsWrapper;
    @Arg(optional = true) Category selectedCategory;

    @Override
    public Fragment createFragment() {
        // Whatever the Arg fields hold when the fragment is created, null included, is passed
        // through unchanged.
        return ProjectListFragmentStarter
                .newInstance(categoryProjectsWrapper, selectedCategory);
    }

    @Override
    public String createTitle() {
        return getString(R.string.projects_ktk);
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public Class getMenuClass() {
        return menuClass;
    }
}
