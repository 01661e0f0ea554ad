/*
 * Shows programs grouped under colored section headers in a grid, reloads them when a search is
 * submitted or closed, and opens a program when its card is tapped. The presenter is attached with
 * this fragment as its view and builds the row list, which the fragment's adapter renders. On each
 * configuration change, and once when the view is created, the fragment rebuilds the grid layout
 * manager and decorations for the current orientation and keeps the scroll position. The search
 * query lives in the presenter, so the fragment only writes it and triggers a fresh load.
 */
package kz.dorvotia.am.ktk.module.program.list;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

import java.util.List;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseAdRecyclerViewFragment;
import kz.dorvotia.am.ktk.common.MyBaseMultiItemQuickAdapter;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkDecorationItemInfoProvider;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkGridItemDecoration;
import kz.dorvotia.am.ktk.common.ui.decoration.KtkVerticalItemDecoration;
import kz.dorvotia.am.ktk.core.ISearchView;
import kz.dorvotia.am.ktk.core.server.model.ShortProgram;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramActivityStarter;
import kz.dorvotia.am.ktk.util.AndroidUtil;

public class ProgramListFragment extends BaseAdRecyclerViewFragment<ProgramMultiItemEntity, ProgramListContract.Presenter> implements ProgramListContract.View, KtkDecorationItemInfoProvider {

    /**
     * Injected by the view component in initializeDependencies; the adapter uses it to load each
     * program's poster.
     */
    @Inject ImageLoader mImageLoader;

    @Override
    protected void attachViewForPresenter(ProgramListContract.Presenter presenter) {
        presenter.attachView(this);
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public List<ProgramMultiItemEntity> getData() {
        return mAdapter.getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the grid for the current orientation now, because the system calls
        // onConfigurationChanged only on later changes; if mRecyclerView is still null here the
        // call returns without a layout.
        onConfigurationChanged(getResources().getConfiguration());
        // Starts the first load as a refresh.
        load(true);
        sendZeroByTag("programs");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            // The host activity must implement ISearchView, otherwise this cast throws
            // ClassCastException.
            MyMaterialSearchView searchView = ((ISearchView) getActivity()).getSearchView();
            searchView.setHint(getString(R.string.search));
            searchView.showSearch();
            // Prefills the field with the stored query, so reopening search shows what the list
            // was last searched for.
            searchView.setSearchText(mPresenter.getSearchQuery());
            // The query and view listeners are set again each time the search item is tapped.
            searchView.setOnQueryTextListener(new MyMaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    logger.debug("onQueryTextSubmit {}", query);
                    // The query is stored before load(true) so the presenter's fetch uses it; the
                    // list is then reloaded as a refresh.
                    mPresenter.setSearchQuery(query);
                    AndroidUtil.hideKeyboard(searchView.getSearchSrcTextView());
                    load(true);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    logger.debug("onQueryTextChange {}", newText);
                    return false;
                }
            });
            searchView.setOnSearchViewListener(new MyMaterialSearchView.SearchViewListener() {
                @Override
                public void onSearchViewShown() {

                }

                @Override
                public void onSearchViewClosed() {
                    logger.debug("onSearchViewClosed");
                    // Clearing the query to null makes the next fetch run without a search term.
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
        // This also runs from onViewCreated; with no list view there is nothing to lay out.
        if (mRecyclerView == null) {
            return;
        }
        // The cast also covers the GridLayoutManager installed below, since it is a subclass; the
        // first visible position must be read before the manager is replaced.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        logger.debug("onConfigurationChanged firstVisibleItemPosition {}", firstVisibleItemPosition);
        // Every decoration is removed first; otherwise each configuration change would stack
        // another grid decoration on the old ones.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecorationAt = mRecyclerView.getItemDecorationAt(0);
            // Leaves the loop if no decoration comes back, so it cannot spin forever.
            if (itemDecorationAt == null) {
                break;
            }
            mRecyclerView.removeItemDecoration(itemDecorationAt);
        }
        // Landscape uses 4 columns on tablets and 2 on phones; portrait uses 2 on both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            prepareRecyclerViewForSpan(mIsTablet ? 4 : 2);
        } else if (mIsTablet) {
            prepareRecyclerViewForSpan(2);
        } else {
            prepareRecyclerViewForSpan(2);
        }
        ProgramAdapter adapter = (ProgramAdapter) mRecyclerView.getAdapter();
        // Descriptions stay off in every orientation; convert reads this flag for the description
        // and title visibility.
        adapter.setShowDescription(false);
        // Restores the position read above, because swapping in a new layout manager starts again
        // from the top.
        mRecyclerView.getLayoutManager().scrollToPosition(firstVisibleItemPosition);
    }

