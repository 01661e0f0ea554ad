/*
 * Bottom sheet that shows whether radio mode is on, using the radioEnabled argument in the
 * radio_mode_template text, and on radio() reports RESULT_RADIO to its target fragment before
 * closing.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import activitystarter.Arg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseBottomSheetDialogFragment;

public class EpisodeDialog extends BaseBottomSheetDialogFragment {

    public static int RESULT_RADIO = 99;

    protected TextView mRadioText;

    @Arg
    boolean radioEnabled;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_episode;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRadioText.setText(formatString(R.string.radio_mode_template, getString(radioEnabled ? R.string.enabled : R.string.disabled)));
    }

    public void radio() {
        Intent intent = new Intent();
        // Needs a target fragment set before showing; the Intent is empty, so only the result code
        // 99 carries the choice.
        getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_RADIO, intent);
        dismiss();
    }
}
