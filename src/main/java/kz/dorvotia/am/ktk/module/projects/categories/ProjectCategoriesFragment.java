/*
 * Shows project categories as a list. Each category title is underlined. Tapping a row opens the
 * project list screen for that category. The fragment attaches itself to an injected presenter and
 * asks it to load once its view exists. Rows are bound from the loaded categories, and a click
 * also hands over the wrapper the presenter kept from the same load.
 */
package kz.dorvotia.am.ktk.module.projects.categories;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewFragment;
import kz.dorvotia.am.ktk.common.MyBaseQuickAdapter;
import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListActivityStarter;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment;

/**
 * Категории проектов
 */
public class ProjectCategoriesFragment extends BaseRecyclerViewFragment<Category, ProjectCategoriesContract.Presenter> implements ProjectCategoriesContract.View {

    @Override
    protected void attachViewForPresenter(ProjectCategoriesContract.Presenter presenter) {
        // Gives the presenter this fragment as its view, which its load callbacks later call with
        // results or errors.
        presenter.attachView(this);
    }

    @Override
    public void initializeDependencies() {
        // Fills the injected fields, including the presenter, through the view component.
        getViewComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests a refreshing load each time the view is created, so a recreated view fetches
        // the categories again rather than reusing old rows.
        load(true);
    }

    @Override
    protected BaseQuickAdapter<Category, BaseViewHolder> createAdapter() {
        return new MyBaseQuickAdapter<Category, BaseViewHolder>(R.layout.list_item_project_category) {

            @Override
            protected void convert(BaseViewHolder helper, Category category) {
                SpannableString spannableString = new SpannableString(category.getName());
                // The underline span covers the whole name, from index 0 to its length.
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);

                // The description view's visibility follows whether the category's description is
                // non-empty.
                helper.setText(R.id.title, spannableString)
                        .setText(R.id.description, category.getDescription())
                        .setGone(R.id.description, !TextUtils.isEmpty(category.getDescription()));

                // Rows exist only after a successful load, and the presenter stores the wrapper
                // just before it delivers the list. So a click passes the wrapper from that load,
                // together with the clicked category.
                helper.itemView.setOnClickListener(view ->
                        ProjectListActivityStarter.start(getContext(), ProjectListFragment.class, mPresenter.getCategoryProjectsWrapper(), category));
            }
        };
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler;
    }

}
