/*
 * Base class for the app's activities. onCreate sets up the layout, view binding, dependency
 * injection, saved state and a progress dialog, and attachBaseContext applies the saved locale,
 * the font scale and ViewPump wrapping. Subclasses supply getLayoutRes and initializeDependencies.
 * The rest of the class is helpers for toasts, errors, the toolbar and Rx subscriptions, which are
 * registered through disposable and cleared in onDestroy. The language menu item switches
 * LanguageManager's language and recreates the activity, which runs attachBaseContext again.
 */
package kz.dorvotia.am.ktk.common;

import activitystarter.ActivityStarter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import es.dmoral.toasty.Toasty;

import icepick.Icepick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.FontScaleManager;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.core.LanguageManager;
import kz.dorvotia.am.ktk.core.di.component.ApplicationComponent;
import kz.dorvotia.am.ktk.core.di.component.DaggerViewComponent;
import kz.dorvotia.am.ktk.core.di.component.ViewComponent;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule;
import kz.dorvotia.am.ktk.util.DialogUtils;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseActivity extends AppCompatActivity {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Inject
    ErrorUtils mErrorUtils;

    private MaterialDialog mProgressDialog;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up the bound views in
        // it.
        setContentView(getLayoutRes());

        ButterKnife.bind(this);

        initializeDependencies();

        // Created once per activity instance; showProgressDialog and hideProgressDialog need
        // onCreate to have run first.
        mProgressDialog = DialogUtils.getIndeterminateProgressDialog(this, getString(R.string.dialog_please_wait), "");
        // Icepick does nothing with a null bundle on first launch; this restore mirrors the save
        // in onSaveInstanceState.
        Icepick.restoreInstanceState(this, savedInstanceState);

        ActivityStarter.fill(this, savedInstanceState);

        logger.debug("onCreate {}", this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        Context context = newBase;
        // On API 26+ the context is wrapped with the saved locale before the font scale is applied
        // to it; earlier versions keep newBase as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context = LanguageManager.wrapContext(newBase, LanguageManager.getSavedLocale(newBase));
        }

        FontScaleManager fontScaleManager = new FontScaleManager(context);
        fontScaleManager.useScale(context);
        // ViewPump wraps last, so it sees the locale- and scale-adjusted context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void disposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // clear disposes every added subscription but leaves the composite reusable, and it runs
        // before the activity is torn down.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityStarter.save(this, outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Subclasses return false from isNeedChangeLanguageInMenu to leave the language item out.
        if (isNeedChangeLanguageInMenu()) {
            getMenuInflater().inflate(R.menu.language, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected boolean isNeedChangeLanguageInMenu() {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem languageMenuItem = menu.findItem(R.id.action_language);
        // findItem returns null when the language menu was not inflated, so this check covers
        // those activities.
        if (languageMenuItem != null) {
            LanguageManager.AppLanguage lang = LanguageManager.$().getAppLanguage();
            if (LanguageManager.AppLanguage.KZ.equals(lang)) {
                languageMenuItem.setIcon(R.drawable.ic_language_ru);
            } else {
                languageMenuItem.setIcon(R.drawable.ic_language_kz);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Home finishes the activity with the shared-element exit transition when one is
                // available; break leaves the result to super.
                ActivityCompat.finishAfterTransition(this);
                break;
            case R.id.action_language:

                LanguageManager.$().switchLang("onOptionsItemSelected");

                // After switching the language, the activity is recreated (which runs
                // attachBaseContext again) with a fade instead of the default animation; returning
                // true marks the item as handled.
                recreate();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    protected abstract int getLayoutRes();

    public abstract void initializeDependencies();

    public SApplication getSApplication() {
        return (SApplication) getApplication();
    }

    public ApplicationComponent getAppComponent() {
        return this.getSApplication().applicationComponent();
    }

    /**
     * Builds a new ViewComponent on every call from a new PresenterModule and the application's
     * component, which SApplication.onCreate must already have built.
     */
    protected ViewComponent getViewComponent() {
        return DaggerViewComponent.builder()
                .presenterModule(new PresenterModule())
                .applicationComponent(((SApplication) getApplication()).applicationComponent())
                .build();
    }

    public int getCol(int res) {
        return ContextCompat.getColor(getContext(), res);
    }

    protected View getRootView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void showProgressDialog() {
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Needs mErrorUtils to be injected; the parsed message is shown through DialogUtils.
     */
    public void showError(Throwable e) {
        DialogUtils.showError(getContext(), mErrorUtils.parseError(e));
    }

    public void showErrorDialog(Throwable e) {
        DialogUtils.showErrorDialog(getContext(), mErrorUtils.parseError(e));
    }

    public void showError(String e) {
        Toasty.error(getContext(), e, Toast.LENGTH_LONG, true).show();
    }

    public void showError(int resId) {
        Toasty.error(getContext(), getContext().getString(resId), Toast.LENGTH_LONG, true).show();
    }

    public void showToast(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showSuccessToast(int message) {
        showSuccessToast(getString(message));
    }

    public void showSuccessToast(String message) {
        Toasty.success(getContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public void showInfoToast(int message) {
        showInfoToast(getString(message));
    }

    public void showInfoToast(String message) {
        Toasty.info(getContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Uses MessageFormat, so placeholders are {0}, {1} and so on, and a single quote must be
     * doubled; for example, a resource "{0} items" with 3 gives "3 items".
     */
    protected String formatString(int res, Object... args) {
        return MessageFormat.format(
                getContext().getString(res),
                args);
    }

    /**
     * Returns false when the layout has no R.id.toolbar view.
     */
    public boolean isToolbarShown() {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return false;
        }
        return toolbar.getVisibility() == View.VISIBLE;
    }

    /**
     * Toggles the toolbar and R.id.search_view together, each only if present; GONE also removes
     * them from the layout.
     */
    public void showToolbar(boolean show) {
        Toolbar toolbar = getToolbar();

        if (toolbar != null) {
            toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        View searchView = findViewById(R.id.search_view);
        if (searchView != null) {
            searchView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    /**
     * The helpers use the activity itself as their context.
     */
    public Context getContext() {
        return this;
    }

    protected boolean isNeedMyKeyboard() {
        return false;
    }
}
