package kz.dorvotia.am.ktk.module.settings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kz.dorvotia.am.ktk.R;

/**
 * Asks the user to rate the app and opens its store page: the store app when one is installed,
 * the store's web page otherwise.
 */
public class RateDialog extends DialogFragment {

    private static final String MARKET_URL = "market://details?id=kz.dorvotia.am.ktk";

    private static final String WEB_URL = "https://play.google.com/store/apps/details?id=kz.dorvotia.am.ktk";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        return new AlertDialog.Builder(context)
                .setTitle(R.string.rate_app)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> openStore(context))
                .setNegativeButton(R.string.rate_later, null)
                .create();
    }

    private static void openStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_URL)));
        }
    }
}
