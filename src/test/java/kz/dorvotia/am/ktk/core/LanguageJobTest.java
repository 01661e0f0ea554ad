/*
 * Starts the app in Russian and switches it to Kazakh through the drawer's language row. After a
 * restart the title is still Kazakh, and "kk" is stored under KEY_LANGUAGE in the "pref"
 * preferences. Then the toolbar's language item switches the app back.
 */
package kz.dorvotia.am.ktk.core;

import android.app.Activity;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {

    @Test
    public void theDrawerRowAndTheToolbarItemSwitchTheLanguageKeptOverARestart() {
        AppRunner runner = new AppRunner();
        Activity russian = runner.launch(1500);
        assertEquals("Прямой эфир", russian.getTitle().toString());
        runner.clickDrawerItem(russian.getString(R.string.settings_language_kz));
        runner.run(1000);
        // assertNotSame shows that the switch recreated the activity rather than relabelling the
        // one already shown.
        assertNotSame(russian, runner.current());
        assertEquals("Тікелей эфир", runner.current().getTitle().toString());

        // A second launch on the same runner acts as a restart, so the Kazakh title here must come
        // from the stored preference.
        Activity restarted = runner.launch(1500);
        assertEquals("Тікелей эфир", restarted.getTitle().toString());
        assertEquals("kk", restarted.getSharedPreferences("pref", 0).getString("KEY_LANGUAGE", null));

        shadowOf(restarted).clickMenuItem(R.id.action_language);
        runner.run(500);
        assertNotSame(restarted, runner.current());
        assertEquals("Прямой эфир", runner.current().getTitle().toString());
    }
}