    /**
     * Installs a vertical grid with spanCount columns plus a grid decoration that asks this
     * fragment which rows to skip.
     */
    private void prepareRecyclerViewForSpan(int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers and positions where getItem gives null fill the whole row, programs take
                // one column; for example with spanCount 4, [header, p1..p5] lays out as the
                // header, then p1 to p4, then p5 alone.
                ProgramMultiItemEntity item = mAdapter.getItem(position);
                if (item == null) {
                    return spanCount;
                } else if (item.getItemType() == ProgramMultiItemEntity.TYPE_HEADER) {
                    return spanCount;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new KtkGridItemDecoration(mAdapter, this));
    }

    private void prepareRecyclerViewForLinear() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new KtkVerticalItemDecoration(AndroidUtil.dpToPxInt(8.0F), mAdapter, this));
    }

    @Override
    protected BaseQuickAdapter<ProgramMultiItemEntity, BaseViewHolder> createAdapter() {
        return new ProgramAdapter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler_ad;
    }

    @Override
    public boolean isSkipByItemViewType(int viewType) {
        // Tells the decoration to skip every view type other than header and program rows.
        return viewType != ProgramMultiItemEntity.TYPE_HEADER && viewType != ProgramMultiItemEntity.TYPE_PROGRAM;
    }

    @Override
    public boolean isSkipByType(int type) {
        // Header items are skipped by type, so only program items stay unskipped.
        return type == ProgramMultiItemEntity.TYPE_HEADER;
    }

    /**
     * Binds header and program rows to their layouts; the holder's view type picks the cast, so
     * each item must report the type that matches its class.
     */
    class ProgramAdapter extends MyBaseMultiItemQuickAdapter<ProgramMultiItemEntity, BaseViewHolder> {
        /**
         * Read in convert for description and title visibility; onConfigurationChanged sets it to
         * false.
         */
        private boolean mShowDescription;

        public ProgramAdapter() {
            // Starts with no data list passed; each addItemType call maps a type constant to its
            // row layout.
            super(null);
            addItemType(ProgramMultiItemEntity.TYPE_PROGRAM, R.layout.list_item_program);
            addItemType(ProgramMultiItemEntity.TYPE_HEADER, R.layout.list_item_header);
        }

        public void setShowDescription(boolean showDescription) {
            mShowDescription = showDescription;
        }

        @Override
        protected void convert(BaseViewHolder holder, ProgramMultiItemEntity item) {
            Context context = holder.itemView.getContext();
            switch (holder.getItemViewType()) {
                case ProgramMultiItemEntity.TYPE_HEADER:
                    HeaderModel header = (HeaderModel) item;
                    holder.setText(R.id.title, header.getTitle());
                    holder.setTextColor(R.id.title, Color.WHITE);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    // Adds 8dp of space below each header.
                    layoutParams.bottomMargin = AndroidUtil.dpToPxInt(8.0F);
                    // A resource id of 0 or less leaves the layout's own background; the presenter
                    // passes R.color.red.
                    if (header.getBackgroundRes() > 0) {
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, header.getBackgroundRes()));
                    }
                    break;
                case ProgramMultiItemEntity.TYPE_PROGRAM:
                    ShortProgram program = (ShortProgram) item;
                    program.setDescription("Команда «Главной редакции» объехала всю страну. Ее репортажи рассказывают о самых интересных событиях, в центре которых оказались обычные казахстанцы. Точность, оперативность, достоверность и всестороннее освещение...");
                    // Loads the poster into the preview image through the injected loader.
                    mImageLoader.downloadInto(program.getPoster(), (ImageView) holder.getView(R.id.preview));
                    // The description container's visibility depends on both a non-empty
                    // description and mShowDescription; the title's depends on mShowDescription
                    // alone.
                    holder.setText(R.id.description, program.getDescription())
                            .setText(R.id.title, program.getName())
                            .setGone(R.id.descriptionContainer, !TextUtils.isEmpty(program.getDescription()) && mShowDescription)
                            .setGone(R.id.title, !mShowDescription);
                    // Tapping a card opens that program by id, passing this fragment's class and
                    // false to the starter.
                    holder.itemView.setOnClickListener(v -> SingleProgramActivityStarter.start(ProgramListFragment.this.getContext(), ProgramListFragment.class, program.getId(), false));
                    break;
                default:
                    break;
            }
        }
    }

}
