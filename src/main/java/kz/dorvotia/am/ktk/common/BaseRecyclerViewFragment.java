/*
 * Fragment base for a paged, pull-to-refresh list backed by a BaseQuickAdapter. load asks the
 * presenter for page mNextRequestPage, and onListLoadSuccess or onListLoadError take the result.
 * In both, the swipe-refresh flag tells a fresh first page apart from an appended one. setData
 * advances the page counter and ends paging when a page comes back empty. Scrolling to the end
 * calls load(false), and a swipe calls load(true), which starts again from page 1.
 */
package kz.dorvotia.am.ktk.common;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import kz.dorvotia.am.ktk.R;

public abstract class BaseRecyclerViewFragment<ITEM_TYPE, PRESENTER extends BaseLoadablePresenter<? extends BaseView>>
        extends BasePresenterFragment<PRESENTER> implements
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    // We need an adapter for generic ViewHolder here, not a specific
    protected BaseQuickAdapter<ITEM_TYPE, BaseViewHolder> mAdapter;

    /**
     * Page number the next load asks for. It starts at 1, a forced refresh resets it to 1, and
     * each successful page raises it by one, even an empty page.
     */
    private int mNextRequestPage = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = createAdapter();

        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        // Подгрузка следующей страницы при прокрутке до конца списка
        mAdapter.setOnLoadMoreListener(() -> load(false), mRecyclerView);

        initRecyclerViewLayoutManager();
        mRecyclerView.setAdapter(mAdapter);

        // A loading placeholder fills the empty list until the first page arrives.
        mAdapter.setEmptyView(R.layout.view_loading);

        initRecyclerViewItemDecoration();

        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    protected abstract BaseQuickAdapter<ITEM_TYPE, BaseViewHolder> createAdapter();

    protected void initRecyclerViewItemDecoration() {
    }

    protected void initRecyclerViewLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the recycled pool makes the list build new view holders, and
        // notifyDataSetChanged rebinds every row, so all rows are built again after a font change.
        if (getSApplication().isFontManuallyChanged()) {
            mRecyclerView.getRecycledViewPool().clear();
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void load(boolean forceRefresh) {
        mAdapter.setEmptyView(R.layout.view_loading);
        // A forced refresh restarts at page 1 and turns load-more off, so a scroll cannot start an
        // append while the first page reloads. onListLoadSuccess or onListLoadError turns it back
        // on.
        if (forceRefresh) {
            mNextRequestPage = 1;
            mAdapter.setEnableLoadMore(false);
        }
        mPresenter.load(mNextRequestPage, forceRefresh);
    }

    /**
     * Обработка успешно загруженной страницы списка
     */
    public void onListLoadSuccess(List<ITEM_TYPE> data, boolean mSwipeRefreshing) {
        // Example: with the flag true and an empty list, setData installs the empty list and ends
        // paging, and then the empty view replaces the loading one.
        if (mSwipeRefreshing) {
            setData(true, data);
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            if (data.isEmpty()) mAdapter.setEmptyView(R.layout.view_empty);
        } else {
            setData(false, data);
        }
    }

    public void onListLoadError(Throwable e, boolean mSwipeRefreshing) {
        logger.error("onListLoadError", e);
        if (mSwipeRefreshing) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(R.layout.view_error);
        } else {
            // A failed next page leaves the loaded items and mNextRequestPage unchanged, so a
            // retry asks for the same page again.
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Example: a refresh that returns 10 items moves the counter from 1 to 2, replaces the data
     * and marks loading complete. A later append that returns 0 items moves the counter to 3, adds
     * nothing and calls loadMoreEnd(false), which ends further paging.
     */
    private void setData(boolean isRefresh, List<ITEM_TYPE> data) {
        mNextRequestPage++;
        // A null page counts as empty; on a refresh it is still passed to setNewData.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size == 0) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Stops the refresh spinner so that a failed refresh does not leave it running.
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
