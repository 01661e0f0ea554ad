/*
 * Robolectric tests of how the app starts. The package's launch intent must name SplashActivity,
 * and a launch through AppRunner must end on MainActivity. When the apistandin.main property names
 * News, a later start opens the page titled news. When no property is set, the page opened is
 * titled live.
 */
package kz.dorvotia.am.ktk;

import android.app.Activity;
import android.content.Intent;

import kz.dorvotia.am.ktk.module.main.MainActivity;
import kz.dorvotia.am.ktk.module.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void fixClock() {
        AppRunner.fixStandInClock();
    }

    /**
     * This runs after every test, pass or fail, so the system properties never reach a later test
     * in the same JVM.
     */
    @After
    public void reset() {
        System.clearProperty("apistandin.main");
        System.clearProperty("apistandin.now");
    }

    @Test
    public void launcherGoesThroughSplashToTheMainPageTheServerNames() {
        System.setProperty("apistandin.main", "News");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        assertEquals(MainActivity.class, new AppRunner().launch(1500).getClass());

        // The splash stores the server's choice while it waits; the main page that opens reads
        // it, so from the next start at the latest it is the one the server names.
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);
        // The title is compared with the string resource, not a literal, so the check holds in
        // whatever locale the resources resolve to.
        assertEquals(main.getString(R.string.news), main.getTitle().toString());
        runner.runUntilText("Курс тенге на бирже: новости дня 1", 20000);
    }

    @Test
    public void serverMainPageMainOpensLive() {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(1500);

        assertEquals(main.getString(R.string.live), main.getTitle().toString());
        // Waiting for this text, within the 20000 bound passed, shows the page also loaded its
        // list from the server.
        runner.runUntilText("Доброе утро", 20000);
    }
}
