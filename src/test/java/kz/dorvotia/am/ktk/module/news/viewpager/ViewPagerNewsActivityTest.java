/*
 * Robolectric UI tests that open a news list from the drawer, check its rows and the loaded
 * adapter data, then tap a row and check the pager activity that shows neighbouring items as
 * fragments. openList starts the app and waits for the first row's text. row, data and page then
 * read from whatever activity mRunner reports as current, so they only work once the screen they
 * inspect has been reached. JUnit makes a new test instance for each test, so each test gets its
 * own AppRunner.
 */
package kz.dorvotia.am.ktk.module.news.viewpager;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerNewsActivityTest {

    private final AppRunner mRunner = new AppRunner();

    /**
     * Launches the app, taps the drawer entry labelled with the given string resource, waits for
     * the first row's text and returns the activity that runUntilText gives back.
     */
    private Activity openList(int label, String first) {
        Activity main = mRunner.launch(1500);
        mRunner.clickDrawerItem(main.getString(label));
        return mRunner.runUntilText(first, 20000);
    }

    /**
     * Scans only the RecyclerView children currently attached, so a row scrolled out of view is
     * not found and the lookup throws AssertionError instead of returning null.
     */
    private View row(String text) {
        RecyclerView list = mRunner.current().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The cast is unchecked because the adapter's item type is only known as Object; the list can
     * hold Ad items mixed with news items.
     */
    @SuppressWarnings("unchecked")
    private List<Object> data() {
        RecyclerView list = mRunner.current().findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData();
    }

    /**
     * Finds the pager fragment by the tag "news_page:" plus the id; if that fragment has not been
     * created yet the lookup gives null and getView fails.
     */
    private List<String> page(int newsId) {
        Fragment page = ((FragmentActivity) mRunner.current()).getSupportFragmentManager().findFragmentByTag("news_page:" + newsId);
        return AppRunner.texts(page.getView());
    }

    @Test
    public void newsFeedRowsShowTimeBadgeViewsAndOpenThePagerThatSwipesToNeighbours() {
        Activity main = openList(R.string.news_feed, "Курс тенге на бирже: лента 1");
        List<String> texts = AppRunner.texts(row("Фестиваль кино: лента 2"));
        // The indexes depend on the order in which AppRunner.texts lists the row's texts: index 1
        // must look like a time such as 14:05 and index 2 must be exactly "4699".
        assertTrue(texts.get(1).matches("\\d\\d:\\d\\d") && texts.get(2).equals("4699"));
        assertEquals(View.VISIBLE, row("Фестиваль кино: лента 2").findViewById(R.id.badge).getVisibility());
        assertEquals(View.GONE, row("IT-хаб для стартапов: лента 3").findViewById(R.id.badge).getVisibility());

        row("Фестиваль кино: лента 2").performClick();
        Activity pager = mRunner.runUntilText("Фестиваль кино: подробности", 20000);
        assertEquals(ViewPagerNewsActivity.class, pager.getClass());
        assertEquals(main.getString(R.string.news_feed), pager.getTitle().toString());
        ViewPager viewPager = pager.findViewById(R.id.news_view_pager);
        // The moves are relative to the tapped item: one step forward, then two back. The
        // assertions tie id 2001 to the forward side and ids 2003 and 2004 to the backward side,
        // and each run lets the new fragments be created before they are read.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        mRunner.run(1000);
        assertTrue(page(2001).contains("Курс тенге на бирже: подробности"));
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 2);
        mRunner.run(1500);
        assertTrue(page(2003).contains("IT-хаб для стартапов: подробности"));
        assertTrue(page(2004).contains("Послание парламенту: подробности"));
    }

    @Test
    public void analyticsRowsWithAdsAndTagsOpenThePager() {
        openList(R.string.analytics, "Курс тенге на бирже: аналитика 1");
        // Positions 3 and 10 of the adapter data must be Ad objects, so ads are mixed into the
        // analytics items and list positions differ from the order of the news.
        assertTrue(data().get(3) instanceof Ad && data().get(10) instanceof Ad);
        // Besides its title, the row must show its tag text "Культура".
        assertTrue(AppRunner.texts(row("Фестиваль кино: аналитика 2")).contains("Культура"));

        row("Фестиваль кино: аналитика 2").performClick();
        Activity pager = mRunner.runUntilText("Фестиваль кино: подробности", 20000);
        assertEquals(ViewPagerNewsActivity.class, pager.getClass());
        // Pages 3001 and 3003 are read without any swipe, so both must already exist as neighbours
        // of the tapped item once the pager has settled.
        mRunner.run(1000);
        assertTrue(page(3001).contains("Курс тенге на бирже: подробности"));
        assertTrue(page(3003).contains("IT-хаб для стартапов: подробности"));
    }
}
