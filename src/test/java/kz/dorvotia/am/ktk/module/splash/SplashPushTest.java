/*
 * Starts SplashActivity with the string extras a push carries and checks which activity it starts
 * next against an intent built by the app's own starters. Each opens call sets up one splash, runs
 * the main looper for half a second, then compares the component and the expected extras. Known
 * categories open their single news or program screen, and other categories open MainActivity.
 */
package kz.dorvotia.am.ktk.module.splash;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsFragment;
import kz.dorvotia.am.ktk.module.main.MainActivity;
import kz.dorvotia.am.ktk.module.news.list.NewsFragment;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedFragment;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramActivityStarter;
import kz.dorvotia.am.ktk.module.program.list.ProgramListFragment;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static kz.dorvotia.am.ktk.module.news.single.SingleNewsActivityStarter.getIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push data SplashActivity gets as string extras picks the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPushTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    /**
     * The language is always "kk", and null extras are put as well. Extras that the started intent
     * has but the expected one lacks are not checked. If nothing was started, started is null and
     * the test fails on getComponent.
     */
    private void opens(Intent expected, String category, String articleId, String programId) {
        Intent push = new Intent(mApp, SplashActivity.class).putExtra("category", category)
                .putExtra("articleId", articleId).putExtra("programId", programId).putExtra("language", "kk");
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        // Moves the main looper's clock 500 ms ahead, so tasks posted with a delay up to that long
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Takes the oldest started intent not yet read and removes it, so each opens call reads
        // the next one in order.
        Intent started = shadowOf(mApp).getNextStartedActivity();
        assertEquals(expected.getComponent(), started.getComponent());
        // An expected intent with no extras, as in the MainActivity cases, gives no keys, so only
        // its component is compared.
        for (String key : expected.getExtras() == null ? new String[0] : expected.getExtras().keySet().toArray(new String[0])) {
            assertEquals(key, expected.getExtras().get(key), started.getExtras().get(key));
        }
    }

    @Test
    public void eachCategoryOpensItsScreenAndOthersGoTheNormalWay() {
        AppRunner.standIn();
        opens(getIntent(mApp, NewsFragment.class, 1001, R.string.news, false, "kk"), "News", "1001", null);
        // An empty programId still opens the news screen for category "Newsfeed".
        opens(getIntent(mApp, NewsFeedFragment.class, 2001, R.string.news_feed, true, "kk"), "Newsfeed", "2001", "");
        opens(getIntent(mApp, AnalyticsFragment.class, 3001, R.string.analytics, true, "kk"), "Analytics", "3001", null);
        opens(SingleProgramActivityStarter.getIntent(mApp, ProgramListFragment.class, 41, false), "Programs", null, "41");
        // For "Projects" only programId 71 reaches the expected intent, and articleId "5" plays no
        // part.
        opens(SingleProgramActivityStarter.getIntent(mApp, ProjectListFragment.class, 71, false), "Projects", "5", "71");
        // a value that is not a number gives 0
        opens(getIntent(mApp, NewsFragment.class, 0, R.string.news, false, "kk"), "News", "abc", null);
        // A category with no case of its own, here "Weather", falls back to MainActivity.
        opens(new Intent(mApp, MainActivity.class), "Weather", "1001", "41");
        // A null category goes to MainActivity as well.
        opens(new Intent(mApp, MainActivity.class), null, "1001", "41");
    }
}
