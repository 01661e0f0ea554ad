/*
 * Hosts the navigation drawer. onCreate builds the entries from NavigationItemsFactory and creates
 * the adapter, and onViewCreated attaches both to the list. attach must be called before any item
 * is clicked, because onItemClick uses the drawer layout and host activity it stores. A row tap, a
 * GoToFragmentEvent from the event bus, openByFragmentTag and clickItem all end in onItemClick.
 * That method records the selected position, repaints the adapter and asks the host to show the
 * entry's screen. mLastSelectedItemPos survives recreation and is handed back to the adapter.
 */
package kz.dorvotia.am.ktk.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnLongClick;
import icepick.State;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragment;
import kz.dorvotia.am.ktk.common.SetFragmentActivity;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.LanguageManager;
import kz.dorvotia.am.ktk.core.event.GoToFragmentEvent;
import kz.dorvotia.am.ktk.core.event.ProfileUpdatedEvent;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.module.debug.DebugActivity;
import kz.dorvotia.am.ktk.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavigationDrawerFragment extends BaseFragment implements NavigationDrawerAdapter.OnNavigationItemClickListener {

    @BindView(R.id.nav_recycler_view)
    protected RecyclerView mRecyclerView;
    @State
    protected int mLastSelectedItemPos;
    @Inject
    UserInteractor mUserInteractor;
    @Inject
    EventBus mEventBus;
    @Inject
    SettingsInteractor mSettingsInteractor;
    @Inject
    ImageLoader mImageLoader;
    private NavigationDrawerAdapter mAdapter;
    private SetFragmentActivity mSetFragmentActivity;
    private List<INav> mItems = new ArrayList<>();
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    private DrawerLayout mDrawerLayout;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToFragment(GoToFragmentEvent event) {
        // Every NavItem whose tag equals the event's tag is clicked. getTag().equals needs a
        // non-null tag, which each entry from the factory has.
        for (INav navItem : mAdapter.getItems()) {
            if (navItem instanceof NavItem) {
                NavItem navItemCasted = (NavItem) navItem;
                if (navItemCasted.getTag().equals(event.getFragmentTag())) {
                    logger.debug("onGoToFragment: current fragment set to {}", navItem);
                    onItemClick(navItemCasted);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing first keeps entries from doubling if this instance's onCreate runs again.
        mItems.clear();
        mItems.addAll(NavigationItemsFactory.build(mUserInteractor));
        mAdapter = new NavigationDrawerAdapter(mItems, this);

        // With saved state, the restored mLastSelectedItemPos goes to the adapter. On a fresh
        // start the adapter keeps -1 and no row is bold.
        if (savedInstanceState != null) {
            logger.debug("onCreate restore position {}", mLastSelectedItemPos);
            mAdapter.setSelectedPosition(mLastSelectedItemPos);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Highlights the first entry tagged tagClass without opening its screen or closing the drawer.
     * A null or unmatched tag changes nothing.
     */
    public void setSelectedPosition(Class tagClass) {
        if (tagClass == null) return;
        Stream.of(mItems)
                .filter(iNav -> iNav instanceof NavItem &&
                        ((NavItem) iNav).getTag().equals(tagClass))
                .findFirst()
                .ifPresent(iNav -> {
                    mLastSelectedItemPos = mItems.indexOf(iNav);
                    mAdapter.setSelectedPosition(mLastSelectedItemPos);
                    mAdapter.notifyDataSetChanged();
                });
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only between onStart and onStop, so events posted while it is
        // stopped do not reach its handlers.
        mEventBus.register(this);
    }

    @Override
    public void onStop() {
        mEventBus.unregister(this);
        super.onStop();

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_navigation_drawer;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdated(ProfileUpdatedEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on resume re-reads every entry, so the language row's label follows the
        // current app language.
        mAdapter.notifyDataSetChanged();
    }

    public void openByFragmentTag(Class tagClass) {
        openByFragmentTag(tagClass, false);
    }

    /**
     * Opens the first entry tagged tagClass through clickItem. Without force, an entry that is
     * already selected is not reopened. An unmatched tag is only logged.
     */
    public void openByFragmentTag(Class tagClass, boolean force) {
        Optional result = Stream.of(mItems)
                .filter(iNav -> iNav instanceof NavItem &&
                        ((NavItem) iNav).getTag().equals(tagClass))
                .findFirst();
        result.ifPresent((Consumer<INav>) iNav -> clickItem(mItems.indexOf(iNav), force));
        logger.debug("openByFragmentTag {}, found {}", tagClass, result.isPresent());
    }

    /**
     * Must run before any click, since onItemClick closes mDrawerLayout and calls
     * mSetFragmentActivity. The toggle is made only when a toolbar is given, so
     * getActionBarDrawerToggle can return null.
     */
    public void attach(DrawerLayout layout, Toolbar toolbar, SetFragmentActivity activity) {
        mDrawerLayout = layout;
        mSetFragmentActivity = activity;
        if (toolbar != null) {
            mActionBarDrawerToggle = new MyActionBarDrawerToggle(activity.getActivity(), mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
            mDrawerLayout.addDrawerListener(mActionBarDrawerToggle);
            mActionBarDrawerToggle.syncState();
        }
    }

    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return mActionBarDrawerToggle;
    }

    public void clickItem(int position) {
        clickItem(position, false);
    }

    public void clickItem(int position, boolean force) {
        // Picking the row that is already selected does nothing unless forced. Any exception from
        // the lookup or the click is logged and not rethrown, for example position 20 when there
        // are 11 entries.
        if (!force && position == mAdapter.getSelectedPosition()) return;
        try {
            onItemClick(mItems.get(position));
        } catch (Exception e) {
            logger.error("clickItem", e);
        }
    }

    @OnLongClick(R.id.debug)
    protected boolean debugClick() {
        startActivity(new Intent(getContext(), DebugActivity.class));
        return true;
    }

    @Override
    public void onItemClick(INav item) {
        if (item instanceof NavItem) {
            NavItem navItem = (NavItem) item;
            // The language entry never becomes the selection. The language is switched, this
            // activity finishes, and the main activity restarts on the tag of the entry that was
            // selected, so the same screen comes back.
            if (LangTag.class.equals(navItem.getTag())) {
                LanguageManager.$().switchLang("onItemClick");
                getActivity().finish();
                MainActivityStarter.start(getContext(), ((NavItem) mAdapter.getItems().get(mLastSelectedItemPos)).getTag());
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                mDrawerLayout.closeDrawers();
                return;
            }
        }

        // indexOf gives -1 for an entry that is not in mItems, which leaves no row bold.
        mLastSelectedItemPos = mItems.indexOf(item);
        mAdapter.setSelectedPosition(mLastSelectedItemPos);
        mAdapter.notifyDataSetChanged();
        mSetFragmentActivity.setFragment(item);
        mDrawerLayout.closeDrawers();
    }

    /**
     * onDrawerSlide and onDrawerClosed have empty bodies, so the toggle's own handling of slide
     * and close is replaced. Opening the drawer hides the soft keyboard in the host activity.
     */
    class MyActionBarDrawerToggle extends ActionBarDrawerToggle {

        MyActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            ViewUtil.hideKeyboard(mSetFragmentActivity.getActivity());
        }
    }
}
