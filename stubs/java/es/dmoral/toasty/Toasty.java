// Replacement of Toasty for this project: only the members the app calls, written from its callers.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts with white text on a red (error), green (success) or blue (info) rounded background, with
 * an optional icon before the text.
 */
public final class Toasty {

    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, duration, ERROR_COLOR, withIcon ? android.R.drawable.ic_dialog_alert : 0);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, duration, SUCCESS_COLOR, withIcon ? android.R.drawable.checkbox_on_background : 0);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, duration, INFO_COLOR, withIcon ? android.R.drawable.ic_dialog_info : 0);
    }

    private static Toast custom(Context context, CharSequence message, int duration, int color, int iconRes) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setBackground(background);
        // Toasty shows icon drawables of its own, while this stub shows a stock Android drawable
        // in its own colours; an iconRes of 0 leaves the text with no icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        textView.setCompoundDrawablePadding(padding);

        Toast toast = new Toast(context);
        toast.setView(textView);
        toast.setDuration(duration);
        return toast;
    }
}
