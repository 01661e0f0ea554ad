package kz.dorvotia.am.ktk.common.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Vertical gaps for a linear list: a gap under every content row, and above the first row of the
 * list or after a header. Rows the provider skips (headers, loading and empty views) get none.
 */
public class KtkVerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacePx;
    private final BaseQuickAdapter<?, ?> mAdapter;
    private final KtkDecorationItemInfoProvider mInfoProvider;

    public KtkVerticalItemDecoration(int spacePx, BaseQuickAdapter<?, ?> adapter, KtkDecorationItemInfoProvider infoProvider) {
        mSpacePx = spacePx;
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
        // Position 0 is the top of the list; a header just above also starts a new section.
        if (position == 0 || isHeader(position - 1)) {
            outRect.top = mSpacePx;
        }
        // Every content row gets a bottom gap, the last row included.
        outRect.bottom = mSpacePx;
    }

    private boolean isHeader(int position) {
        // An item that is not a MultiItemEntity, null included, is judged by its view type.
        Object item = mAdapter.getItem(position);
        int type = item instanceof MultiItemEntity
                ? ((MultiItemEntity) item).getItemType() : mAdapter.getItemViewType(position);
        return mInfoProvider.isSkipByType(type);
    }
}
