/*
 * Pages a list of items as ViewPager fragments and tracks which page fragments are currently live.
 * instantiateItem records each fragment by position, destroyItem drops it, and
 * getRegisteredFragment reads the map. The page count is the size of the item list.
 */
package kz.dorvotia.am.ktk.common;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseFragmentPagerAdapter<FRAGMENT extends Fragment, ITEM> extends FragmentPagerAdapter {

    /**
     * Holds only pages between instantiateItem and destroyItem, so a position never built or
     * already destroyed reads as null.
     */
    private SparseArray<FRAGMENT> mRegisteredFragments = new SparseArray<>();
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    protected List<ITEM> mItems;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<ITEM> items) {
        super(fm);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public FRAGMENT instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment the FragmentManager already holds rather than a
        // new one, and it is registered either way.
        FRAGMENT fragment = (FRAGMENT) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public FRAGMENT getRegisteredFragment(int position) {
        return mRegisteredFragments.get(position);
    }

}
