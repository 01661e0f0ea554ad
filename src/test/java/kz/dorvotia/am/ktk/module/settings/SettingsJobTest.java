/*
 * Robolectric test that walks through the settings screen: font size, auto play, resetting hints
 * and the rate dialog. It ends by checking that the font scale still applies on a screen opened
 * afterwards. A SettingsInteractor built on the main activity reads the stored settings the screen
 * writes, so each change is checked in storage as well as on screen.
 */
package kz.dorvotia.am.ktk.module.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.AutoPlayState;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void fontSizeAutoPlayHintsAndRating() {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        SettingsInteractor settings = new SettingsInteractor(main);
        // Checked before and after the hints reset: the key exists at the start and must be gone
        // once the hints are turned back on.
        assertTrue(settings.containsKey("KEY_LIVE_RADIO"));
        runner.clickDrawerItem(main.getString(R.string.settings));
        runner.runUntilText("Обычный", 20000);

        // "Крупный" rebuilds the screen at 1.15; screens opened later use it too (checked last)
        Activity before = runner.current();
        before.findViewById(R.id.font_size).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        runner.runUntilText("Крупный", 20000);
        assertNotSame(before, runner.current());
        assertEquals(1.15f, runner.current().getResources().getConfiguration().fontScale, 0.001f);

        runner.current().findViewById(R.id.auto_play).performClick();
        runner.run(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View off = AppRunner.find(sheet.getWindow().getDecorView(), "Выключено");
        // The bottom sheet's options are RecyclerView rows; climbing from the label to its row
        // makes the click land on the row itself.
        while (!(off.getParent() instanceof RecyclerView)) {
            off = (View) off.getParent();
        }
        off.performClick();
        runner.runUntilText("Выключено", 20000);
        // The default passed is ENABLE, so the assertion only passes if DISABLE was actually
        // stored.
        assertEquals(AutoPlayState.DISABLE, settings.getSetting("KEY_AUTO_PLAY", AutoPlayState.ENABLE));

        runner.current().findViewById(R.id.show_hints).performClick();
        // The short run lets the key removal and the toast happen before they are checked.
        runner.run(100);
        assertFalse(settings.containsKey("KEY_LIVE_RADIO"));
        assertTrue(AppRunner.texts(ShadowToast.getLatestToast().getView()).contains("Подсказки будут показаны снова"));

        runner.current().findViewById(R.id.rate_app).performClick();
        runner.run(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the positive button's handling, so the store intent has been
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The store link uses the market scheme with the app's package as the id.
        assertEquals("market://details?id=kz.dorvotia.am.ktk", store.getDataString());

        runner.current().findViewById(R.id.push_notifications).performClick();
        runner.runUntilText("Срочные новости", 20000);
        // A screen opened after the change still has the 1.15 scale, so the choice is kept beyond
        // the settings screen it was made on.
        assertEquals(1.15f, runner.current().getResources().getConfiguration().fontScale, 0.001f);
    }
}
