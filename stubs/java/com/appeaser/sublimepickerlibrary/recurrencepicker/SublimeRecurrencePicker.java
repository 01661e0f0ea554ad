// Replacement of SublimePicker for this project: only the members the app calls, written from its callers.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

/**
 * Holds the repeat choices reported with a picked date. This replacement has no repeat picker, so
 * picks always report DOES_NOT_REPEAT.
 */
public final class SublimeRecurrencePicker {

    public enum RecurrenceOption {
        DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY
    }

    private SublimeRecurrencePicker() {
    }
}
