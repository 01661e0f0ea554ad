// Replacement of slf4android for this project: only the members the app calls, written from its callers.
package pl.brightinventions.slf4android;

import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * Setup of java.util.logging output.
 */
public class LoggerConfiguration {

    /**
     * The handler Android installs on the root logger to write to logcat.
     */
    private static final String ANDROID_LOGCAT_HANDLER = "com.android.internal.logging.AndroidHandler";

    private static final LoggerConfiguration CONFIGURATION = new LoggerConfiguration();

    private LoggerConfiguration() {
    }

    public static LoggerConfiguration configuration() {
        return CONFIGURATION;
    }

    /**
     * Removes the logcat handler from the root logger, if it has one.
     */
    public LoggerConfiguration removeRootLogcatHandler() {
        Logger root = LogManager.getLogManager().getLogger("");
        for (Handler handler : root.getHandlers()) {
            if (ANDROID_LOGCAT_HANDLER.equals(handler.getClass().getName())) {
                root.removeHandler(handler);
            }
        }
        return this;
    }
}
