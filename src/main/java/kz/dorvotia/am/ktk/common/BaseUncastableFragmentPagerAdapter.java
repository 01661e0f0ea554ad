/*
 * FragmentPagerAdapter base that records which fragment lives at each position. instantiateItem
 * stores the fragment the superclass creates or reattaches, and destroyItem drops it, so lookups
 * see only pages not yet destroyed.
 */
package kz.dorvotia.am.ktk.common;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseUncastableFragmentPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();
    protected Logger logger;

    public BaseUncastableFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        // getClass() resolves to the runtime subclass, so the logger carries the concrete
        // adapter's name.
        logger = LoggerFactory.getLogger(getClass());
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        // Returns null for a position with no live fragment, as SparseArray.get does for a missing
        // key.
        return mRegisteredFragments.get(position);
    }

    public SparseArray<Fragment> getRegisteredFragments() {
        // Returns the live array itself, so changes made by callers alter the adapter's tracking.
        return mRegisteredFragments;
    }
}
