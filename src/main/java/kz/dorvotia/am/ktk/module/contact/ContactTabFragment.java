/*
 * Shows two tabbed pages, contacts and online contacts, in a tab strip backed by a view pager.
 * When the view is created, it builds a pager adapter from a factory whose fill callback lists
 * label and page-constructor pairs. It then attaches that adapter to the pager and links the tab
 * strip to the pager. Dependencies come from the view component.
 */
package kz.dorvotia.am.ktk.module.contact;

import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import butterknife.BindView;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragment;
import kz.dorvotia.am.ktk.common.BaseTabFragmentFactory;
import kz.dorvotia.am.ktk.common.BaseTabFragmentFactoryPagerAdapter;
import kz.dorvotia.am.ktk.module.main.FragmentHolder;

public class ContactTabFragment extends BaseFragment {

    @BindView(R.id.tab)
    protected TabLayout mTab;

    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;

    private BaseTabFragmentFactoryPagerAdapter mPagerAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_contact_tab;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager is used because the pages live inside this fragment; pages
        // are passed as constructor references, so the adapter creates them rather than this
        // method.
        mPagerAdapter = new BaseTabFragmentFactoryPagerAdapter(getChildFragmentManager(), new BaseTabFragmentFactory() {
            @Override
            protected void fill(List<Pair<String, FragmentHolder>> list) {
                // The order of the adds sets the tab order: contacts is index 0 and online is
                // index 1.
                list.add(Pair.create(ContactTabFragment.this.getString(R.string.contacts), (FragmentHolder) ContactFragment::new));
                list.add(Pair.create(ContactTabFragment.this.getString(R.string.online), (FragmentHolder) ContactOnlineFragment::new));
            }
        });

        mViewPager.setAdapter(mPagerAdapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter must be set first;
        // true makes the tabs refresh when the adapter's data changes.
        mTab.setupWithViewPager(mViewPager, true);
    }
}
