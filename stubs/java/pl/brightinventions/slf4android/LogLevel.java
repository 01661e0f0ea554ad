// Replacement of slf4android for this project: only the members the app calls, written from its callers.
package pl.brightinventions.slf4android;

import android.util.Log;

import java.util.logging.Level;

/**
 * A record's level with its android.util.Log priority.
 */
public enum LogLevel {
    TRACE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARNING(Log.WARN),
    ERROR(Log.ERROR);

    private final int mAndroidLevel;

    LogLevel(int androidLevel) {
        mAndroidLevel = androidLevel;
    }

    public int getAndroidLevel() {
        return mAndroidLevel;
    }

    /**
     * SEVERE is ERROR, WARNING is WARNING, INFO is INFO, CONFIG and FINE are DEBUG, lower is TRACE.
     */
    static LogLevel fromLevel(Level level) {
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) return ERROR;
        if (value >= Level.WARNING.intValue()) return WARNING;
        if (value >= Level.INFO.intValue()) return INFO;
        if (value >= Level.FINE.intValue()) return DEBUG;
        return TRACE;
    }
}
