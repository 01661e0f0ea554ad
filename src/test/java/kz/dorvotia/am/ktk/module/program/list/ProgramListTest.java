/*
 * Robolectric test that opens programs from the drawer and checks the category headers and program
 * titles in the order shown. It then searches and checks that only the matching program stays,
 * still under its category.
 */
package kz.dorvotia.am.ktk.module.program.list;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProgramListTest {

    @Test
    public void drawerProgramsGroupsThemUnderTheirCategoriesAndSearchesByTitle() {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        runner.clickDrawerItem(main.getString(R.string.programms));
        runner.runUntilText("Информационные", 20000);
        assertEquals(Arrays.asList("Развлекательные", "Вечернее шоу", "Доброе утро", "Информационные"), shown(runner));

        runner.search("утро");
        runner.run(1500);
        assertEquals(Arrays.asList("Развлекательные", "Доброе утро"), shown(runner));
    }

    /**
     * Keeps only the four known labels from the screen's texts, in screen order, so other texts
     * are ignored and both the order and the grouping under headers are what gets compared.
     */
    private static List<String> shown(AppRunner runner) {
        List<String> names = Arrays.asList("Развлекательные", "Вечернее шоу", "Доброе утро", "Информационные");
        return runner.texts().stream().filter(names::contains).collect(Collectors.toList());
    }
}
