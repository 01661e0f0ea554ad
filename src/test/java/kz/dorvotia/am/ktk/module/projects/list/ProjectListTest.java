/*
 * Robolectric tests of the project list. The first opens it from the drawer, checks category and
 * project names, opens a project and checks its episode page and the list below. The second starts
 * the list directly for a single category.
 */
package kz.dorvotia.am.ktk.module.projects.list;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.stream.Collectors;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeActivity;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {

    /**
     * A project opens on its latest episode; below it, its other episodes and the latest episode of
     * each other project.
     */
    @Test
    public void drawerProjectsGroupsThemAndAProjectOpensItsEpisodes() {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        runner.clickDrawerItem(main.getString(R.string.projects_ktk));
        runner.runUntilText("Люди труда", 20000);
        assertTrue(runner.texts().containsAll(Arrays.asList("Документальные", "Великая степь", "Люди труда")));

        // Tapping a project opens EpisodeActivity on its latest episode, Выпуск 3, so the list
        // below starts from Выпуск 2.
        runner.clickText("Люди труда");
        Activity page = runner.runUntilText("Люди труда. Выпуск 2", 20000);
        assertEquals(EpisodeActivity.class, page.getClass());
        assertEquals(main.getString(R.string.projects_ktk), page.getTitle().toString());
        assertEquals("Люди труда. Выпуск 3", ((TextView) page.findViewById(R.id.episode_title)).getText().toString());
        // The lookup is scoped to the season container, so another recycler view with the same id
        // elsewhere on the page is not picked.
        RecyclerView list = page.findViewById(R.id.season_container).findViewById(R.id.recycler_view);
        // Compares adapter data rather than visible rows, so items off screen count too; the
        // expected order is the project's remaining episodes, newest first, then one latest
        // episode of each other project.
        assertEquals(Arrays.asList("Люди труда. Выпуск 2", "Люди труда. Выпуск 1", "Великая степь. Выпуск 6", "Молодые таланты. Выпуск 4"),
                ((EpisodeAdapter) list.getAdapter()).getData().stream().map(Episode::getTitle).collect(Collectors.toList()));
    }

    @Test
    public void categoryScreenListsOneCategory() {
        // Only the id is set, so the screen must load the category by id alone: it shows
        // "Спецпроекты" and its project, but not a project from another category.
        Category category = new Category();
        category.setId(11);
        AppRunner runner = new AppRunner();
        runner.start(ProjectListActivityStarter.getIntent(RuntimeEnvironment.getApplication(), ProjectListFragment.class, category), 500);
        runner.runUntilText("Молодые таланты", 20000);
        assertTrue(runner.texts().contains("Спецпроекты"));
        assertFalse(runner.texts().contains("Великая степь"));
    }
}
