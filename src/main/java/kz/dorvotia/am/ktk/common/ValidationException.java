package kz.dorvotia.am.ktk.common;

/**
 * A user input that fails a check; its message is shown to the user as it is.
 */
public class ValidationException extends Exception {

    /**
     * Checked, so callers must catch or declare it.
     */
    public ValidationException(String message) {
        super(message);
    }
}
