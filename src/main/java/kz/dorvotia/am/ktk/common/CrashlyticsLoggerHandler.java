/*
 * java.util.logging Handler whose publish converts each record to the slf4android LogRecord,
 * formats its message into a StringBuilder, and reads the logger name as a tag and the Android log
 * level; flush and close do nothing.
 */
package kz.dorvotia.am.ktk.common;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import pl.brightinventions.slf4android.MessageValueSupplier;

public class CrashlyticsLoggerHandler extends Handler {

    MessageValueSupplier messageValueSupplier = new MessageValueSupplier();

    @Override public void publish(LogRecord record) {
        pl.brightinventions.slf4android.LogRecord slf4Record = pl.brightinventions.slf4android.LogRecord.fromRecord(record);

        StringBuilder stringBuilder = new StringBuilder();
        messageValueSupplier.append(slf4Record, stringBuilder);
        String tag = record.getLoggerName();
        int status = slf4Record.getLogLevel().getAndroidLevel();
    }

    @Override public void flush() {

    }

    @Override public void close() {

    }
}
