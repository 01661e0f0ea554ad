package kz.dorvotia.am.ktk.common;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import kz.dorvotia.am.ktk.SApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates typefaces from font files in assets and keeps them, so each file is read once.
 */
public class FontManager {

    /**
     * Guarded by the lock of getInstance.
     */
    private static FontManager sInstance;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * A null value marks a font that could not be created, so it is not tried again.
     */
    private final Map<String, Typeface> mFonts = new HashMap<>();

    private FontManager() {
    }

    /**
     * Synchronized, so two threads cannot create two instances.
     */
    public static synchronized FontManager getInstance() {
        if (sInstance == null) {
            sInstance = new FontManager();
        }
        return sInstance;
    }

    /**
     * fontName is the path inside assets, e.g. "fonts/Roboto-Regular.ttf"; null when the font
     * cannot be created.
     */
    public synchronized Typeface getFont(String fontName) {
        // containsKey rather than a null check, so a font that failed is answered with null
        // without another attempt.
        if (mFonts.containsKey(fontName)) {
            return mFonts.get(fontName);
        }
        Typeface typeface = null;
        try {
            // createFromAsset throws a RuntimeException for a missing or unreadable file.
            typeface = Typeface.createFromAsset(SApplication.get().getAssets(), fontName);
        } catch (RuntimeException e) {
            logger.error("font {} not created", fontName, e);
        }
        mFonts.put(fontName, typeface);
        return typeface;
    }
}
