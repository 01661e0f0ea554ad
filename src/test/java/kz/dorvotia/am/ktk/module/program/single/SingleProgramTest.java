/*
 * Robolectric tests of the single program screen. They cover opening it from a push intent given
 * to the splash screen, loading the open season's next page by scrolling, listing episodes for a
 * program without seasons, and showing the error view for an unknown program id.
 */
package kz.dorvotia.am.ktk.module.program.single;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.module.program.list.ProgramListFragment;
import kz.dorvotia.am.ktk.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SingleProgramTest {

    /**
     * A notification tap hands the push's extras to the splash screen.
     */
    @Test
    public void pushWithCategoryProgramsOpensTheProgramAndItsSeasonsPageByPage() {
        // The program id goes in as the string "41" together with the category extra, while the
        // starter calls below take an int id.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("category", "Programs").putExtra("programId", "41");
        AppRunner runner = new AppRunner();
        runner.start(push, 500);
        Activity page = runner.runUntilText("Вечернее шоу. Выпуск 23", 20000);
        assertEquals(SingleProgramActivity.class, page.getClass());
        assertTrue(runner.texts().containsAll(Arrays.asList("Вечернее шоу", "Сезон 2", "Вечернее шоу. Выпуск 25", "Сезон 1")));
        assertTrue(runner.texts().stream().anyMatch(text -> text.contains("Новые выпуски выходят в эфир в 21:00.")));

        // The open season's list loads its second page at its end.
        RecyclerView season = page.findViewById(R.id.recycler_view);
        // Scrolling to the last item triggers the next page; after it loads, the second scroll
        // brings the new last rows into layout so their texts can be read.
        season.scrollToPosition(season.getAdapter().getItemCount() - 1);
        runner.run(1500);
        season.scrollToPosition(season.getAdapter().getItemCount() - 1);
        runner.run(300);
        assertTrue(runner.texts().contains("Вечернее шоу. Выпуск 1"));
    }

    @Test
    public void programWithoutSeasonsListsItsLastEpisodes() {
        AppRunner runner = new AppRunner();
        runner.start(SingleProgramActivityStarter.getIntent(RuntimeEnvironment.getApplication(), ProgramListFragment.class, 46, false), 500);
        runner.runUntilText("Спорт за неделю. Выпуск 1", 20000);
        assertTrue(runner.texts().contains("Спорт за неделю. Выпуск 2"));
        // No text may start with "Сезон", so a program without seasons shows no season headers,
        // only its episodes.
        assertFalse(runner.texts().stream().anyMatch(text -> text.startsWith("Сезон")));
    }

    @Test
    public void unknownProgramShowsTheError() {
        AppRunner runner = new AppRunner();
        // Id 999 is expected not to exist: the page must hide the program container and show the
        // error view.
        Activity page = runner.start(SingleProgramActivityStarter.getIntent(RuntimeEnvironment.getApplication(), ProgramListFragment.class, 999, false), 2000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.program_container).getVisibility());
    }
}
