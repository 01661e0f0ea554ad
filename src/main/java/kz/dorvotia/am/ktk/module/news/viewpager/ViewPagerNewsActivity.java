package kz.dorvotia.am.ktk.module.news.viewpager;

import activitystarter.Arg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.takusemba.spotlight.shape.Circle;

import java.util.ArrayList;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseMenuActivity;
import kz.dorvotia.am.ktk.core.HintItem;
import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import kz.dorvotia.am.ktk.core.server.model.FullNews;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.module.main.INav;
import kz.dorvotia.am.ktk.module.media.LivePlayUrl;
import kz.dorvotia.am.ktk.module.media.PlayUrl;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsFragmentStarter;
import kz.dorvotia.am.ktk.module.player.INewsLoad;
import kz.dorvotia.am.ktk.util.AndroidUtil;

/**
 * Swipes between publications: it opens on one, and each loaded page adds its previous and next
 * publications as the pages to its left and right. A screen chosen in the drawer replaces the
 * pager in content_main.
 */
public class ViewPagerNewsActivity extends BaseMenuActivity implements INewsLoad {

    private static final String KEY_NEWS_IDS = "KEY_NEWS_IDS";
    /**
     * A page's tag is this prefix plus its publication id, for example "news_page:42".
     * getItemPosition parses the id back from the tag, so a tag must stay prefix plus integer.
     */
    private static final String PAGE_TAG = "news_page:";

    @Arg
    Class menuClass;
    @Arg
    int newsId;
    @Arg
    int titleRes;
    @Arg
    boolean scrollableHeader;

    @Inject
    HintInteractor mHintInteractor;

    @BindView(R.id.news_view_pager)
    protected ViewPager mViewPager;

    /**
     * Publication ids in page order.
     */
    private ArrayList<Integer> mNewsIds = new ArrayList<>();

    private NewsPagerAdapter mAdapter;

    /**
     * The page shown before the current one, until the pager comes to rest.
     */
    private Fragment mLeftPage;

