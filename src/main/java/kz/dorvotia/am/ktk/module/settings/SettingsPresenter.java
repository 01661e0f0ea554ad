package kz.dorvotia.am.ktk.module.settings;

/**
 * Holds the font scale choices of the settings screen.
 */
public class SettingsPresenter extends SettingsContract.Presenter {

    /**
     * Small, normal, large and extra large; 1 is the system size.
     */
    private static final float[] FONT_SCALES = {0.85f, 1.0f, 1.15f, 1.3f};

    public SettingsPresenter() {
    }

    @Override
    public float[] getFontScales() {
        return FONT_SCALES.clone();
    }

    @Override
    public int indexOfFontScale(float scale) {
        // The nearest choice, so a scale stored with float rounding still finds its entry.
        int index = 0;
        for (int i = 1; i < FONT_SCALES.length; i++) {
            if (Math.abs(FONT_SCALES[i] - scale) < Math.abs(FONT_SCALES[index] - scale)) {
                index = i;
            }
        }
        return index;
    }
}
