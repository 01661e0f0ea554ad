package kz.dorvotia.am.ktk.module.tvprogram;

import activitystarter.Arg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseBottomSheetDialogFragment;
import kz.dorvotia.am.ktk.core.server.model.TvProgram;

/**
 * Bottom sheet asking how long before the program starts the reminder should come. The chosen
 * period goes back to the target fragment as one of the reminder string resources.
 */
public class NotifyDialog extends BaseBottomSheetDialogFragment {

    private static final String KEY_TV_PROGRAM = "KEY_TV_PROGRAM";
    private static final String KEY_STRING_RES = "KEY_STRING_RES";

    @Arg
    TvProgram tvProgram;

    @BindView(R.id.notify_title)
    protected TextView mTitle;

    public NotifyDialog() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_notify;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitle.setText(formatString(R.string.reminder_dialog_template, tvProgram.getName()));
    }

    @OnClick(R.id.reminder_5min)
    protected void remind5() {
        remind(R.string.reminder_5min);
    }

    @OnClick(R.id.reminder_15min)
    protected void remind15() {
        remind(R.string.reminder_15min);
    }

    @OnClick(R.id.reminder_30min)
    protected void remind30() {
        remind(R.string.reminder_30min);
    }

    /**
     * The target fragment must be set before the dialog is shown, or this throws.
     */
    private void remind(@StringRes int period) {
        Intent intent = new Intent();
        intent.putExtra(KEY_TV_PROGRAM, tvProgram);
        intent.putExtra(KEY_STRING_RES, period);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    public static TvProgram extractProgram(Intent data) {
        return (TvProgram) data.getSerializableExtra(KEY_TV_PROGRAM);
    }

    /**
     * Returns 0 when the intent carries no period.
     */
    @StringRes
    public static int extractStringRes(Intent data) {
        return data.getIntExtra(KEY_STRING_RES, 0);
    }
}
