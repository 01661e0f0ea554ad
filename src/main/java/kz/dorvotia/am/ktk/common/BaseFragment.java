package kz.dorvotia.am.ktk.common;

import activitystarter.ActivityStarter;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.SublimeOptions;

import es.dmoral.toasty.Toasty;

import icepick.Icepick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.core.di.component.DaggerViewComponent;
import kz.dorvotia.am.ktk.core.di.component.ViewComponent;
import kz.dorvotia.am.ktk.core.di.module.ApplicationModule;
import kz.dorvotia.am.ktk.core.di.module.PresenterModule;
import kz.dorvotia.am.ktk.util.DialogUtils;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for all fragments, the fragment side of BaseActivity: injection, @Arg and @State handling,
 * view binding, dialogs, toasts, disposable tracking and the page-view "zero" pings.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The channel's site, the same base SingleNewsFragment resolves article links against.
     */
    private static final String SITE_URL = "http://tvchannel.example/";

    /**
     * Uses getClass, so log entries name the concrete subclass.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Inject
    @Named(ApplicationModule.MAIN_THREAD_HANDLER)
    protected Handler mainThreadHandler;

    @Inject
    ErrorUtils mErrorUtils;

    /**
     * Set in onCreate, so getLayoutRes may already read it.
     */
    protected boolean mIsTablet;

    private MaterialDialog mProgressDialog;

    private Unbinder mUnbinder;

    /**
     * Cleared, not disposed, in onDestroyView, so it can take new subscriptions when the view is
     * created again.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected abstract int getLayoutRes();

    public abstract void initializeDependencies();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsTablet = getResources().getBoolean(R.bool.is_tablet);
        // Injected fields are used by subclasses right after super.onCreate returns.
        initializeDependencies();
        ActivityStarter.fill(this, savedInstanceState);
        // Both calls read savedInstanceState. On first creation it is null and only the arguments
        // apply.
        Icepick.restoreInstanceState(this, savedInstanceState);
        logger.debug("onCreate {}", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutRes = getLayoutRes();
        // A fragment without a layout (ExitFragment) has no view.
        if (layoutRes == 0) {
            return null;
        }
        View view = inflater.inflate(layoutRes, container, false);
        // Views are bound before returning, since subclasses use them right after super.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityStarter.save(this, outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onDestroyView() {
        // Subscriptions tied to the view stop here, so their callbacks never see unbound views.
        mCompositeDisposable.clear();
        // Dismissed with the view, so it never outlives the window. Setting it to null lets the
        // next showProgressDialog build a new one.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public SApplication getSApplication() {
        // Only valid while attached; getActivity() returns null otherwise.
        return (SApplication) getActivity().getApplication();
    }

    /**
     * Each call builds a new component, as BaseActivity.getViewComponent does.
     */
    protected ViewComponent getViewComponent() {
        // Not cached, so a caller should keep the component it injects from.
        return DaggerViewComponent.builder()
                .presenterModule(new PresenterModule())
                .applicationComponent(getSApplication().applicationComponent())
                .build();
    }

    /**
     * Subscriptions registered here are disposed in onDestroyView.
     */
    protected void disposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    protected String formatString(@StringRes int res, Object... args) {
        // Placeholders are {0}, {1} and so on, as in BasePresenter.formatString.
        return MessageFormat.format(getString(res), args);
    }

    protected int getDim(@DimenRes int res) {
        return getResources().getDimensionPixelSize(res);
    }

    /**
     * Options for a date-range SublimePicker opening on the given dates (today when null). The
     * first value tells whether both ends were preset.
     */
    protected Pair<Boolean, SublimeOptions> getSublimePickerOptions(Date startDate, Date endDate) {
        SublimeOptions options = new SublimeOptions()
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER)
                .setCanPickDateRange(true)
                .setDateParams(toCalendar(startDate), toCalendar(endDate));
        return new Pair<>(startDate != null && endDate != null, options);
    }

    private static Calendar toCalendar(Date date) {
        if (date == null) {
            return null;
        }
        // Uses the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Immersive full screen for the player: status and navigation bars hidden until swiped in.
     */
    protected void hideSystemUI() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The LAYOUT flags keep content sized as if the bars were hidden, so it does not jump when
        // they are swiped in. STICKY hides them again by itself.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    protected void showSystemUI() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Clears every flag set by hideSystemUI at once, layout flags included.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    protected boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * True on tablets of about nine inches and larger (smallest width 720dp); seven-inch tablets
     * (600dp) are only mIsTablet.
     */
    protected boolean isNineInches() {
        // smallestScreenWidthDp does not change with orientation, so the answer is the same in
        // portrait and landscape.
        return getResources().getConfiguration().smallestScreenWidthDp >= 720;
    }

    /**
     * Page-view ping for a site section, e.g. "news" pings http://tvchannel.example/news/?zero=true.
     */
    protected void sendZeroByTag(String tag) {
        // The result is only logged.
        sendZero(SITE_URL + tag + "/?zero=true", success -> logger.debug("zero {} sent {}", tag, success));
    }

    /**
     * GETs the url on a background thread and hands the callback, on the main thread, true when
     * the site answered 2xx and false on any other answer or failure.
     */
    protected void sendZero(String url, Consumer<Boolean> callback) {
        // Tracked through disposable(), so the callback is dropped when the view is destroyed
        // before the answer.
        disposable(Observable.fromCallable(() -> {
                    // Built here, so a malformed url also ends up in the error branch.
                    Request request = new Request.Builder().url(url).build();
                    // execute blocks, which is why this runs on the io scheduler. Closing the
                    // response releases its connection.
                    try (Response response = ZeroClientHolder.CLIENT.newCall(request).execute()) {
                        // True only for codes 200 to 299. OkHttp follows redirects by default, so
                        // the final answer is what counts.
                        return response.isSuccessful();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, throwable -> {
                    // Only the throwable's text is logged, without the stack trace.
                    logger.warn("zero failed for {}: {}", url, throwable.toString());
                    callback.accept(false);
                }));
    }

    protected void share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is shown every time, even when a default app is set.
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    // BaseView methods, done as BaseActivity does them.

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int textId) {
        Toast.makeText(getContext(), textId, Toast.LENGTH_SHORT).show();
    }

    public void showSuccessToast(String message) {
        // The last argument adds the success icon.
        Toasty.success(getContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public void showSuccessToast(int textId) {
        showSuccessToast(getString(textId));
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public void showSuccessToast(int textId, int duration) {
        Toasty.success(getContext(), getString(textId), duration, true).show();
    }

    public void showError(Throwable e) {
        DialogUtils.showError(getContext(), mErrorUtils.parseError(e));
    }

    public void showErrorDialog(Throwable e) {
        DialogUtils.showErrorDialog(getContext(), mErrorUtils.parseError(e));
    }

    /**
     * The dialog is built on first use, when the fragment has a context.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            // Built with the context of its first call, and reused until onDestroyView drops it.
            mProgressDialog = DialogUtils.getIndeterminateProgressDialog(getContext(), getString(R.string.dialog_please_wait), "");
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // Error handlers hide it even when it was never shown.
        if (mProgressDialog != null) {
            // Only dismissed, so the same dialog is shown again next time.
            mProgressDialog.dismiss();
        }
    }

    /**
     * One plain client for the pings, built on first use; the API client's auth header is not
     * sent to the site.
     */
    private static final class ZeroClientHolder {
        /**
         * Initialised by the JVM on first access to CLIENT, which makes that first use
         * thread-safe. All pings share its connection pool.
         */
        static final OkHttpClient CLIENT = new OkHttpClient();
    }
}
