/*
 * Shows projects as a grid with full-width category header rows, narrowed to one category when one
 * is passed in, with search through the host activity's search view. The presenter gets the
 * optional preloaded wrapper when it is attached, and the fragment calls load(true) once its view
 * is created. Loaded items come back through onListLoadSuccess, which filters them by
 * selectedCategory before the base class shows them. onConfigurationChanged rebuilds the grid
 * manager and its decoration, and ProjectAdapter binds header and project rows, sending a project
 * tap to the episode page.
 */
package kz.dorvotia.am.ktk.module.projects.list;

import activitystarter.Arg;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

import java.util.List;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewFragment;
import kz.dorvotia.am.ktk.common.MyBaseMultiItemQuickAdapter;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkDecorationItemInfoProvider;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkGridItemDecoration;
import kz.dorvotia.am.ktk.core.ISearchView;
import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.CategoryProjectsWrapper;
import kz.dorvotia.am.ktk.core.server.model.ShortProject;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeActivityStarter;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeLoader;
import kz.dorvotia.am.ktk.util.AndroidUtil;

/**
 * Grid of projects grouped under category headers, with search from the host activity's search
 * view. A project opens on its latest episode.
 */
public class ProjectListFragment extends BaseRecyclerViewFragment<ProjectMultiItemEntity, ProjectListContract.Presenter>
        implements ProjectListContract.View, KtkDecorationItemInfoProvider {

    /**
     * Already loaded data handed over by the category screen; null from the drawer.
     */
    @Arg(optional = true)
    CategoryProjectsWrapper categoryProjectsWrapper;

    /**
     * The only category listed; null lists them all.
     */
    @Arg(optional = true)
    Category selectedCategory;

    /**
     * Set by the member injector; within this class only ProjectAdapter uses it, to load project
     * posters.
     */
    @Inject
    ImageLoader mImageLoader;

    public ProjectListFragment() {
    }

    @Override
    protected void attachViewForPresenter(ProjectListContract.Presenter presenter) {
        presenter.attachView(this);
        // The wrapper is passed even when it is null, so the presenter is always told whether
        // preloaded data exists.
        presenter.attachCategoryProjectsWrapper(categoryProjectsWrapper);
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public List<ProjectMultiItemEntity> getData() {
        // Part of the view contract: reports the items the adapter currently holds.
        return mAdapter.getData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, neither onCreateOptionsMenu nor onOptionsItemSelected would run, and
        // the search action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onConfigurationChanged is reused to build the first grid manager and decoration from the
        // configuration in effect now, before the first load.
        onConfigurationChanged(getResources().getConfiguration());
        load(true);
    }

    /**
     * Opened for a category, the list keeps only that category's header and projects.
     */
    @Override
    public void onListLoadSuccess(List<ProjectMultiItemEntity> data, boolean mSwipeRefreshing) {
        // Each item's category id is compared with the selected one: a header's comes from its
        // Category, a project's from getCategoryId. Example: selected id 3 and data [header 3,
        // project 3, header 5, project 5] keeps the first two. The refresh flag is passed through
        // unchanged.
        super.onListLoadSuccess(selectedCategory == null ? data : Stream.of(data).filter(item -> selectedCategory.getId()
                == (item instanceof HeaderModel ? ((HeaderModel) item).getCategory().getId() : ((ShortProject) item).getCategoryId())).toList(),
                mSwipeRefreshing);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the search action whose id onOptionsItemSelected checks.
        inflater.inflate(R.menu.search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            // The host activity is cast to ISearchView, so a host that does not implement it
            // throws a ClassCastException when search is tapped.
            MyMaterialSearchView searchView = ((ISearchView) getActivity()).getSearchView();
            searchView.setHint(getString(R.string.search));
            searchView.showSearch();
            // Prefills the box with the query the presenter holds, so reopening search shows the
            // last submitted text.
            searchView.setSearchText(mPresenter.getSearchQuery());
            searchView.setOnQueryTextListener(new MyMaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    mPresenter.setSearchQuery(query);
                    AndroidUtil.hideKeyboard(searchView.getSearchSrcTextView());
                    // Only a submitted query reloads; typing alone sends nothing.
                    load(true);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
            searchView.setOnSearchViewListener(new MyMaterialSearchView.SearchViewListener() {
                @Override
                public void onSearchViewShown() {
                }

                @Override
                public void onSearchViewClosed() {
                    // Closing search clears the query and reloads. The list returns to its
                    // unsearched state, though the category filter still applies in
                    // onListLoadSuccess.
                    mPresenter.setSearchQuery(null);
                    load(true);
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before the view exists, mRecyclerView is null and there is nothing to rebuild.
        if (mRecyclerView == null) {
            return;
        }
        // The first visible position is read before the layout manager is replaced and scrolled
        // back to at the end, so a rotation keeps the user near the same item.
        int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Old decorations are dropped so rotations do not stack spacing.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        // Four columns in tablet landscape, two otherwise; headers take the whole row.
        int spanCount = mIsTablet && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 2;
        // Example: a phone in either orientation or a tablet in portrait gives 2 columns, and a
        // tablet in landscape gives 4.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ProjectMultiItemEntity item = mAdapter.getItem(position);
                // A header takes every column and a project takes one. When getItem yields null,
                // that row also gets the full width.
                return item == null || item.getItemType() == ProjectMultiItemEntity.TYPE_HEADER ? spanCount : 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The decoration is given the adapter and this fragment as its item-info provider, which
        // answers through isSkipByItemViewType and isSkipByType.
        mRecyclerView.addItemDecoration(new KtkGridItemDecoration(mAdapter, this));
        mRecyclerView.getLayoutManager().scrollToPosition(firstVisibleItemPosition);
    }

    @Override
    protected BaseQuickAdapter<ProjectMultiItemEntity, BaseViewHolder> createAdapter() {
        return new ProjectAdapter();
    }

    @Override
    public boolean isSkipByItemViewType(int viewType) {
        // Decorations ignore every view type except headers and projects.
        return viewType != ProjectMultiItemEntity.TYPE_HEADER && viewType != ProjectMultiItemEntity.TYPE_PROJECT;
    }

    @Override
    public boolean isSkipByType(int type) {
        // Only header items are reported here; projects are not. The decoration reads this answer
        // together with the view-type one.
        return type == ProjectMultiItemEntity.TYPE_HEADER;
    }

    /**
     * An inner class, so convert can reach mImageLoader and the fragment's context. The
     * constructor passes null as the initial data and maps each item type to its row layout:
     * projects to the program row, headers to the header row.
     */
    class ProjectAdapter extends MyBaseMultiItemQuickAdapter<ProjectMultiItemEntity, BaseViewHolder> {

        ProjectAdapter() {
            super(null);
            addItemType(ProjectMultiItemEntity.TYPE_PROJECT, R.layout.list_item_program);
            addItemType(ProjectMultiItemEntity.TYPE_HEADER, R.layout.list_item_header);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProjectMultiItemEntity item) {
            switch (holder.getItemViewType()) {
                case ProjectMultiItemEntity.TYPE_HEADER:
                    holder.setText(R.id.title, ((HeaderModel) item).getTitle());
                    holder.setTextColor(R.id.title, Color.WHITE);
                    // The 8 dp bottom margin is converted to pixels for the screen density and
                    // written into the row's layout params on each bind.
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
                    ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin = AndroidUtil.dpToPxInt(8.0F);
                    break;
                case ProjectMultiItemEntity.TYPE_PROJECT:
                    ShortProject project = (ShortProject) item;
                    mImageLoader.downloadInto(project.getPoster(), (ImageView) holder.getView(R.id.preview));
                    // A missing description becomes empty text, and the container's visibility
                    // follows whether a description exists.
                    holder.setText(R.id.title, project.getName())
                            .setText(R.id.description, TextUtils.isEmpty(project.getDescription()) ? "" : project.getDescription())
                            .setGone(R.id.descriptionContainer, !TextUtils.isEmpty(project.getDescription()));
                    // A project page is its episode page: the latest episode, then the project's
                    // other episodes and the latest projects; the project's name stays shown.
                    holder.itemView.setOnClickListener(v -> EpisodeActivityStarter.start(getContext(), ProjectListFragment.class,
                            EpisodeLoader.withProjectId(project.getId()), false, true));
                    break;
                // Any other view type is left unbound.
                default:
                    break;
            }
        }
    }
}
