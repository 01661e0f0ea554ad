/*
 * Persists a user font scale under "KEY_FONT_SCALE" through SettingsInteractor and forces it onto
 * a context's resources, defaulting to 1f when nothing is saved. wrapContext applies the scale
 * before wrapping, so the returned ContextWrapper reads the already-updated resources.
 */
package kz.dorvotia.am.ktk;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FontScaleManager {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    private SettingsInteractor mSettingsInteractor;

    public FontScaleManager(Context context) {
        this.mSettingsInteractor = new SettingsInteractor(context);
    }

    public void saveScale(float scale) {
        mSettingsInteractor.setSetting("KEY_FONT_SCALE",
                scale);
    }


    public float getScale() {
        return mSettingsInteractor.getSetting("KEY_FONT_SCALE", 1f);
    }

    public ContextWrapper wrapContext(Context context) {
        useScale(context);
        return new ContextWrapper(context);
    }

    public void useScale(Context context) {
        float needScale = getScale();
        Resources resources = context.getResources();
        Configuration conf = resources.getConfiguration();
        Log.d(getClass().getSimpleName(), "useScale current fontScale=" + conf.fontScale + ", need=" + needScale);
        conf.fontScale = needScale;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // scaledDensity is recomputed from the new scale because sp-sized text is measured with
        // it; for example, scale 1.3 on density 2.0 gives 2.6.
        metrics.scaledDensity = conf.fontScale * metrics.density;
        // Writes both the changed configuration and the metrics back into this context's
        // Resources.
        resources.updateConfiguration(conf, metrics);
    }

}
