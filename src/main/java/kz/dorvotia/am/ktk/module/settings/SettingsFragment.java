package kz.dorvotia.am.ktk.module.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.FontScaleManager;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.common.BasePresenterFragment;
import kz.dorvotia.am.ktk.core.AutoPlayState;
import kz.dorvotia.am.ktk.core.RCodes;
import kz.dorvotia.am.ktk.core.Settings;
import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.module.feedback.FeedbackActivityStarter;
import kz.dorvotia.am.ktk.module.news.single.AutoPlaySelectDialog;
import kz.dorvotia.am.ktk.module.news.single.AutoPlaySelectDialogStarter;
import kz.dorvotia.am.ktk.module.news.single.NewsDialog;
import kz.dorvotia.am.ktk.module.notification.NotificationActivityStarter;

/**
 * Settings: font size, default auto-play, push topics, feedback, contact with the developer,
 * rating the app and showing the hints again.
 */
public class SettingsFragment extends BasePresenterFragment<SettingsContract.Presenter> implements SettingsContract.View {

    @Inject
    SettingsInteractor mSettingsInteractor;

    @Inject
    HintInteractor mHintInteractor;

    @BindView(R.id.font_size_value)
    protected TextView mFontSizeValue;

    @BindView(R.id.auto_play_value)
    protected TextView mAutoPlayValue;

    public SettingsFragment() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    protected void attachViewForPresenter(SettingsContract.Presenter presenter) {
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showFontScale();
        showAutoPlay();
    }

    private void showFontScale() {
        String[] titles = getResources().getStringArray(R.array.font_scale_titles);
        mFontSizeValue.setText(titles[mPresenter.indexOfFontScale(new FontScaleManager(getContext()).getScale())]);
    }

    private AutoPlayState getAutoPlay() {
        return mSettingsInteractor.getSetting("KEY_AUTO_PLAY", Settings.DEFAULT_AUTO_PLAY);
    }

    private void showAutoPlay() {
        mAutoPlayValue.setText(getAutoPlay().getTitleRes());
    }

    @OnClick(R.id.font_size)
    protected void fontSize() {
        FontScaleManager fontScaleManager = new FontScaleManager(getContext());
        float[] scales = mPresenter.getFontScales();
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.settings_font_size)
                .setSingleChoiceItems(R.array.font_scale_titles, mPresenter.indexOfFontScale(fontScaleManager.getScale()), (dialog, which) -> {
                    dialog.dismiss();
                    if (scales[which] != fontScaleManager.getScale()) {
                        fontScaleManager.saveScale(scales[which]);
                        // Lists of screens left open drop their recycled rows on resume.
                        SApplication.get().setFontManuallyChanged(true);
                        // Activities apply the scale in attachBaseContext, so this one is rebuilt.
                        getActivity().recreate();
                    }
                })
                .show();
    }

    @OnClick(R.id.auto_play)
    protected void autoPlay() {
        AutoPlaySelectDialog dialog = AutoPlaySelectDialogStarter.newInstance(getAutoPlay());
        dialog.setTargetFragment(this, RCodes.AUTO_PLAY_DIALOG);
        dialog.show(getFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RCodes.AUTO_PLAY_DIALOG && resultCode == Activity.RESULT_OK) {
            mSettingsInteractor.setSetting("KEY_AUTO_PLAY", NewsDialog.extractAutoPlay(data));
            showAutoPlay();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.push_notifications)
    protected void pushNotifications() {
        NotificationActivityStarter.start(getContext(), SettingsFragment.class);
    }

    @OnClick(R.id.leave_feedback)
    protected void leaveFeedback() {
        FeedbackActivityStarter.start(getContext(), SettingsFragment.class, true);
    }

    @OnClick(R.id.contact_with_developer)
    protected void contactWithDeveloper() {
        FeedbackActivityStarter.start(getContext(), SettingsFragment.class, false);
    }

    @OnClick(R.id.rate_app)
    protected void rateApp() {
        new RateDialog().show(getFragmentManager(), null);
    }

    @OnClick(R.id.show_hints)
    protected void showHints() {
        mHintInteractor.reset();
        showSuccessToast(R.string.settings_hints_reset);
    }
}
