/*
 * Base RecyclerView adapter that keeps its items in a List and sends the matching change notice
 * when the items are replaced or extended. The list given to the constructor is kept as is, not
 * copied, so changes made to it from outside appear in the adapter but send no notice. It also
 * offers helpers that set a TextView's text and hide the view when the text is empty.
 */
package kz.dorvotia.am.ktk.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, ITEM_TYPE> extends RecyclerView.Adapter<VH> {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    protected List<ITEM_TYPE> mItems;

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public BaseRecyclerViewAdapter() {
        mItems = new ArrayList<>();
    }

    public BaseRecyclerViewAdapter(List<ITEM_TYPE> items) {
        mItems = items;
    }

    public void addItems(List<ITEM_TYPE> mItems) {
        // Only the appended range is reported. With 4 items and 3 added, the notice is start 4,
        // count 3, which covers positions 4 to 6.
        int previousSize = this.mItems.size();
        this.mItems.addAll(mItems);
        notifyItemRangeInserted(previousSize, this.mItems.size() - previousSize);
    }

    public void clearAndAddItems(List<ITEM_TYPE> mItems) {
        // A null list only clears the items.
        this.mItems.clear();
        if (mItems != null) {
            this.mItems.addAll(mItems);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        this.mItems.clear();
        notifyDataSetChanged();
    }

    public List<ITEM_TYPE> getItems() {
        return mItems;
    }

    public ITEM_TYPE getItem(int position) {
        return mItems.get(position);
    }

    protected void setTextOrHide(TextView textView, CharSequence text) {
        textView.setText(text);
        // Empty means null or zero length, as TextUtils.isEmpty decides. GONE takes the view out
        // of the layout as well as hiding it.
        hideIfEmpty(textView, text);
    }

    protected void setAndHideIfEmpty(TextView tv, CharSequence text) {
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected void hideIfEmpty(View view, CharSequence text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
