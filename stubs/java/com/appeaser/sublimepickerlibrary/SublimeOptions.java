// Replacement of SublimePicker for this project: only the members the app calls, written from its callers.
package com.appeaser.sublimepickerlibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * What the picker shows and which dates it starts on. Passed to the picker's fragment as a
 * Parcelable argument.
 */
public class SublimeOptions implements Parcelable {

    /**
     * This stub offers only the date picker, unlike SublimePicker, whose Picker enum also lists
     * time and recurrence pickers.
     */
    public enum Picker {
        DATE_PICKER
    }

    public static final int ACTIVATE_DATE_PICKER = 0x01;

    private Picker mPickerToShow = Picker.DATE_PICKER;
    private int mDisplayOptions = ACTIVATE_DATE_PICKER;
    private boolean mCanPickDateRange;
    private Calendar mStartDate;
    private Calendar mEndDate;

    public SublimeOptions() {
    }

    protected SublimeOptions(Parcel in) {
        mPickerToShow = Picker.valueOf(in.readString());
        mDisplayOptions = in.readInt();
        mCanPickDateRange = in.readInt() == 1;
        mStartDate = readCalendar(in);
        mEndDate = readCalendar(in);
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        mPickerToShow = picker;
        return this;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        mDisplayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        mCanPickDateRange = canPickDateRange;
        return this;
    }

    /**
     * Dates the picker opens on; either may be null for today.
     */
    public SublimeOptions setDateParams(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    boolean isDatePickerActive() {
        return (mDisplayOptions & ACTIVATE_DATE_PICKER) != 0;
    }

    boolean canPickDateRange() {
        return mCanPickDateRange;
    }

    Calendar getStartDate() {
        return mStartDate;
    }

    Calendar getEndDate() {
        return mEndDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPickerToShow.name());
        dest.writeInt(mDisplayOptions);
        dest.writeInt(mCanPickDateRange ? 1 : 0);
        writeCalendar(dest, mStartDate);
        writeCalendar(dest, mEndDate);
    }

    private static void writeCalendar(Parcel dest, Calendar calendar) {
        dest.writeInt(calendar != null ? 1 : 0);
        if (calendar != null) {
            dest.writeLong(calendar.getTimeInMillis());
            dest.writeString(calendar.getTimeZone().getID());
        }
    }

    private static Calendar readCalendar(Parcel in) {
        if (in.readInt() == 0) {
            return null;
        }
        long millis = in.readLong();
        Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone(in.readString()));
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