    /**
     * True once content_main holds a screen chosen in the drawer instead of the pager.
     */
    private boolean mNeedChangeLanguageInMenu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(titleRes);
        // After recreation a screen chosen in the drawer is still in content_main.
        if (getSupportFragmentManager().findFragmentById(R.id.content_main) != null) {
            // mAdapter stays null on this path. onNewsLoaded and stopLeftPage then return early,
            // and getVisibleFragment falls back to the drawer screen.
            mViewPager.setVisibility(View.GONE);
            mNeedChangeLanguageInMenu = true;
            return;
        }
        // Restoring the saved list keeps the tags of recreated page fragments in line with their
        // positions.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_NEWS_IDS)) {
            mNewsIds = savedInstanceState.getIntegerArrayList(KEY_NEWS_IDS);
        } else {
            mNewsIds.add(newsId);
        }
        mAdapter = new NewsPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        // The left page is rebuilt only once the pager is idle, never while it is still dragged or
        // settling.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    stopLeftPage();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntegerArrayList(KEY_NEWS_IDS, mNewsIds);
    }

    @Override
    public void onNewsLoaded(FullNews news) {
        // Null after a drawer screen replaced the pager, so loads that finish later change
        // nothing.
        if (mAdapter == null) {
            return;
        }
        // Position before any insert. Adding prev shifts this page one place to the right.
        int position = mNewsIds.indexOf(news.getId());
        // A publication opened inside a page (a related one) is not one of the pages.
        if (position == -1) {
            return;
        }
        boolean changed = false;
        ShortNews prev = news.getPrevPublication();
        // Each id is kept once. A neighbour already anywhere in the list is not added again.
        if (prev != null && !mNewsIds.contains(prev.getId())) {
            // Example: for [7] where 7 has prev 6 and next 8, 6 goes in at 0 giving [6, 7],
            // position becomes 1, then 8 goes in at 2 giving [6, 7, 8].
            mNewsIds.add(position, prev.getId());
            position++;
            changed = true;
        }
        ShortNews next = news.getNextPublication();
        if (next != null && !mNewsIds.contains(next.getId())) {
            mNewsIds.add(position + 1, next.getId());
            changed = true;
        }
        if (changed) {
            // The pager then asks getItemPosition for each page. Existing pages keep their
            // fragments because their positions come from their tags.
            mAdapter.notifyDataSetChanged();
        }
        // Show the swipe hint only when there is another page to swipe to.
        if (mNewsIds.size() > 1) {
            showSwipeHint();
        }
    }

    private void showSwipeHint() {
        HintItem hintItem = HintItem.builder()
                .hint(HintInteractor.Hint.KEY_NEWS_FEED)
                .view(mViewPager)
                .shape(new Circle(AndroidUtil.dpToPxInt(48)))
                .layoutRes(R.layout.hint_news_feed)
                .hideOnOverlayClick(true)
                .build();
        mHintInteractor.showHintIfNeed(this, hintItem, !ViewCompat.isLaidOut(mViewPager));
    }

    /**
     * A page left while a publication plays is built again, which stops its player, or hands it to
     * the radio service when radio mode is on.
     */
    private void stopLeftPage() {
        // Read and cleared first, so the next page change records a new left page even when the
        // rebuild below is skipped.
        Fragment left = mLeftPage;
        mLeftPage = null;
        if (mAdapter == null) {
            return;
        }
        PlayUrl playing = getSApplication().getCurrentPlayTag();
        // Skipped when the left page is shown again, has been removed, nothing plays, or a
        // LivePlayUrl plays.
        if (left != null && left != mAdapter.mPrimaryPage && left.isAdded()
                && playing != null && !(playing instanceof LivePlayUrl)) {
            // getItemPosition returns POSITION_NONE for just this page, so the pager destroys it.
            // When it is instantiated again, a new fragment is made under the same tag.
            mAdapter.mRebuiltPage = left;
            mAdapter.notifyDataSetChanged();
            // Reset right away: the pager calls getItemPosition during notifyDataSetChanged.
            mAdapter.mRebuiltPage = null;
        }
    }

    @Override
    public void setFragment(INav iNav) {
        // The pages go away with the pager, so their players stop as on leaving the screen.
        if (mAdapter != null) {
            // A null adapter makes the pager destroy every page. Nulling mAdapter then sends
            // getVisibleFragment to the drawer screen.
            mViewPager.setAdapter(null);
            mAdapter = null;
        }
        mViewPager.setVisibility(View.GONE);
        super.setFragment(iNav);
        mNeedChangeLanguageInMenu = true;
        invalidateOptionsMenu();
    }

    /**
     * While the pager is shown, back is offered to the shown page (it leaves its full screen
     * player).
     */
    @Override
    public Fragment getVisibleFragment() {
        return mAdapter != null ? mAdapter.mPrimaryPage : super.getVisibleFragment();
    }

    @Override
    protected boolean isNeedChangeLanguageInMenu() {
        return mNeedChangeLanguageInMenu;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_view_pager_news;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public Class getMenuClass() {
        return menuClass;
    }

    /**
     * Pages are fragments tagged with their publication id, so a page keeps its fragment when
     * pages are inserted before it, and finds it again after recreation. Pages that scroll away
     * are removed, which releases their players.
     */
    private class NewsPagerAdapter extends PagerAdapter {

        private final FragmentManager mFragmentManager = getSupportFragmentManager();
        private FragmentTransaction mTransaction;
        private Fragment mPrimaryPage;
        /**
         * Set only while notifyDataSetChanged runs, to make that page be built again.
         */
        private Fragment mRebuiltPage;

        @Override
        public int getCount() {
            return mNewsIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int id = mNewsIds.get(position);
            startTransaction();
            // Reuses a fragment already added under this tag, such as one restored after
            // recreation, instead of adding a second one.
            Fragment page = mFragmentManager.findFragmentByTag(PAGE_TAG + id);
            if (page == null) {
                page = SingleNewsFragmentStarter.newInstance(menuClass, id, titleRes, scrollableHeader, true);
                mTransaction.add(container.getId(), page, PAGE_TAG + id);
            }
            // New and reused pages other than the shown one are capped at STARTED with their menu
            // hidden. setPrimaryItem lifts the cap for the shown page.
            if (page != mPrimaryPage) {
                page.setMenuVisibility(false);
                mTransaction.setMaxLifecycle(page, Lifecycle.State.STARTED);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removal is batched into the open transaction and committed in finishUpdate.
            startTransaction();
            mTransaction.remove((Fragment) object);
            // Forgetting a removed primary page keeps getVisibleFragment and stopLeftPage from
            // using a removed fragment.
            if (object == mPrimaryPage) {
                mPrimaryPage = null;
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Fragment page = (Fragment) object;
            if (page == mPrimaryPage) {
                return;
            }
            startTransaction();
            // Only the shown page is resumed and adds its share item to the menu.
            if (mPrimaryPage != null) {
                mPrimaryPage.setMenuVisibility(false);
                mTransaction.setMaxLifecycle(mPrimaryPage, Lifecycle.State.STARTED);
            }
            page.setMenuVisibility(true);
            mTransaction.setMaxLifecycle(page, Lifecycle.State.RESUMED);
            // Keeps the first page left since the pager last came to rest, not each page passed on
            // the way.
            if (mLeftPage == null) {
                mLeftPage = mPrimaryPage;
            }
            mPrimaryPage = page;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (mTransaction != null) {
                // Committing now creates the page views before the pager matches them in
                // isViewFromObject. The state loss variant does not throw when state was already
                // saved.
                mTransaction.commitNowAllowingStateLoss();
                mTransaction = null;
            }
            // A removed page clears the flag in its onStop although the shown page still plays.
            if (mPrimaryPage != null) {
                getSApplication().setHasActiveFragmentWithPlayer(true);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Fragment) object).getView() == view;
        }

        @Override
        public int getItemPosition(Object object) {
            // This is true only during the notify in stopLeftPage.
            if (object == mRebuiltPage) {
                return POSITION_NONE;
            }
            String tag = ((Fragment) object).getTag();
            // Example: the tag "news_page:42" gives id 42. An id no longer in the list gives
            // POSITION_NONE, and the page is destroyed.
            int position = mNewsIds.indexOf(Integer.parseInt(tag.substring(PAGE_TAG.length())));
            return position == -1 ? POSITION_NONE : position;
        }

        private void startTransaction() {
            // One transaction collects every add, remove and lifecycle cap of a pager update until
            // finishUpdate commits it.
            if (mTransaction == null) {
                mTransaction = mFragmentManager.beginTransaction();
            }
        }
    }
}
