// Replacement of slf4android for this project: only the members the app calls, written from its callers.
package pl.brightinventions.slf4android;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;

/**
 * Writes a record's message, with its {0}-style parameters filled in, followed by the stack trace
 * of its throwable if it has one.
 */
public class MessageValueSupplier {

    public void append(LogRecord record, StringBuilder builder) {
        String message = record.getMessage();
        Object[] parameters = record.getParameters();
        if (message != null && parameters != null && parameters.length > 0 && message.contains("{")) {
            try {
                message = MessageFormat.format(message, parameters);
            } catch (IllegalArgumentException e) {
                // Not a MessageFormat pattern: the message is written as it is.
            }
        }
        builder.append(message);
        Throwable thrown = record.getThrown();
        if (thrown != null) {
            StringWriter stackTrace = new StringWriter();
            thrown.printStackTrace(new PrintWriter(stackTrace));
            builder.append('\n').append(stackTrace);
        }
    }
}
