/*
 * Each test starts the app through AppRunner and picks one drawer entry by its label string. It
 * then waits for a text that only that screen's loaded data would show. Last, it checks that the
 * current activity's title equals the label. The server clock is fixed before each test, and
 * apistandin.now is cleared after it.
 */
package kz.dorvotia.am.ktk;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Each drawer entry opens its screen, filled with the API stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Before
    public void fixClock() {
        AppRunner.fixStandInClock();
    }

    @After
    public void clearClock() {
        System.clearProperty("apistandin.now");
    }

    /**
     * label is a string resource id, and its text both finds the drawer row and is the title
     * expected, so the two stay in step.
     */
    private void opens(int label, String shownText) {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        runner.clickDrawerItem(main.getString(label));
        runner.runUntilText(shownText, 20000);
        // The title is read from runner.current(), not main, so entries that open another activity
        // are checked too.
        assertEquals(main.getString(label), runner.current().getTitle().toString());
    }

    @Test
    public void live() {
        opens(R.string.live, "Доброе утро");
    }

    @Test
    public void news() {
        opens(R.string.news, "Курс тенге на бирже: новости дня 1");
    }

    @Test
    public void newsFeed() {
        opens(R.string.news_feed, "Курс тенге на бирже: лента 1");
    }

    @Test
    public void analytics() {
        opens(R.string.analytics, "Курс тенге на бирже: аналитика 1");
    }

    @Test
    public void programs() {
        // Programs, the TV schedule and live all wait for the same morning show, so only the title
        // check tells these screens apart.
        opens(R.string.programms, "Доброе утро");
    }

    @Test
    public void projects() {
        opens(R.string.projects_ktk, "Великая степь");
    }

    @Test
    public void tvProgram() {
        opens(R.string.tv_program, "Доброе утро");
    }

    @Test
    public void popular() {
        opens(R.string.popular, "Великая степь. Выпуск 6");
    }

    @Test
    public void contacts() {
        opens(R.string.contacts, "Пресс-служба");
    }

    @Test
    public void settings() {
        opens(R.string.settings, "Размер шрифта");
    }
}
