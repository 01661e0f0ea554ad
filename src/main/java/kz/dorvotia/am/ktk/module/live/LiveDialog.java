/*
 * Bottom sheet that shows the current video quality and whether radio mode is on, using three
 * arguments that LiveDialogStarter fills in. Tapping quality opens a QualitySelectDialog targeted
 * back at this dialog. An OK result from it is repackaged under KEY_LIVE_URL and forwarded to this
 * dialog's own target fragment with RESULT_QUALITY. Tapping radio forwards an empty intent with
 * RESULT_RADIO. Either way the sheet dismisses itself after reporting, and the receiver reads the
 * chosen URL with extractLiveUrl.
 */
package kz.dorvotia.am.ktk.module.live;

import activitystarter.Arg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseBottomSheetDialogFragment;
import kz.dorvotia.am.ktk.core.RCodes;
import kz.dorvotia.am.ktk.core.server.model.LiveUrl;

public class LiveDialog extends BaseBottomSheetDialogFragment {

    @Arg
    LiveUrl.Wrapper liveUrlWrapper;

    @Arg
    LiveUrl currentQuality;

    @Arg
    boolean radioEnabled;

    protected TextView mVideoQualityText;
    protected TextView mRadioText;

    /**
     * These result codes reach the target's onActivityResult, and the target tells a quality
     * choice from a radio toggle by these values, since both calls use the same request code.
     */
    public static int RESULT_QUALITY = 98;
    public static int RESULT_RADIO = 99;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When no quality is set, the template is filled with an empty string instead of a quality
        // title.
        String cq = currentQuality == null ? "" : getString(currentQuality.getQuality().getTitleRes());
        mVideoQualityText.setText(formatString(R.string.video_quality_template, cq));
        mRadioText.setText(formatString(R.string.radio_mode_template, getString(radioEnabled ? R.string.enabled : R.string.disabled)));
    }

    protected void quality() {
        QualitySelectDialog dialog = QualitySelectDialogStarter.newInstance(liveUrlWrapper, currentQuality);
        // Setting this dialog as the target sends the selection back into onActivityResult below.
        dialog.setTargetFragment(this, RCodes.QUALITY_DIALOG);
        dialog.show(getFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the quality dialog is forwarded. A cancel, or any other request,
        // falls through to the base handling.
        if (requestCode == RCodes.QUALITY_DIALOG && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra(KEY_LIVE_URL, QualitySelectDialog.extractLiveUrl(data));
            // Reuses the request code this dialog was given by its own target, so the target can
            // match the reply as usual.
            getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_QUALITY, intent);
            dismiss();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static final String KEY_LIVE_URL = "KEY_LIVE_URL";

    public void radio() {
        Intent intent = new Intent();
        // The intent carries no extras, so the radio toggle is signalled by the result code alone.
        getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_RADIO, intent);
        dismiss();
    }

    /**
     * Returns null when the intent has no KEY_LIVE_URL extra, and throws if data itself is null.
     */
    public static LiveUrl extractLiveUrl(Intent data) {
        return (LiveUrl) data.getSerializableExtra(KEY_LIVE_URL);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_live;
    }
}
