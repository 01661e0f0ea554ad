package kz.dorvotia.am.ktk.common.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that shares the list's length equally among all items, so they fill it
 * exactly. Example: seven day labels in a 700 px strip get 100 px each.
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        // No items means no division, so an empty list measures as usual.
        int count = getItemCount();
        if (count > 0) {
            // The size is set on every measure, so it follows width and item count changes.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (getOrientation() == HORIZONTAL) {
                int space = getWidth() - getPaddingLeft() - getPaddingRight();
                // Integer share, so leftover pixels stay empty: 700 px among 3 gives 233 each and
                // 1 px unused. Margins larger than the share give 0.
                lp.width = Math.max(0, space / count - lp.leftMargin - lp.rightMargin);
            } else {
                int space = getHeight() - getPaddingTop() - getPaddingBottom();
                lp.height = Math.max(0, space / count - lp.topMargin - lp.bottomMargin);
            }
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }
}
