/*
 * Renders the navigation drawer list from INav entries, picking a row layout per entry type and
 * passing row clicks to a listener. The selected position is plain state set from outside, and the
 * adapter does not change it on click. The owner must call setSelectedPosition and then refresh
 * the list for the bold highlight to move. Item rows show an icon, a label and an optional counter
 * badge. Divider rows are inflated but get no binding.
 */
package kz.dorvotia.am.ktk.module.main;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewAdapter;
import kz.dorvotia.am.ktk.common.BaseRecyclerViewHolder;
import kz.dorvotia.am.ktk.core.LanguageManager;

public class NavigationDrawerAdapter extends BaseRecyclerViewAdapter<BaseRecyclerViewHolder, INav> {

    /**
     * -1 means no row is selected, so no row is bold until a position is set.
     */
    private int mSelectedPosition = -1;
    private OnNavigationItemClickListener mListener;

    public NavigationDrawerAdapter(List<INav> items, OnNavigationItemClickListener listener) {
        super(items);
        mListener = listener;
    }

    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type code is the view type, and onCreateViewHolder maps that code to a
        // layout.
        return getItem(position).getType();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case INav.TYPE_ITEM:
                return new NavItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_item, parent, false));
            case INav.TYPE_DIVIDER:
                return new NavDividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_item_divider, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        if (holder instanceof NavItemViewHolder) {
            NavItemViewHolder navItemViewHolder = (NavItemViewHolder) holder;
            // The cast relies on every entry shown with an item holder being a NavItem.
            NavItem navItem = (NavItem) getItem(position);

            if (mSelectedPosition == position) {
                navItemViewHolder.text.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                navItemViewHolder.text.setTypeface(Typeface.DEFAULT);
            }

            navItemViewHolder.icon.setImageResource(navItem.getIconRes());
            // An icon resource of 0 or less hides the icon view instead of showing an empty image.
            navItemViewHolder.icon.setVisibility(navItem.getIconRes() > 0 ? View.VISIBLE : View.GONE);
            // A label resource of 0 or less skips setText here. The language entry gets its text
            // from the branch below instead.
            if (navItem.getStringRes() > 0) {
                navItemViewHolder.text.setText(navItem.getStringRes());
            }

            // The language entry shows the name of the other language: Russian while the app is in
            // Kazakh, Kazakh otherwise. Tapping it switches to that language.
            if (LangTag.class.equals(navItem.getTag())) {
                LanguageManager.AppLanguage language = LanguageManager.$().getAppLanguage();
                navItemViewHolder.text.setText(LanguageManager.AppLanguage.KZ.equals(language) ? R.string.settings_language_ru : R.string.settings_language_kz);
            }

            // The listener field is read at click time, and the captured navItem is the entry
            // bound at this position.
            navItemViewHolder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(navItem);
                }
            });

            // A count of zero or below hides the badge, and counts above 99 are capped. For
            // example, 150 shows "99+" and 42 shows "42".
            if (navItem.getCounter() <= 0) {
                navItemViewHolder.counter.setVisibility(View.GONE);
            } else {
                navItemViewHolder.counter.setVisibility(View.VISIBLE);
                if (navItem.getCounter() > 99) {
                    navItemViewHolder.counter.setText("99+");
                } else {
                    navItemViewHolder.counter.setText(String.valueOf(navItem.getCounter()));
                }
            }
        }
    }

    public interface OnNavigationItemClickListener {
        void onItemClick(INav item);
    }

    public class NavItemViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.nav_item_icon)
        public ImageView icon;

        @BindView(R.id.nav_item_text)
        public TextView text;

        @BindView(R.id.nav_item_counter)
        public TextView counter;

        public NavItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class NavDividerViewHolder extends BaseRecyclerViewHolder {

        public NavDividerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
