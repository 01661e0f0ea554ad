package kz.dorvotia.am.ktk.util;

import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import es.dmoral.toasty.Toasty;
import kz.dorvotia.am.ktk.R;

/**
 * Progress and error dialogs shared by the screens.
 */
public class DialogUtils {

    /**
     * Built but not shown; the caller shows and dismisses it.
     */
    public static MaterialDialog getIndeterminateProgressDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .progress(true, 0)
                .build();
    }

    public static void showError(Context context, String message) {
        Toasty.error(context, message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Stays until the user taps OK, for messages too long for a toast.
     */
    public static void showErrorDialog(Context context, String message) {
        new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.dialog_ok)
                .show();
    }
}
