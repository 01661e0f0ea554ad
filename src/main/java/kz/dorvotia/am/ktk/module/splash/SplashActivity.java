/*
 * Splash screen that either sends a push-notification tap straight to a news or program screen, or
 * runs normal startup: it resends pending notifications, stores the main-page type in settings and
 * opens MainActivity after a short delay. onCreate picks the path by calling openActivityFromPush,
 * which reads the launch intent's extras and uses parseInt for the numeric ids.
 * initializeDependencies fills the three interactor fields, and they are used only on the startup
 * path.
 */
package kz.dorvotia.am.ktk.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseActivity;
import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsFragment;
import kz.dorvotia.am.ktk.module.main.MainActivity;
import kz.dorvotia.am.ktk.module.news.list.NewsFragment;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsActivityStarter;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedFragment;
import kz.dorvotia.am.ktk.module.program.list.ProgramListFragment;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramActivityStarter;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment;

public class SplashActivity extends BaseActivity {

    @Inject
    UserInteractor mUserInteractor;

    @Inject
    SettingsInteractor mSettinsInteractor;

    @Inject
    NotificationInteractor mNotificationInteractor;

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so the title-less,
        // full-screen setup runs ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // When a push was handled, the splash closes at once and none of the startup work below
        // runs.
        if (openActivityFromPush()) {
            finish();
        } else {
            mNotificationInteractor.resendIfNeed();
            // The 500 ms timer starts before getMain is called and nothing waits for its result,
            // so the main-page setting may be stored after MainActivity has opened; a failure is
            // only logged.
            postOpen();
            mUserInteractor.getMain(type -> {
                mSettinsInteractor.setSetting("KEY_MAIN_PAGE", type);
            }, e -> {
                logger.error("error", e);
            });
        }
    }

    /**
     * Returns true only for the five categories News, Newsfeed, Analytics, Programs and Projects;
     * missing extras or any other category give false. Both ids are parsed up front: the three
     * news categories use articleId and the two program categories use programId.
     */
    private boolean openActivityFromPush() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return false;
        }
        String category = bundle.getString("category");
        int articleId = parseInt(bundle, "articleId");
        int programId = parseInt(bundle, "programId");
        String language = bundle.getString("language");
        if ("News".equals(category)) {
            SingleNewsActivityStarter.start(getContext(), NewsFragment.class, articleId, R.string.news, false, language);
            return true;
        } else if ("Newsfeed".equals(category)) {
            SingleNewsActivityStarter.start(getContext(), NewsFeedFragment.class, articleId, R.string.news_feed, true, language);
            return true;
        } else if ("Analytics".equals(category)) {
            SingleNewsActivityStarter.start(getContext(), AnalyticsFragment.class, articleId, R.string.analytics, true, language);
            return true;
        } else if ("Programs".equals(category)) {
            SingleProgramActivityStarter.start(getContext(), ProgramListFragment.class, programId, false);
            return true;
        } else if ("Projects".equals(category)) {
            SingleProgramActivityStarter.start(getContext(), ProjectListFragment.class, programId, false);
            return true;
        }
        return false;
    }

    /**
     * Reads a string extra and converts it, giving 0 when the key is absent or the text is not a
     * number: "42" gives 42 and "abc" gives 0.
     */
    private int parseInt(Bundle bundle, String key) {
        String stringData = bundle.getString(key);
        if (stringData == null) {
            return 0;
        }
        try {
            return Integer.parseInt(stringData);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Opens MainActivity 500 ms later on the looper of the calling thread and finishes the splash
     * so that Back does not return to it.
     */
    private void postOpen() {
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }, 500);
    }
}
