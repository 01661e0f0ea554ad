package kz.dorvotia.am.ktk;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import apistandin.ApiStandIn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as the Android host would under Robolectric: the API stand-in on 127.0.0.1 serves
 * it, each activity the app starts is built and brought to the front, and the main looper's clock
 * follows real time so network answers and delayed posts interleave as on a phone.
 */
public class AppRunner {

    private static ApiStandIn sStandIn;

    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<>();

    /**
     * Starts the stand-in once per test JVM and points the app at it.
     */
    public static ApiStandIn standIn() {
        if (sStandIn == null) {
            sStandIn = ApiStandIn.start(Integer.getInteger("apistandin.port", 0));
            System.setProperty("api.url", sStandIn.getBaseUrl());
        }
        return sStandIn;
    }

    /**
     * Fixes the stand-in's clock to 07:30 in Almaty on a Wednesday to come, so what its TV
     * schedule has on air ("Доброе утро") does not depend on when a test runs. Tests clear
     * "apistandin.now" after.
     */
    public static OffsetDateTime fixStandInClock() {
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.ofHours(6)).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
                .plusDays(2).withHour(7).withMinute(30).withSecond(0).withNano(0);
        System.setProperty("apistandin.now", now.toString());
        return now;
    }

    /**
     * Launches the manifest's launcher activity and runs until the app settles.
     */
    public Activity launch(long millis) {
        standIn();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent, millis);
    }

    /**
     * Starts the activity an intent names, as the host would for startActivity, then runs.
     */
    public Activity start(Intent intent, long millis) {
        standIn();
        createProviders();
        bringToFront(intent);
        return run(millis);
    }

    /**
     * Lets the given real time pass, building each activity the app starts on the way.
     */
    public Activity run(long millis) {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        do {
            sleep(10);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                bringToFront(next);
            }
        } while (System.currentTimeMillis() < end);
        return current();
    }

    /**
     * Presses back as the user would. When the activity finishes, the host shows the one below it
     * again and destroys the finished one.
     */
    public Activity back() {
        ActivityController<? extends Activity> top = mControllers.get(mControllers.size() - 1);
        top.get().onBackPressed();
        if (top.get().isFinishing() && mControllers.size() > 1) {
            top.pause();
            mControllers.remove(top);
            mControllers.get(mControllers.size() - 1).restart().resume();
            top.stop().destroy();
        }
        return current();
    }

    /**
     * Runs until the current screen shows a text containing the given one; fails after the
     * timeout with the texts it shows.
     */
    public Activity runUntilText(String text, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            run(50);
            if (texts().stream().anyMatch(t -> t.contains(text))) {
                return current();
            }
        }
        throw new AssertionError("\"" + text + "\" not shown by " + current() + ": " + texts());
    }

    /**
     * Taps the drawer row with the given label.
     */
    public void clickDrawerItem(String label) {
        RecyclerView drawer = current().findViewById(R.id.nav_recycler_view);
        for (int position = 0; position < drawer.getAdapter().getItemCount(); position++) {
            drawer.scrollToPosition(position);
            run(20);
            for (int i = 0; i < drawer.getChildCount(); i++) {
                View row = drawer.getChildAt(i);
                if (texts(row).contains(label)) {
                    row.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no drawer row " + label + ": " + texts(drawer));
    }

    /**
     * Taps the first visible view showing exactly the given text, or its nearest clickable parent.
     */
    public void clickText(String text) {
        View view = find(current().getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\": " + texts());
        }
        view.performClick();
    }

    /**
     * Opens the screen's search from its menu and submits the query as the keyboard would.
     */
    public void search(String query) {
        shadowOf(current()).clickMenuItem(R.id.menu_search);
        run(100);
        EditText field = current().findViewById(R.id.search_src_text);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * The first visible text view under a view that shows exactly the given text.
     */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first fragment of the class in the current activity, nested ones included. */
    public <T extends Fragment> T fragment(Class<T> cls) {
        return fragment(((FragmentActivity) current()).getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            T found = cls.isInstance(f) ? cls.cast(f) : f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Creates the service of the class the app last started, as the host would. */
    public <T extends Service> ServiceController<T> service(Class<T> cls) {
        Intent started = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started = i.getComponent().getClassName().equals(cls.getName()) ? i : started;
        }
        if (started == null) {
            throw new AssertionError("the app started no " + cls.getName());
        }
        ServiceController<T> controller = Robolectric.buildService(cls, started).create();
        controller.startCommand(0, 1);
        return controller;
    }

    public List<String> texts() {
        return texts(current().getWindow().getDecorView());
    }

    public Activity current() {
        return mControllers.isEmpty() ? null : mControllers.get(mControllers.size() - 1).get();
    }

    /**
     * The host creates the manifest's content providers when the app's process starts; Robolectric
     * does not, so FirebaseInitProvider (Firebase from the google_app_id resources) is created here,
     * once for each test's application.
     */
    private static void createProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty() || FirebaseApp.getInstance().getApplicationContext() != app) {
            FirebaseApp.clearInstancesForTest();
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
    }

    private void bringToFront(Intent intent) {
        if (!mControllers.isEmpty()) {
            ActivityController<? extends Activity> previous = mControllers.get(mControllers.size() - 1);
            previous.pause().stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
                mControllers.remove(previous);
            }
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            mControllers.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The texts of the visible text views under a view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
