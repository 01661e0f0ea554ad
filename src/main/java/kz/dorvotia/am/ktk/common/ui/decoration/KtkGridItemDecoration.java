package kz.dorvotia.am.ktk.common.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Equal 8dp gaps around and between the cells of a grid list. Rows the provider skips (headers,
 * loading and empty views) get none, and the first row after a header gets a gap above it.
 * Example: two columns and 8 px give the left cell 8|4 and the right one 4|8.
 */
public class KtkGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE_DP = 8;

    private final BaseQuickAdapter<?, ?> mAdapter;
    private final KtkDecorationItemInfoProvider mInfoProvider;

    public KtkGridItemDecoration(BaseQuickAdapter<?, ?> adapter, KtkDecorationItemInfoProvider infoProvider) {
        mAdapter = adapter;
        mInfoProvider = infoProvider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION
                || mInfoProvider.isSkipByItemViewType(mAdapter.getItemViewType(position))
                || isHeader(position)) {
            return;
        }
        // A layout manager that is not a grid is treated as a single column.
        int spanCount = 1;
        int column = 0;
        int spanSize = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Spans are assigned before the decoration is asked, so the params are current.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
        }
        // dp to px, e.g. density 2.75 gives 22 px.
        int space = Math.round(SPACE_DP * view.getResources().getDisplayMetrics().density);
        // With 3 columns and 8 px, the columns get left|right 8|2, 6|5 and 3|8, so every inner gap
        // is 8.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + spanSize) * space / spanCount;
        // The row starts right after a header or at the top of the list.
        int beforeRow = position - column - 1;
        if (beforeRow < 0 || isHeader(beforeRow)) {
            outRect.top = space;
        }
        // Every content row gets a bottom gap, the last row included.
        outRect.bottom = space;
    }

    private boolean isHeader(int position) {
        // An item that is not a MultiItemEntity, null included, is judged by its view type.
        Object item = mAdapter.getItem(position);
        int type = item instanceof MultiItemEntity
                ? ((MultiItemEntity) item).getItemType() : mAdapter.getItemViewType(position);
        return mInfoProvider.isSkipByType(type);
    }
}
