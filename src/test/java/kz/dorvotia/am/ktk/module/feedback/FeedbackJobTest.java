/*
 * Two feedback tests share the send helper, which fills both fields, taps send, advances the
 * runner and returns the first text of the newest dialog. The first test reaches the form from
 * settings, attaches a photo by granting the camera permission and answering the chooser with a
 * file Uri, sends, and then reads the posted report back through AppRunner.standIn(). The second
 * test opens the form directly, checks each validation message and shows a server error's text in
 * the dialog. It changes the api.url system property and restores it in finally, so later tests
 * reach the normal base URL.
 */
package kz.dorvotia.am.ktk.module.feedback;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.module.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    /**
     * The Robolectric application, used for the cache directory, the queue of started activities
     * and permission grants.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /**
     * Fills the form, taps send and gives the first text of the dialog shown then.
     */
    private static String send(AppRunner runner, String email, String message, long millis) {
        Activity screen = runner.current();
        ((TextView) screen.findViewById(R.id.email)).setText(email);
        ((TextView) screen.findViewById(R.id.text)).setText(message);
        screen.findViewById(R.id.send).performClick();
        runner.run(millis);
        // Reads the most recently shown dialog; when it holds no text, null is returned instead of
        // throwing.
        List<String> shown = AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return shown.isEmpty() ? null : shown.get(0);
    }

    @Test
    public void aReportWithAPickedPhotoIsPostedAndTheScreenCloses() throws Exception {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        runner.clickDrawerItem(main.getString(R.string.settings));
        // Waits for a settings text to show before the feedback button is looked up on that
        // screen.
        runner.runUntilText("Размер шрифта", 20000);
        runner.current().findViewById(R.id.leave_feedback).performClick();
        runner.run(500);
        Activity screen = runner.current();
        assertEquals(main.getString(R.string.leave_feedback), screen.getTitle().toString());

        // The content is arbitrary; the final assertion compares the uploaded attachment with
        // exactly these bytes.
        byte[] bytes = "jpeg".getBytes(StandardCharsets.UTF_8);
        File photo = new File(mApp.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), bytes);
        screen.findViewById(R.id.attach).performClick();
        runner.run(100);
        // The photo row is found by its text, and the click goes through its parent ListView so
        // the item listener fires, with position 0 passed for that row.
        TextView photoItem = AppRunner.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Фото");
        ((ListView) photoItem.getParent()).performItemClick(photoItem, 0, 0);
        // the camera permission is asked first (the host's screen for it); the user grants it
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(mApp).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(mApp).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent chooser = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Answers the chooser with the photo's file Uri, as if the user had picked it.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked file's name shows on the form once the result is handled.
        runner.runUntilText("photo.jpg", 20000);

        send(runner, "me@example.org", "Видео не запускается", 1500);
        // A successful send closes the screen and shows a confirmation toast.
        assertTrue(screen.isFinishing());
        assertTrue(AppRunner.texts(ShadowToast.getLatestToast().getView()).contains("Сообщение отправлено"));
        List<Map<String, Object>> reports = AppRunner.standIn().getReports();
        // The newest report is the one just sent.
        Map<String, Object> report = reports.get(reports.size() - 1);
        assertEquals("Видео не запускается", report.get("message"));
        // The attachments entry holds ids; the first id is resolved through getAttachment and must
        // equal the bytes written above.
        assertArrayEquals(bytes, AppRunner.standIn().getAttachment((String) ((List<?>) report.get("attachments")).get(0)));
    }

    @Test
    public void emailAndMessageAreCheckedAndAServerErrorShowsItsMessage() {
        // a path the server doesn't serve: it answers 404 with its message
        System.setProperty("api.url", AppRunner.standIn().getBaseUrl() + "v0/");
        try {
            AppRunner runner = new AppRunner();
            // Started straight from its starter intent, the form's title is contact_with_developer
            // rather than the leave_feedback title seen in the first test.
            Activity screen = runner.start(FeedbackActivityStarter.getIntent(mApp, SettingsFragment.class, false), 500);
            assertEquals(mApp.getString(R.string.contact_with_developer), screen.getTitle().toString());
            // With both fields empty, both messages are joined by a newline; an e-mail without a
            // domain dot gives only the e-mail message, and an empty message gives only the
            // message one. These cases get 100 of run time, the server call 1500.
            assertEquals("Введите e-mail\nВведите сообщение", send(runner, "", "", 100));
            assertEquals("Введите e-mail", send(runner, "me@example", "Спасибо", 100));
            assertEquals("Введите сообщение", send(runner, "me@example.org", "", 100));
            // The 404's message, made of the method and path, reaches the dialog unchanged.
            assertEquals("Unknown path POST v0/Feedback/Review", send(runner, "me@example.org", "Спасибо", 1500));
            // A failed send leaves the form open so the user can retry.
            assertFalse(screen.isFinishing());
        } finally {
            // Runs even if an assertion failed, so the changed api.url can't leak into other
            // tests.
            System.setProperty("api.url", AppRunner.standIn().getBaseUrl());
        }
    }
}
