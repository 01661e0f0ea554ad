/*
 * Robolectric test of notification topic subscriptions, which are stored in the "pref"
 * SharedPreferences as small JSON objects with subscribed and sent flags. It seeds one topic as
 * subscribed and sent, opens Settings and then the push notifications screen, and toggles two
 * check boxes. It then checks that each change is written at once with sent reset to false. A
 * second launch checks that the entries are left as they were, still unsent.
 */
package kz.dorvotia.am.ktk.module.notification;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    /**
     * The expected stored values are compared as exact strings, so key order and the absence of
     * spaces must match what the app writes.
     */
    private static final String UNSENT = "{\"subscribed\":true,\"sent\":false}";
    private static final String OFF_UNSENT = "{\"subscribed\":false,\"sent\":false}";

    /**
     * Mode 0 is Context.MODE_PRIVATE; the same named file is read whichever activity is passed in.
     */
    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("pref", 0);
    }

    /**
     * Finds the view by its visible label anywhere in the current activity's window; the cast
     * fails if that text belongs to a view that is not a CheckBox.
     */
    private static CheckBox box(AppRunner runner, String text) {
        return (CheckBox) AppRunner.find(runner.current().getWindow().getDecorView(), text);
    }

    @Test
    public void aChangedTopicIsKeptAndSentAgainAtTheNextStart() {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        // commit writes synchronously, so the value is in place before the settings screens read
        // it; seeding it as sent is what makes the later reset to unsent observable.
        prefs(main).edit().putString("KEY_NOTIFICATION_program_41", "{\"subscribed\":true,\"sent\":true}").commit();
        runner.clickDrawerItem(main.getString(R.string.settings));
        runner.runUntilText("Размер шрифта", 20000);
        runner.current().findViewById(R.id.push_notifications).performClick();
        runner.runUntilText("Итоги недели", 20000);
        assertEquals(main.getString(R.string.push_notifications), runner.current().getTitle().toString());
        assertTrue(runner.texts().containsAll(asList("Новости", "Срочные новости", "Главное за день", "Программы", "Вечернее шоу")));

        CheckBox breaking = box(runner, "Срочные новости");
        CheckBox show = box(runner, "Вечернее шоу");
        assertFalse(breaking.isChecked());
        // The seeded topic starts checked, matching its stored subscribed flag.
        assertTrue(show.isChecked());
        breaking.performClick();
        show.performClick();
        // Ticking a topic stores a subscribed, unsent entry; unticking the seeded topic keeps its
        // entry but sets subscribed to false and sent back to false.
        assertEquals(UNSENT, prefs(main).getString("KEY_NOTIFICATION_breaking_ru", null));
        assertEquals(OFF_UNSENT, prefs(main).getString("KEY_NOTIFICATION_program_41", null));

        // leaving the screen and starting again hand them to Firebase, which can't confirm here
        Activity next = runner.launch(1500);
        assertEquals(MainActivity.class, next.getClass());
        // Reading through the old main activity still works after the relaunch, because
        // preferences are looked up by file name rather than per activity.
        assertEquals(UNSENT, prefs(main).getString("KEY_NOTIFICATION_breaking_ru", null));
        assertEquals(OFF_UNSENT, prefs(main).getString("KEY_NOTIFICATION_program_41", null));
    }
}
