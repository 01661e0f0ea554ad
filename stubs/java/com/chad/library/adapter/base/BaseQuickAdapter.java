// Replacement of BaseRecyclerViewAdapterHelper 2.9 for this project: only the members the app calls, written from its callers.
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items, one layout per row, bound through convert. While the data is
 * empty it shows the empty layout as its only row; otherwise, with a load-more listener and a
 * LoadMoreView, a footer row follows the data and asks for the next page when it is bound.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;

    private final int mLayoutResId;
    private List<T> mData;
    private int mEmptyLayoutResId;

    /**
     * Null until set, so there is no footer by default; the library starts with its
     * SimpleLoadMoreView.
     */
    private LoadMoreView mLoadMoreView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mLoadMoreEnable;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * The list is kept as is (not copied), so callers may change it and notify; null means empty.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /**
     * Without a LoadMoreView there is no footer and no load-more request.
     */
    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    /**
     * Turns load-more on for the adapter of recyclerView. The request is posted to the main thread,
     * so the listener changes the data after the layout pass that bound the footer.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        // The recyclerView argument is ignored here; the library takes it as the adapter's
        // RecyclerView when none is attached yet.
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = true;
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        notifyLoadMoreChanged(oldCount);
    }

    /**
     * The page has arrived: the footer goes back to waiting and asks again when it is bound.
     */
    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /**
     * No more pages: the footer shows its end view, or is removed when gone is true.
     */
    public void loadMoreEnd(boolean gone) {
        if (mLoadMoreView == null) return;
        int oldCount = getLoadMoreViewCount();
        mLoadMoreView.setLoadMoreEndGone(gone);
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyLoadMoreChanged(oldCount);
    }

    /**
     * The page failed: the footer shows its fail view, and a click on the footer asks again.
     */
    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    public void setEmptyView(int layoutResId) {
        mEmptyLayoutResId = layoutResId;
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the data (kept as is, null means empty) and, with a listener, starts load-more over.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null && mLoadMoreView != null) {
            mLoadMoreEnable = true;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, newData.size());
        }
    }

    /**
     * The adapter's own list; after changing it call notifyDataSetChanged.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Null for positions outside the data, such as the empty view or the footer.
     */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) return 1;
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) return EMPTY_VIEW;
        if (position < mData.size()) return getDefItemViewType(position);
        return LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return createHolder(container);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == LOADING_VIEW) {
            K holder = createHolder(inflater.inflate(mLoadMoreView.getLayoutId(), parent, false));
            holder.itemView.setOnClickListener(v -> {
                if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    // Rebinding the footer sends the request again.
                    loadMoreComplete();
                }
            });
            return holder;
        }
        return createHolder(inflater.inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
                bindEmptyView(holder);
                break;
            case LOADING_VIEW:
                requestLoadMore();
                mLoadMoreView.convert(holder);
                break;
            default:
                convertItem(holder, mData.get(position));
        }
    }

    int getDefItemViewType(int position) {
        return 0;
    }

    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    void convertItem(K holder, T item) {
        convert(holder, item);
    }

    /**
     * The library builds K by reflection, so holder subclasses work there; here any K other than
     * BaseViewHolder fails at its first use as K.
     */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        // Every adapter of the app uses BaseViewHolder itself as K.
        return (K) new BaseViewHolder(view);
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayoutResId != 0 && mData.isEmpty();
    }

    private int getLoadMoreViewCount() {
        if (mLoadMoreView == null || mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_END && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        return 1;
    }

    private void setLoadMoreStatus(int status) {
        if (mLoadMoreView == null) return;
        int oldCount = getLoadMoreViewCount();
        mLoadMoreView.setLoadMoreStatus(status);
        notifyLoadMoreChanged(oldCount);
    }

    private void notifyLoadMoreChanged(int oldCount) {
        if (isEmptyViewShown()) return;
        int newCount = getLoadMoreViewCount();
        int position = mData.size();
        if (oldCount > newCount) {
            notifyItemRemoved(position);
        } else if (oldCount < newCount) {
            notifyItemInserted(position);
        } else if (newCount == 1) {
            notifyItemChanged(position);
        }
    }

    private void requestLoadMore() {
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) return;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        mMainHandler.post(mRequestLoadMoreListener::onLoadMoreRequested);
    }

    private void bindEmptyView(K holder) {
        FrameLayout container = (FrameLayout) holder.itemView;
        Integer layoutResId = mEmptyLayoutResId;
        if (layoutResId.equals(container.getTag())) return;
        container.removeAllViews();
        View emptyView = LayoutInflater.from(container.getContext()).inflate(mEmptyLayoutResId, container, false);
        container.addView(emptyView);
        // The row takes the height the empty layout asks for, so match_parent fills the list.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = emptyView.getLayoutParams().height;
        container.setLayoutParams(params);
        container.setTag(layoutResId);
    }
}
