/*
 * Base activity for screens with a navigation drawer, a toolbar and a search view, whose content
 * fragments are swapped in the content_main container. onCreate wires the toolbar and attaches the
 * drawer fragment. setFragment replaces the content with a NavItem's fragment without a back stack
 * entry, while changeFragmentWithBackStack pushes a fragment and turns on a toolbar back listener.
 * A weak map from fragment to title resource lets onBackPressed restore the title of the fragment
 * revealed by a pop, and enableViews(false) removes the listener once the stack is empty.
 */
package kz.dorvotia.am.ktk.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

import java.util.WeakHashMap;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.ISearchView;
import kz.dorvotia.am.ktk.module.main.INav;
import kz.dorvotia.am.ktk.module.main.NavItem;
import kz.dorvotia.am.ktk.module.main.NavigationDrawerFragment;
import kz.dorvotia.am.ktk.util.FragmentUtils;
import kz.dorvotia.am.ktk.util.ViewUtil;

public abstract class BaseMenuActivity extends BaseActivity implements SetFragmentActivity, ISearchView {

    @BindView(R.id.drawer_layout)
    protected DrawerLayout mDrawerLayout;

    @BindView(R.id.search_view)
    protected MyMaterialSearchView mSearchView;

    /**
     * Passed to the drawer fragment's setSelectedPosition in onCreate.
     */
    public abstract Class getMenuClass();

    protected NavigationDrawerFragment mDrawerFragment;
    /**
     * Filled only by setFragment, from each fragment to its title string resource. The weak keys
     * let a fragment that is no longer referenced elsewhere drop out without being removed here.
     */
    private WeakHashMap<Fragment, Integer> mTitleWeakMap = new WeakHashMap<>();
    /**
     * True while the listener from enableViews(true) is set, so repeated pushes register it only
     * once.
     */
    private boolean mToolBarNavigationListenerIsRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain a Toolbar with this id, and getSupportActionBar returns a bar
        // only after setSupportActionBar, so these two steps must stay in this order.
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Устанавливаем созданный вручную интегрированный фрагмент, в лэйаут
        mDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.nav_view);
        // The layout must declare the drawer fragment under nav_view, because the lookup result is
        // used without a null check.
        mDrawerFragment.attach(mDrawerLayout, null, this);
        mDrawerFragment.setSelectedPosition(getMenuClass());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets first claim on the home item so it can open or close the drawer;
        // any other item falls through to the superclass.
        ActionBarDrawerToggle actionBarDrawerToggle = mDrawerFragment.getActionBarDrawerToggle();
        if (actionBarDrawerToggle != null) {
            if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setFragment(INav navItem) {

        // An open search and the soft keyboard are closed first so they do not stay over the new
        // content.
        if (mSearchView != null && mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        }

        ViewUtil.hideKeyboard(this);

        // Only NavItem entries are handled; any other INav leaves the content and the title as
        // they are.
        if (navItem instanceof NavItem) {
            NavItem navItem1 = (NavItem) navItem;

            Fragment fragment = navItem1.getFragmentHolder().getFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, fragment)
                    .commit();
            // Recorded so that a later back press that pops down to this fragment can set its
            // title again.
            mTitleWeakMap.put(fragment, navItem1.getStringRes());
            setTitle(navItem1.getStringRes());
        }
    }

    @Override
    public MyMaterialSearchView getSearchView() {
        return mSearchView;
    }

    @Override
    public void onBackPressed() {
        // The shown fragment may handle back itself (a full screen player); otherwise back closes
        // the drawer first, then the search view, and only after both pops the fragment stack.
        Fragment shownFragment = getVisibleFragment();
        // A fragment that reports it handled back stops any further handling here.
        if (shownFragment instanceof IBackPressFragment && ((IBackPressFragment) shownFragment).backPressHandled()) {
            return;
        }
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            if (mSearchView != null && mSearchView.isSearchOpen()) {
                mSearchView.closeSearch();
            } else {
                // The superclass pops the top entry immediately, so the findFragmentById call
                // after it sees the fragment that was revealed, not the one that was removed.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    super.onBackPressed();
                } else {
                    super.onBackPressed();
                    Fragment backpressedFragment = getSupportFragmentManager().findFragmentById(R.id.content_main);
                    Integer titleRes = mTitleWeakMap.get(backpressedFragment);
                    // A missing or zero id keeps the current title. This is the case when the
                    // revealed fragment was pushed through changeFragmentWithBackStack, which sets
                    // a String title and never fills the map.
                    if (titleRes != null && titleRes != 0) {
                        setTitle(titleRes);
                    }
                    // Removes the toolbar back listener once no pushed fragment is left.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        enableViews(false);
                    }
                    logger.debug("backpressedFragment {}, titleRes {}", backpressedFragment, titleRes);
                }
            }
        }
    }

    /**
     * The fragment back is offered to first, as in MainActivity.
     */
    public Fragment getVisibleFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    @Override
    public void changeFragmentWithBackStack(Fragment fragment, String title) {
        if (mSearchView != null && mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        }
        FragmentUtils.replaceWithBackstack(getSupportFragmentManager(), R.id.content_main, fragment);
        setTitle(title);
        enableViews(true);
    }

    /**
     * With true, it attaches a toolbar navigation listener that sends clicks to onBackPressed, at
     * most once until it is disabled. With false, it detaches the listener and clears the flag so
     * a later push registers it again. If the drawer has no toggle, only the flag changes.
     */
    private void enableViews(boolean enable) {
        if (enable) {
            if (!mToolBarNavigationListenerIsRegistered) {
                // Show back button
                ActionBarDrawerToggle actionBarDrawerToggle = mDrawerFragment.getActionBarDrawerToggle();
                if (actionBarDrawerToggle != null) {
                    // При нажатии на кнопку назад в тулбаре
                    actionBarDrawerToggle.setToolbarNavigationClickListener(v -> {
                        onBackPressed();
                    });
                }
                mToolBarNavigationListenerIsRegistered = true;
            }

        } else {
            // Remove back button
            ActionBarDrawerToggle actionBarDrawerToggle = mDrawerFragment.getActionBarDrawerToggle();
            if (actionBarDrawerToggle != null) {
                actionBarDrawerToggle.setToolbarNavigationClickListener(null);
            }
            mToolBarNavigationListenerIsRegistered = false;
        }
    }

    @Override
    public Activity getActivity() {
        // Lets code that holds only the interface reach the activity itself.
        return this;
    }

}
