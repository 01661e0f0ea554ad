/*
 * Application object that publishes itself through the static get(), builds the Dagger
 * ApplicationComponent, and holds a few app-wide values for the player and font settings.
 * attachBaseContext runs first: it applies the saved locale (API 26+ only) and the saved font
 * scale to the base context, then installs MultiDex. onCreate then configures logging, initialises
 * LanguageManager, builds the component, reapplies the font scale, gets analytics and registers
 * the job creator. Configuration changes reapply the saved language.
 */
package kz.dorvotia.am.ktk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.evernote.android.job.JobManager;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.core.EvernoteJobCreator;
import kz.dorvotia.am.ktk.core.LanguageManager;
import kz.dorvotia.am.ktk.core.di.component.ApplicationComponent;
import kz.dorvotia.am.ktk.core.di.component.DaggerApplicationComponent;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.module.media.PlayUrl;
import kz.dorvotia.am.ktk.util.AndroidUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.brightinventions.slf4android.LoggerConfiguration;

public class SApplication extends Application {

    /**
     * Null until onCreate assigns it, so get() returns null to anything that runs earlier, such as
     * code reached from attachBaseContext.
     */
    private static SApplication SApp;

    public static SApplication get() {
        return SApp;
    }

    private FirebaseAnalytics mFirebaseAnalytics;

    private ApplicationComponent applicationComponent;

    @Inject
    UserInteractor mUserInteractor;
    private Logger logger = LoggerFactory.getLogger(getClass());
    private PlayUrl mCurrentPlayTag;
    private boolean mHasActiveFragmentWithPlayer;
    private boolean mFontManuallyChanged;

    @Override
    public void onCreate() {
        super.onCreate();

        // Both branches remove the root logcat handler, so it is removed on every API level.
        if (AndroidUtil.isPreLollipop()) {
            LoggerConfiguration.configuration().removeRootLogcatHandler();
        } else {
            LoggerConfiguration.configuration().removeRootLogcatHandler();
        }

        if (AndroidUtil.isPreLollipop()) {
            // The Play Services provider install runs only before Lollipop; either failure is just
            // printed and startup continues.
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            }
        }

        // Assigned before LanguageManager and the component are set up, so code they reach through
        // get() sees this instance.
        SApp = this;

        LanguageManager.init(getApplicationContext());
        LanguageManager.$().useSavedLanguage();

        applicationComponent = prepareApplicationComponent().build();

        FontScaleManager fontScaleManager = new FontScaleManager(this);
        // The saved scale is applied again to the base context once the saved language is in
        // place.
        fontScaleManager.useScale(getBaseContext());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        JobManager.create(this).addJobCreator(new EvernoteJobCreator());
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * Returns the builder unbuilt, with the application module already set; onCreate calls
     * build(), and a subclass may override this to add modules first.
     */
    protected DaggerApplicationComponent.Builder prepareApplicationComponent() {
        return DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this));
    }

    public ApplicationComponent applicationComponent() {
        return applicationComponent;
    }

    public UserInteractor getUserInteractor() {
        return mUserInteractor;
    }


    @Override
    protected void attachBaseContext(Context base) {
        Context context = base;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 the base context is used without the saved-locale wrapper.
            context = LanguageManager.wrapContext(base, LanguageManager.getSavedLocale(base));
        }

        FontScaleManager fontScaleManager = new FontScaleManager(context);
        fontScaleManager.useScale(context);
        super.attachBaseContext(context);
        // MultiDex needs the base context to be attached, so it must follow
        // super.attachBaseContext.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logger.debug("onConfigurationChanged {}", newConfig);
        LanguageManager.$().useSavedLanguage();
    }

    public PlayUrl getCurrentPlayTag() {
        return mCurrentPlayTag;
    }

    public void setCurrentPlayTag(PlayUrl url) {
        mCurrentPlayTag = url;
    }

    public void setHasActiveFragmentWithPlayer(boolean b) {
        mHasActiveFragmentWithPlayer = b;
    }

    public boolean isHasActiveFragmentWithPlayer() {
        return mHasActiveFragmentWithPlayer;
    }

    public boolean isFontManuallyChanged() {
        return mFontManuallyChanged;
    }

    public void setFontManuallyChanged(boolean fontManuallyChanged) {
        mFontManuallyChanged = fontManuallyChanged;
    }

}
