/*
 * Robolectric tests of the popular screen opened from the drawer, covering search with the week
 * filter, a project episode and a publication item. Each test builds its own AppRunner through
 * openPopular, which waits for a given text before handing the runner back. The test then taps an
 * item and checks which activity opens and what it shows.
 */
package kz.dorvotia.am.ktk.module.popular;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsActivity;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopularTest {

    /**
     * Returns the runner rather than the activity so the test can keep driving the current screen;
     * the text it waits for must appear in the list as first shown.
     */
    private AppRunner openPopular(String shownText) {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        runner.clickDrawerItem(main.getString(R.string.popular));
        runner.runUntilText(shownText, 20000);
        return runner;
    }

    @Test
    public void searchedItemOfTheWeekOpensItsEpisode() {
        AppRunner runner = openPopular("Великая степь. Выпуск 6");
        runner.search("Путешествия");
        runner.run(1500);
        // With the default date filter the searched episode is absent; it only appears after the
        // week filter is chosen from the options menu below.
        assertFalse(runner.texts().contains("Путешествия по стране. Выпуск 4"));

        shadowOf(runner.current()).clickMenuItem(R.id.menu_date_filter_for_week);
        runner.runUntilText("Путешествия по стране. Выпуск 4", 20000);
        runner.clickText("Путешествия по стране. Выпуск 4");
        Activity page = runner.runUntilText("Сезон 2", 20000);
        assertEquals(EpisodeActivity.class, page.getClass());
        assertEquals("Путешествия по стране", text(page, R.id.program_title));
        assertEquals("Путешествия по стране. Выпуск 4", text(page, R.id.episode_title));
    }

    @Test
    public void projectItemOpensItsEpisodeWithoutTheProjectName() {
        AppRunner runner = openPopular("Великая степь. Выпуск 6");
        // This project episode opens on a page titled with the projects label and with the program
        // title hidden, unlike the program episode in the first test.
        runner.clickText("Великая степь. Выпуск 6");
        Activity page = runner.runUntilText("Сезон 1", 20000);
        assertEquals(page.getString(R.string.projects_ktk), page.getTitle().toString());
        assertEquals("Великая степь. Выпуск 6", text(page, R.id.episode_title));
        assertEquals(View.GONE, page.findViewById(R.id.program_title).getVisibility());
    }

    @Test
    public void publicationItemOpensThePublication() {
        AppRunner runner = openPopular("Курс тенге на бирже: лента 1");
        runner.clickText("Курс тенге на бирже: лента 1");
        // The activity class is checked after a fixed run, and only then is the title waited for,
        // since the publication's text can appear after the activity starts.
        runner.run(2000);
        assertEquals(SingleNewsActivity.class, runner.current().getClass());
        runner.runUntilText("Курс тенге на бирже: лента 1", 20000);
    }

    /**
     * Casts the found view to TextView; an id that belongs to a non-text view throws
     * ClassCastException.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
