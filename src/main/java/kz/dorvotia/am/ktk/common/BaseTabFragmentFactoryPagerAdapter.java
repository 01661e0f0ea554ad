/*
 * Pager adapter that forwards every fragment, title and count lookup to a TabFragmentFactory, so
 * the pages follow the factory's order and size exactly.
 */
package kz.dorvotia.am.ktk.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BaseTabFragmentFactoryPagerAdapter extends BaseUncastableFragmentPagerAdapter {

    private TabFragmentFactory mTabFragmentFactory;

    public BaseTabFragmentFactoryPagerAdapter(FragmentManager fm, TabFragmentFactory tabFragmentFactory) {
        super(fm);
        mTabFragmentFactory = tabFragmentFactory;
    }

    @Override
    public Fragment getItem(int position) {
        return mTabFragmentFactory.getFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabFragmentFactory.getTitle(position);
    }

    @Override
    public int getCount() {
        // After the factory's clear, this returns 0.
        return mTabFragmentFactory.size();
    }
}
