/*
 * Checks when hints and spotlights appear. In full app runs, each screen's hint container shows on
 * the first visit and is hidden afterwards. The news feed spotlight shows once and not after a
 * restart, and the settings reset brings everything back. On a bare activity, two spotlights
 * requested from one HintInteractor show one at a time, and a key already shown is not shown
 * again. Only the first test fixes the server clock, and apistandin.now is cleared after both.
 */
package kz.dorvotia.am.ktk.core.interactor;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.shape.Circle;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.HintItem;
import kz.dorvotia.am.ktk.module.tvprogram.NotifyDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HintInteractorTest {

    @After
    public void restore() {
        System.clearProperty("apistandin.now");
    }

    @Test
    public void hintsShowOnTheFirstVisitOnlyAndAgainAfterTheSettingsReset() {
        // At 07:30 the program after the one on air is near the top, where its hint fits.
        AppRunner.fixStandInClock();
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        runner.runUntilText("Доброе утро", 20000);
        // On the first arrival the live page shows its hint.
        assertEquals(View.VISIBLE, main.findViewById(R.id.hint_container).getVisibility());
        assertEquals(View.VISIBLE, hint(runner, R.string.tv_program, "Кухня народов"));
        // The TV schedule's hint stays until its long press is used.
        main.findViewById(R.id.touchable_area).performLongClick();
        runner.run(300);
        // The long press shows NotifyDialog, which is dismissed before the test moves on.
        runner.fragment(NotifyDialog.class).dismiss();
        // On revisiting, both screens now have their hints hidden.
        assertEquals(View.GONE, hint(runner, R.string.live, "Доброе утро"));
        assertEquals(View.GONE, hint(runner, R.string.tv_program, "Кухня народов"));
        // The first tap on a news feed item adds exactly one spotlight to the window.
        assertEquals(1, newsFeedSpotlights(runner));

        runner = new AppRunner();
        runner.launch(1500);
        // A new runner restarts the app, and the spotlight already seen isn't shown again.
        assertEquals(0, newsFeedSpotlights(runner));

        runner = new AppRunner();
        main = runner.launch(1500);
        runner.clickDrawerItem(main.getString(R.string.settings));
        runner.runUntilText(main.getString(R.string.settings_show_hints), 20000);
        main.findViewById(R.id.show_hints).performClick();
        // The reset shows a toast whose only text is the reset message. After that, every hint
        // checked below shows again.
        assertEquals(asList(main.getString(R.string.settings_hints_reset)), AppRunner.texts(ShadowToast.getLatestToast().getView()));
        assertEquals(View.VISIBLE, hint(runner, R.string.live, "Доброе утро"));
        assertEquals(View.VISIBLE, hint(runner, R.string.tv_program, "Кухня народов"));
        assertEquals(1, newsFeedSpotlights(runner));
    }

    @Test
    public void spotlightsOfOneScreenShowOneAfterAnotherAndNotAgain() {
        // A plain Activity built by Robolectric is enough, since each hint targets its content
        // view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HintInteractor hints = new HintInteractor(new SettingsInteractor(activity));
        hints.showHintIfNeed(activity, hint(activity, HintInteractor.Hint.KEY_NEWS_FEED), false);
        hints.showHintIfNeed(activity, hint(activity, HintInteractor.Hint.KEY_NOTIFICATIONS), false);
        // Nothing appears until the main looper runs. The second request waits, so only one
        // spotlight is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        Spotlight first = hints.getCurrentSpotLight();
        assertEquals(1, spotlights(activity));

        closeSpotlight(activity);
        assertNotNull(hints.getCurrentSpotLight());
        // Closing the first spotlight starts the queued one, which is a different Spotlight.
        assertNotSame(first, hints.getCurrentSpotLight());
        closeSpotlight(activity);
        assertNull(hints.getCurrentSpotLight());
        hints.showHintIfNeed(activity, hint(activity, HintInteractor.Hint.KEY_NEWS_FEED), false);
        // KEY_NEWS_FEED was already shown, so asking for it again adds no spotlight.
        assertEquals(0, spotlights(activity));
    }

    /**
     * Builds a hint on the content view with hideOnOverlayClick set, so a click on the overlay
     * closes it, which closeSpotlight depends on.
     */
    private static HintItem hint(Activity activity, HintInteractor.Hint key) {
        return HintItem.builder().hint(key).view(activity.findViewById(android.R.id.content))
                .shape(new Circle(48)).layoutRes(R.layout.hint_news_feed).hideOnOverlayClick(true).build();
    }

    /**
     * Clicks the first child of the decor's last child, which relies on the newest overlay being
     * the last view added. Then it runs the looper so a queued spotlight can start.
     */
    private static void closeSpotlight(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a screen by its drawer label and waits for its text. Returns the visibility of its
     * hint_container, View.VISIBLE or View.GONE.
     */
    private static int hint(AppRunner runner, int screen, String shownText) {
        runner.clickDrawerItem(runner.current().getString(screen));
        runner.runUntilText(shownText, 20000);
        return runner.current().findViewById(R.id.hint_container).getVisibility();
    }

    private static int newsFeedSpotlights(AppRunner runner) {
        runner.clickDrawerItem(runner.current().getString(R.string.news_feed));
        runner.runUntilText("лента 1", 20000);
        RecyclerView list = runner.current().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts(...).toString() joins all of a row's texts, so the substring match finds the
            // headline anywhere in the row.
            if (AppRunner.texts(list.getChildAt(i)).toString().contains("лента 1")) {
                list.getChildAt(i).performClick();
            }
        }
        // Every matching visible row is tapped. Spotlights are then counted on the activity that
        // run returns after 2500.
        return spotlights(runner.run(2500));
    }

    private static int spotlights(Activity activity) {
        int count = 0;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            // Only direct children of the decor whose simple class name is SpotlightView are
            // counted.
            count += decor.getChildAt(i).getClass().getSimpleName().equals("SpotlightView") ? 1 : 0;
        }
        return count;
    }
}
