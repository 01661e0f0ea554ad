/*
 * Bottom sheet with two actions, radio and auto-play choice, that relays each one as a result to
 * its own target fragment. autoPlayClick opens AutoPlaySelectDialog with the current state and
 * makes this dialog its target. When that dialog reports RESULT_OK, onActivityResult forwards the
 * chosen state with RESULT_AUTO_PLAY and dismisses. radio forwards RESULT_RADIO with an empty
 * Intent. The receiving fragment tells the two actions apart by result code.
 */
package kz.dorvotia.am.ktk.module.news.single;

import activitystarter.Arg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseBottomSheetDialogFragment;
import kz.dorvotia.am.ktk.core.AutoPlayState;
import kz.dorvotia.am.ktk.core.RCodes;

public class NewsDialog extends BaseBottomSheetDialogFragment {

    public static final String KEY_AUTO_PLAY = "KEY_AUTO_PLAY";

    /**
     * These custom result codes take the place of RESULT_OK, so the receiver switches on the
     * result code, not on the request code.
     */
    public static int RESULT_RADIO = 99;
    public static int RESULT_AUTO_PLAY = 100;

    public static AutoPlayState extractAutoPlay(Intent data) {
        return (AutoPlayState) data.getSerializableExtra(NewsDialog.KEY_AUTO_PLAY);
    }

    @Arg
    boolean radioEnabled;
    @Arg
    AutoPlayState autoPlayState;

    protected TextView mRadioText;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills radio_mode_template with the enabled or disabled text, chosen by the radioEnabled
        // argument.
        mRadioText.setText(formatString(R.string.radio_mode_template, getString(this.radioEnabled ? R.string.enabled : R.string.disabled)));
    }

    protected void autoPlayClick() {
        AutoPlaySelectDialog autoPlaySelectDialog = AutoPlaySelectDialogStarter.newInstance(autoPlayState);
        autoPlaySelectDialog.setTargetFragment(NewsDialog.this, RCodes.AUTO_PLAY_DIALOG);
        autoPlaySelectDialog.show(getFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RCodes.AUTO_PLAY_DIALOG && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            // Copies only the KEY_AUTO_PLAY state into a fresh Intent instead of passing data on
            // unchanged.
            intent.putExtra(KEY_AUTO_PLAY, extractAutoPlay(data));
            getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_AUTO_PLAY, intent);
            dismiss();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    public void radio() {
        Intent intent = new Intent();
        getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_RADIO, intent);
        dismiss();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_news;
    }
}
