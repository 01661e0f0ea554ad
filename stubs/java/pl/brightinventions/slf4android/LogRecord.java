// Replacement of slf4android for this project: only the members the app calls, written from its callers.
package pl.brightinventions.slf4android;

import java.util.logging.Level;

/**
 * A java.util.logging record that also tells its LogLevel.
 */
public class LogRecord extends java.util.logging.LogRecord {

    private LogRecord(Level level, String message) {
        super(level, message);
    }

    /**
     * A copy of the given record.
     */
    public static LogRecord fromRecord(java.util.logging.LogRecord record) {
        LogRecord copy = new LogRecord(record.getLevel(), record.getMessage());
        copy.setLoggerName(record.getLoggerName());
        copy.setMillis(record.getMillis());
        copy.setParameters(record.getParameters());
        copy.setResourceBundle(record.getResourceBundle());
        copy.setResourceBundleName(record.getResourceBundleName());
        copy.setSequenceNumber(record.getSequenceNumber());
        copy.setSourceClassName(record.getSourceClassName());
        copy.setSourceMethodName(record.getSourceMethodName());
        copy.setThreadID(record.getThreadID());
        copy.setThrown(record.getThrown());
        return copy;
    }

    public LogLevel getLogLevel() {
        return LogLevel.fromLevel(getLevel());
    }
}
