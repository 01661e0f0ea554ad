package kz.dorvotia.am.ktk.util;

import android.app.Activity;
import android.view.View;

/**
 * View helpers that work from an activity.
 */
public class ViewUtil {

    /**
     * Hides the keyboard of the focused view, or of the window when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        AndroidUtil.hideKeyboard(view);
    }
}
