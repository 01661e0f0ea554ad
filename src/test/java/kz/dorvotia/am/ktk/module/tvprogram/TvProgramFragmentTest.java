/*
 * Robolectric tests of the TV schedule screen, run against the local API server with a fixed
 * clock. Before each test, android-job's manager is rebuilt, the main activity is launched and the
 * schedule is opened from the drawer. The tests long-click the next program, pick a reminder,
 * check the exact alarm it sets and the notification the job posts once the alarm fires. Other
 * tests cover a refused past reminder, a next-day program that lies a day later, a Sunday schedule
 * and an empty day page.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v14.PlatformAlarmServiceExact;

import java.lang.reflect.Field;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.EvernoteJobCreator;
import kz.dorvotia.am.ktk.core.server.model.TvProgram;
import kz.dorvotia.am.ktk.module.tvprogram.notify.TvProgramNotifyJob;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import static java.util.concurrent.TimeUnit.MINUTES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fixed 360x640 dp xhdpi screen keeps the number and order of laid-out rows stable, which
 * getChildAt(2) below relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TvProgramFragmentTest {

    /**
     * The stand-in's time: 07:30, "Доброе утро" (07:00) on air, "Новости" (09:00) next.
     */
    private final OffsetDateTime mNow = AppRunner.fixStandInClock();

    private final AppRunner mRunner = new AppRunner();

    private Activity mMain;

    @Before
    public void openTheSchedule() throws Exception {
        // android-job keeps its manager in static fields: made anew, as in a new process.
        Field instance = JobManager.class.getDeclaredField("instance");
        // Clearing the static instance and each JobApi's cached proxy lets create below build a
        // manager for this test's application.
        instance.setAccessible(true);
        instance.set(null, null);
        for (JobApi api : JobApi.values()) {
            api.invalidateCachedProxy();
        }
        // The creator lets the new manager turn the app's job tags into jobs when they are due.
        JobManager.create(RuntimeEnvironment.getApplication()).addJobCreator(new EvernoteJobCreator());
        mMain = mRunner.launch(1500);
        mRunner.clickDrawerItem(mMain.getString(R.string.tv_program));
        // Waits until the schedule text is shown, so every test starts with the loaded week.
        mRunner.runUntilText("Утренний эфир", 20000);
    }

    @After
    public void restore() {
        // The Sunday test sets this property, and the API server reads it on each request, so it
        // is cleared after every test.
        System.clearProperty("apistandin.now");
    }

    @Test
    public void remindOfAComingProgram() {
        // The week has seven days, Monday to Sunday, and the fixed date is on page 2, a Wednesday.
        assertEquals(7, ((RecyclerView) mMain.findViewById(R.id.day_recycler_view)).getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) mMain.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView today = null;
        for (Fragment page : mRunner.fragment(TvProgramFragment.class).getChildFragmentManager().getFragments()) {
            // Keeps the page holding the program marked on air. The server marks only one program
            // of the week as on air, so only one page matches.
            today = ((TvDayFragment) page).items.stream().anyMatch(TvProgram::isOnAir) ? ((TvDayFragment) page).mRecyclerView : today;
        }
        List<String> texts = AppRunner.texts(today);
        // The text just before the on-air label must end with the current program's name, "Доброе
        // утро" (07:00).
        assertTrue(texts.get(texts.indexOf("Утренний эфир") - 1).endsWith(" Доброе утро"));

        // The third laid-out row holds the next program, "Новости" at 09:00.
        View next = today.getChildAt(2);
        assertEquals("Новости", AppRunner.texts(next).get(1));
        assertTrue(next.performLongClick());
        mRunner.run(300);
        NotifyDialog dialog = mRunner.fragment(NotifyDialog.class);
        assertEquals("Напомнить о передаче «Новости»", dialog.mTitle.getText().toString());
        // A 15-minute reminder for the 09:00 program is due at 08:45, which is what the alarm
        // check below expects.
        dialog.getDialog().findViewById(R.id.reminder_15min).performClick();
        mRunner.run(300);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(mMain.getString(R.string.reminder_when)));

        // The job manager sets an exact alarm for 08:45; when it goes off, the job notifies.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mMain.getApplicationContext().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time is in elapsed-realtime, so subtracting elapsedRealtime turns it into a
        // delay. That delay is compared, within 5 s, to the wall-clock time left until 08:45. At
        // 07:30 that is 75 minutes, or 4 500 000 ms.
        long delay = alarm.getTriggerAtMs() - SystemClock.elapsedRealtime();
        assertEquals(mNow.withHour(8).withMinute(45).toInstant().toEpochMilli() - System.currentTimeMillis(), delay, 5000);
        // Firing the alarm delivers its intent. The runner then runs android-job's exact-alarm
        // service, and after a further second of running the due job has posted its notification.
        alarms.fireAlarm(alarm);
        mRunner.run(300);
        mRunner.service(PlatformAlarmServiceExact.class);
        mRunner.run(1000);
        Notification notification = shadowOf((NotificationManager) mMain.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("KTK", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Передача Новости начнётся в "));
    }

    @Test
    public void aReminderInThePastIsRefusedAndANextDayProgramIsADayLater() {
        // The program starts 10 minutes from now, so a 30-minute reminder would be 20 minutes in
        // the past. It is refused with a toast, and no request is stored under the notify tag.
        remind(program(10, false), R.id.reminder_30min);
        assertEquals(mMain.getString(R.string.reminder_no_way), ShadowToast.getTextOfLatestToast());
        assertTrue(JobManager.instance().getAllJobRequestsForTag(TvProgramNotifyJob.TAG).isEmpty());

        // After midnight a program's time of day belongs to the next date.
        remind(program(-60, true), R.id.reminder_5min);
        // Only one request can exist here, because the refused reminder above stored none.
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(TvProgramNotifyJob.TAG).iterator().next();
        assertEquals(MINUTES.toMillis(24 * 60 - 60 - 5), request.getStartMs(), 5000);
    }

    @Test
    public void aSundayShowsItsProgramOnAirAndADayWithoutProgramsShowsNoRows() {
        // The phone keeps the channel's time (+06:00, as the stand-in), so each page's date falls
        // on its own week day.
        TimeZone zone = TimeZone.getDefault();
        // The zone is changed inside the try and restored in finally, so later tests keep the
        // JVM's original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+06:00"));
        try {
            // Wednesday 07:30 plus 4 days is Sunday 07:30, so this second runner's requests get a
            // week whose on-air program is on Sunday.
            System.setProperty("apistandin.now", mNow.plusDays(4).toString());
            AppRunner runner = new AppRunner();
            runner.launch(1500);
            // The live screen shows Sunday's schedule with the program on air.
            runner.runUntilText("Утренний эфир", 20000);

            // A day page built with no programs and added with commitNow, so its view and adapter
            // exist before the assertion.
            TvDayFragment day = TvDayFragmentStarter.newInstance(new ArrayList<>(), false, new Date());
            runner.fragment(TvProgramFragment.class).getChildFragmentManager().beginTransaction().add(day, null).commitNow();
            assertEquals(0, day.mRecyclerView.getAdapter().getItemCount());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Opens the reminder dialog directly for a made-up program, then runs 300 ms after opening and
     * after the click so the dialog and its result settle.
     */
    private void remind(TvProgram program, int choice) {
        mRunner.fragment(TvProgramFragment.class).showReminderDialog(program);
        mRunner.run(300);
        mRunner.fragment(NotifyDialog.class).getDialog().findViewById(choice).performClick();
        mRunner.run(300);
    }

    /**
     * The start time is relative to the system clock, so minutesFromNow places the program that
     * far before or after the time of the test.
     */
    private static TvProgram program(int minutesFromNow, boolean nextDay) {
        TvProgram program = new TvProgram();
        program.setName("Фильм");
        program.setTimeStart(new Date(System.currentTimeMillis() + MINUTES.toMillis(minutesFromNow)));
        program.setNextDay(nextDay);
        return program;
    }
}
