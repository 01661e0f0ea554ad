/*
 * Robolectric tests of the episode page: opening it from a program's episode list, playing its
 * video, switching to another episode from the season list, the radio mode toggle in the
 * three-dots dialog, and the error state for an unknown episode. A static handler on the OkHttp
 * logger records every logged message in sRequests, so a test can check which requests were or
 * were not made. row climbs from a title text to its list row, and marked compares that row's
 * background colour with the highlight colour.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.module.popular.PopularInnerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EpisodeTest {

    /** The requests the app logs, as "--> GET url". */
    private static final List<String> sRequests = new CopyOnWriteArrayList<>();
    // Held here: the logging framework keeps loggers only weakly.
    private static final Logger sHttpLogger = Logger.getLogger("okhttp3.OkHttpClient");

    static {
        // Registered once, when the class loads, and the list is never cleared, so it gathers
        // requests from every test in the class; CopyOnWriteArrayList lets records added from
        // other threads be read safely while a test streams over it.
        sHttpLogger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Keeps only the message text; the record's level and parameters are dropped.
                sRequests.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @Test
    public void episodeRowOpensItsPageThatPlaysItMarksItInItsSeasonAndSwitchesRadioMode() {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        runner.clickDrawerItem(main.getString(R.string.programms));
        runner.runUntilText("Вечернее шоу", 20000);
        runner.clickText("Вечернее шоу");
        runner.runUntilText("Вечернее шоу. Выпуск 23", 20000);
        // The date is read from the list row before it is tapped, so the page can be checked to
        // show the same date.
        String date = text(row(runner.current(), "Вечернее шоу. Выпуск 23").findViewById(R.id.date));
        runner.clickText("Вечернее шоу. Выпуск 23");
        // Waits for the next episode's title, which is on the page's season list, so the page's
        // own fields are filled by the time they are asserted.
        Activity page = runner.runUntilText("Вечернее шоу. Выпуск 22", 20000);

        assertEquals(EpisodeActivity.class, page.getClass());
        assertEquals("Вечернее шоу", text(page.findViewById(R.id.program_title)));
        assertEquals("Вечернее шоу. Выпуск 23", text(page.findViewById(R.id.episode_title)));
        assertEquals(date, text(page.findViewById(R.id.date)));
        assertEquals("2923", text(page.findViewById(R.id.hits)));
        // Only the row of the episode being shown is highlighted; its neighbour is not.
        assertTrue(marked(page, "Вечернее шоу. Выпуск 23"));
        assertFalse(marked(page, "Вечернее шоу. Выпуск 22"));
        // Season 1 does not hold it: its list stops at its first empty page.
        assertFalse(sRequests.stream().anyMatch(request -> request.contains("seasons/411?offset=40")));

        // Tapping play must turn the duration text into " 2:00", including the leading space.
        page.findViewById(R.id.concrete_news_video_button).performClick();
        runner.run(500);
        assertEquals(" 2:00", text(page.findViewById(R.id.concrete_news_video_duration)));

        // Tapping another season row loads that episode on the same page, and the highlight moves
        // to its row.
        runner.clickText("Вечернее шоу. Выпуск 22");
        runner.run(500);
        assertEquals("Вечернее шоу. Выпуск 22", text(page.findViewById(R.id.episode_title)));
        assertFalse(marked(page, "Вечернее шоу. Выпуск 23"));
        assertTrue(marked(page, "Вечернее шоу. Выпуск 22"));

        // The first call reads the text and then taps the radio row; the second reopens the
        // dialog, reads the text and dismisses it, so it sees the state after the toggle.
        assertEquals("Режим радио: Выключено", radioDialog(runner, page, true));
        assertEquals("Режим радио: Включено", radioDialog(runner, page, false));
    }

    @Test
    public void unknownEpisodeShowsTheError() {
        AppRunner runner = new AppRunner();
        // Starts the episode screen directly for program 41 and episode 999. That episode is
        // expected to be unknown, so the page shows the error view, hides the content and shows a
        // dialog.
        Activity page = runner.start(EpisodeActivityStarter.getIntent(RuntimeEnvironment.getApplication(), PopularInnerFragment.class,
                EpisodeLoader.withProgramIdAndEpisodeId(41, 999), false, false), 2000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.news_container).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the three-dots dialog and returns its text, tapping its radio row if asked.
     */
    private static String radioDialog(AppRunner runner, Activity page, boolean tapRadio) {
        // Each run lets the dialog appear, and later lets the tap or dismissal take effect before
        // the next call opens it again.
        page.findViewById(R.id.three_dots).performClick();
        runner.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = text(dialog.findViewById(R.id.radio_text));
        if (tapRadio) {
            dialog.findViewById(R.id.radio).performClick();
        } else {
            dialog.dismiss();
        }
        runner.run(300);
        return text;
    }

    /**
     * Searches only inside the season container, then climbs through parents until it reaches the
     * direct child of a RecyclerView, which is the row. A title with no RecyclerView above it ends
     * in an exception rather than a result.
     */
    private static View row(Activity page, String title) {
        View view = AppRunner.find(page.findViewById(R.id.season_container), title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static boolean marked(Activity page, String title) {
        // The cast assumes the row's background is a ColorDrawable; any other background throws
        // instead of returning false.
        return ((ColorDrawable) row(page, title).getBackground()).getColor() == ContextCompat.getColor(page, R.color.main_white_tap);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
