package kz.dorvotia.am.ktk.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.function.Supplier;

import kz.dorvotia.am.ktk.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Small helpers for sizes, the keyboard and handing links, phones and emails to other apps.
 */
public class AndroidUtil {

    private static final Logger logger = LoggerFactory.getLogger(AndroidUtil.class);

    /**
     * Off/on durations in ms for notifications: wait, buzz, pause, buzz.
     */
    public static final long[] VIBRATION_PATTERN = new long[]{0, 300, 200, 300};

    /**
     * Uses the system display metrics, so it needs no context.
     */
    public static int dpToPxInt(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * The laid-out toolbar height, or the theme's action bar size while the toolbar is not measured
     * yet.
     */
    public static int getActionBarHeight(Context context, Toolbar toolbar) {
        if (toolbar != null && toolbar.getHeight() > 0) {
            return toolbar.getHeight();
        }
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /**
     * A dimension of the platform's own resources, 0 when the device has none.
     */
    private static int getSystemDimension(Context context, String name) {
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isPreLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * For example "A\nB\n" gives "A\nB"; an empty string stays empty.
     */
    public static String removeLastChar(String str) {
        return TextUtils.isEmpty(str) ? str : str.substring(0, str.length() - 1);
    }

    public static void openLink(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the dialer with the number filled in, so no CALL_PHONE permission is needed.
     */
    public static void call(Context context, String phone) {
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendEmail(Context context, String email) {
        startActivity(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    /**
     * A device without an app for the intent (e.g. a tablet without a dialer) only logs it.
     */
    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logger.error("no activity for {}", intent, e);
        }
    }

    public static <T> boolean contains(T[] array, T value) {
        for (T item : array) {
            if (item == null ? value == null : item.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the action once, right before the next draw, when the view has its size and position.
     */
    public static void runOnDrawn(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }

    /**
     * Gives the list (swipe_refresh_layout) of each child fragment's view the height of the page,
     * or of the screen while the page has none: in a scroll view the list's SwipeRefreshLayout
     * cannot wrap its content, so an open list gets that height and scrolls inside it.
     */
    public static FragmentManager.FragmentLifecycleCallbacks listHeightSizer(final Supplier<View> page) {
        return new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                View list = v.findViewById(R.id.swipe_refresh_layout);
                if (list != null) {
                    View pageView = page.get();
                    int height = pageView != null ? pageView.getHeight() : 0;
                    list.getLayoutParams().height = height > 0 ? height : getScreenHeight();
                }
            }
        };
    }
}
