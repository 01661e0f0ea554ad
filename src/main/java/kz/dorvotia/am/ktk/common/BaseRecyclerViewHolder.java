package kz.dorvotia.am.ktk.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * View holder that binds its subclass's @BindView fields from the item view.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor makes a subclass's fields usable as soon as super returns.
        ButterKnife.bind(this, itemView);
    }
}
