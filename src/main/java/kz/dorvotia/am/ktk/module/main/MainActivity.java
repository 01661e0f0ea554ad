/*
 * Main screen with a navigation drawer, toolbar and search view, swapping fragments into the
 * content_main container. On a fresh start it opens the fragment passed in the intent, or else the
 * one chosen by the KEY_MAIN_PAGE setting, through the drawer fragment. Top-level drawer picks
 * replace content without a back stack and record their title in a weak map. Detail screens are
 * pushed onto the back stack and switch the drawer icon to an up arrow. Back presses are resolved
 * in a fixed priority order, and a second press is needed to leave.
 */
package kz.dorvotia.am.ktk.module.main;

import activitystarter.Arg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

import java.util.WeakHashMap;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseActivity;
import kz.dorvotia.am.ktk.common.IBackPressFragment;
import kz.dorvotia.am.ktk.common.SetFragmentActivity;
import kz.dorvotia.am.ktk.core.ISearchView;
import kz.dorvotia.am.ktk.core.Settings;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.core.server.model.MainType;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsFragment;
import kz.dorvotia.am.ktk.module.live.LiveFragment;
import kz.dorvotia.am.ktk.module.news.list.NewsFragment;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedFragment;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment;
import kz.dorvotia.am.ktk.util.FragmentUtils;
import kz.dorvotia.am.ktk.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements ISearchView, SetFragmentActivity {

    /**
     * When true, one back press at the root leaves immediately instead of asking for a second
     * press.
     */
    @Arg(optional = true) boolean notNeedBackPress;
    /**
     * Fragment class to open on start; it is cleared once it has been handed to the drawer.
     */
    @Arg(optional = true) Class mFragmentTagToOpen;

    /**
     * Package-visible so the Icepick helper can read and write it; it is kept in step by
     * setTitle(int).
     */
    int mTitleRes;

    @Inject EventBus mEventBus;
    @Inject SettingsInteractor mSettingsInteractor;
    @Inject UserInteractor mUserInteractor;

    @BindView(R.id.drawer_layout) protected DrawerLayout mDrawerLayout;
    @BindView(R.id.main_content) protected View mMainContent;
    @BindView(R.id.toolbar) protected Toolbar mToolbar;
    @BindView(R.id.search_view) protected MyMaterialSearchView mSearchView;

    private NavigationDrawerFragment mDrawerFragment;

    /**
     * Starting at 0 makes the first root back press always fall outside the 2-second window.
     */
    private long mLastBackPressTime = 0;
    private Toast mBackToast;

    private boolean isTablet;

    /**
     * Maps root fragments to their title resources; weak keys let entries vanish once a fragment
     * is collected.
     */
    private WeakHashMap<Fragment, Integer> mTitleWeakMap = new WeakHashMap<>();

    /**
     * Guards against installing the toolbar navigation listener more than once.
     */
    private boolean mToolBarNavigationListenerIsRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        isTablet = getResources().getBoolean(R.bool.is_tablet);

        mDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.nav_view);
        // The drawer must be attached before openByFragmentTag below uses it.
        mDrawerFragment.attach(mDrawerLayout, toolbar, this);

        if (savedInstanceState != null) {
            logger.debug("onCreate savedInstanceState title {}", mTitleRes);
            // Titles are only reapplied when a resource was recorded; 0 means none was recorded.
            if (mTitleRes > 0) {
                setTitle(mTitleRes);
            }
        } else {
            // An explicit fragment from the starter wins; otherwise the stored main-page setting
            // picks one, and unknown values fall back to LiveFragment.
            if (mFragmentTagToOpen == null) {
                MainType mainPage = mSettingsInteractor.getSetting("KEY_MAIN_PAGE", Settings.DEFAULT_MAIN_PAGE);
                switch (mainPage) {
                    case Main:
                        mFragmentTagToOpen = LiveFragment.class;
                        break;
                    case News:
                        mFragmentTagToOpen = NewsFragment.class;
                        break;
                    case Projects:
                        mFragmentTagToOpen = ProjectListFragment.class;
                        break;
                    case Analytics:
                        mFragmentTagToOpen = AnalyticsFragment.class;
                        break;
                    case Newsfeed:
                        mFragmentTagToOpen = NewsFeedFragment.class;
                        break;
                    default:
                        mFragmentTagToOpen = LiveFragment.class;
                        break;
                }
            }
        }

        if (mFragmentTagToOpen != null) {
            mDrawerFragment.openByFragmentTag(mFragmentTagToOpen);
            // Consumed once, so the same request is not reissued later in this activity's life.
            mFragmentTagToOpen = null;
        }

        logger.debug("onCreate savedInstanceState {}", savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        Fragment backpressedFragment = getVisibleFragment();

        // Checks run in priority order: a fragment that handles back itself, then an open drawer,
        // then open search, then the root exit, and last a back-stack pop.
        if (backpressedFragment instanceof IBackPressFragment
                && ((IBackPressFragment) backpressedFragment).backPressHandled()) {

            // do nothing

        } else if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {

            mDrawerLayout.closeDrawer(GravityCompat.START);

        } else if (mSearchView != null && mSearchView.isSearchOpen()) {

            mSearchView.closeSearch();

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Example: a first press at t=10000 passes because 0 < 8000, so the toast shows and
            // the time is stored. A second press at t=11500 fails because 10000 < 9500 is false,
            // so the app exits.
            if (mLastBackPressTime < System.currentTimeMillis() - 2000 && !notNeedBackPress) {
                mBackToast = Toast.makeText(this,
                        getString(R.string.press_back_again),
                        Toast.LENGTH_SHORT);

                mBackToast.show();
                mLastBackPressTime = System.currentTimeMillis();
            } else {
                if (mBackToast != null) {
                    mBackToast.cancel();
                }
                super.onBackPressed();
            }
        } else {

            // Pops the back stack first, so the lookup below sees the fragment that is now
            // showing.
            super.onBackPressed();

            Fragment fragment = getSupportFragmentManager()
                    .findFragmentById(R.id.content_main);

            // Only fragments placed by setFragment have entries, so pushed detail fragments leave
            // the title unchanged here.
            Integer titleRes = mTitleWeakMap.get(fragment);

            if (titleRes != null && titleRes != 0) {
                setTitle(titleRes);
            }

            // Back at the root, the drawer indicator returns in place of the up arrow.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                enableViews(false);
            }

            logger.debug("backpressedFragment {}, titleRes {}", fragment, titleRes);
        }
    }

    @Override
    public void changeFragmentWithBackStack(Fragment fragment, String title) {
        if (mSearchView != null && mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        }

        // Adds the fragment to the back stack so onBackPressed can pop it; the string title does
        // not update mTitleRes.
        FragmentUtils.replaceWithBackstack(getSupportFragmentManager(), R.id.content_main, fragment);

        setTitle(title);

        enableViews(true);
    }

    /**
     * Toggles between the up arrow, which routes clicks to onBackPressed, and the drawer
     * hamburger, which drops that listener and resets the flag.
     */
    private void enableViews(boolean enable) {
        if (enable) {
            mDrawerFragment.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if (!mToolBarNavigationListenerIsRegistered) {
                mDrawerFragment.getActionBarDrawerToggle().setToolbarNavigationClickListener(v -> onBackPressed());
                mToolBarNavigationListenerIsRegistered = true;
            }
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            mDrawerFragment.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);

            mDrawerFragment.getActionBarDrawerToggle().setToolbarNavigationClickListener(null);
            mToolBarNavigationListenerIsRegistered = false;
        }
    }

    @Override
    public void setTitle(int titleRes) {
        super.setTitle(titleRes);
        // Records the resource for Icepick so the title survives recreation.
        mTitleRes = titleRes;
    }

    @Override
    public void showToolbar(boolean showToolbar) {
        super.showToolbar(showToolbar);
        // The search view is hidden together with the toolbar.
        getSearchView().setVisibility(showToolbar ? View.VISIBLE : View.GONE);
    }

    public Fragment getVisibleFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    @Override
    public void setFragment(INav fragmentItem) {
        ViewUtil.hideKeyboard(this);

        if (mSearchView != null && mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        }

        // Divider entries are ignored; only NavItem swaps content.
        if (fragmentItem instanceof NavItem) {
            NavItem item = (NavItem) fragmentItem;
            FragmentManager fragmentManager = getSupportFragmentManager();

            Fragment fragment = item.getFragmentHolder().getFragment();

            // Replaces without a back stack, so drawer picks are root screens and back from them
            // reaches the exit logic.
            fragmentManager.beginTransaction()
                        .replace(R.id.content_main, fragment)
                        .commit();

            // Remembers this fragment's title so a later back-stack pop can restore it.
            mTitleWeakMap.put(fragment, item.getStringRes());
            setTitle(item.getStringRes());
        }
    }

    @Override
    public MyMaterialSearchView getSearchView() {
        return mSearchView;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
