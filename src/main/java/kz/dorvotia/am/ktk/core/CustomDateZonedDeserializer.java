package kz.dorvotia.am.ktk.core;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads a date with its zone offset, written as +0600, +06:00 or Z, e.g. 2018-05-01T00:00:00+06:00.
 */
public class CustomDateZonedDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // Trimmed so that trailing whitespace cannot hide the Z or the offset.
        String text = p.getText().trim();
        // SimpleDateFormat's Z takes +0600 only: Z and +06:00 are brought to that form.
        String normalized = text.endsWith("Z")
                ? text.substring(0, text.length() - 1) + "+0000"
                : text.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        try {
            // A new format per call, as SimpleDateFormat is not thread-safe. Locale.US keeps
            // parsing independent of the default locale that LanguageManager changes.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(normalized);
        } catch (ParseException e) {
            // Reported as Jackson's invalid value error, with the text as it arrived.
            throw ctxt.weirdStringException(text, Date.class, e.getMessage());
        }
    }
}
