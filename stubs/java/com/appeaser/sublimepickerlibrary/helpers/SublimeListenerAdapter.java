// Replacement of SublimePicker for this project: only the members the app calls, written from its callers.
package com.appeaser.sublimepickerlibrary.helpers;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

/**
 * Receives the result of a SublimePicker: the picked dates, or a cancel.
 */
public abstract class SublimeListenerAdapter {

    public abstract void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate,
            int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
            String recurrenceRule);

    public abstract void onCancelled();
}
