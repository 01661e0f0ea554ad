// Replacement of SublimePicker for this project: only the members the app calls, written from its callers.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/**
 * A picked date range; start and end are the same day when a single date was picked.
 */
public class SelectedDate {

    private final Calendar mStartDate;
    private final Calendar mEndDate;

    public SelectedDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public Calendar getStartDate() {
        return mStartDate;
    }

    public Calendar getEndDate() {
        return mEndDate;
    }
}
