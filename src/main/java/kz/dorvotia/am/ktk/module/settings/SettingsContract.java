package kz.dorvotia.am.ktk.module.settings;

import kz.dorvotia.am.ktk.common.BasePresenter;
import kz.dorvotia.am.ktk.common.BaseView;

/**
 * The settings screen's view and presenter. The values themselves are stored by the screen through
 * SettingsInteractor, HintInteractor and FontScaleManager.
 */
public interface SettingsContract {

    interface View extends BaseView<Presenter> {
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The font scales offered, smallest first, in the order of R.array.font_scale_titles.
         */
        public abstract float[] getFontScales();

        /**
         * Position of the offered scale nearest to the given one.
         */
        public abstract int indexOfFontScale(float scale);
    }
}
