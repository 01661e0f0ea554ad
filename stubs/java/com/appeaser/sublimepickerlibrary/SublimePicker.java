// Replacement of SublimePicker for this project: only the members the app calls, written from its callers.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * A date (or date range) picker: a start and, for ranges, an end date picker, a line showing the
 * picked range, and Cancel / OK buttons that report to the listener.
 */
public class SublimePicker extends LinearLayout {

    private final TextView mRangeText;
    private final LinearLayout mPickers;
    private DatePicker mStartPicker;
    private DatePicker mEndPicker;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private SublimeListenerAdapter mListener;

    public SublimePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding / 2);

        mRangeText = new TextView(context);
        mRangeText.setTextSize(18);
        mRangeText.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mRangeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(context);
        mPickers = new LinearLayout(context);
        mPickers.setOrientation(VERTICAL);
        mPickers.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(mPickers, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancelled();
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> onOk());
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the pickers for the options and opens them on the options' dates (today when unset).
     */
    public void initializePicker(SublimeOptions options, SublimeListenerAdapter listener) {
        // Unlike SublimePicker, which can also show time and recurrence pickers, this stub builds
        // date pickers only and throws when the options do not activate the date picker.
        if (!options.isDatePickerActive()) {
            throw new IllegalArgumentException("Only the date picker is available");
        }
        mListener = listener;
        mStartDate = options.getStartDate() != null
                ? (Calendar) options.getStartDate().clone() : Calendar.getInstance();
        mEndDate = options.canPickDateRange() && options.getEndDate() != null
                ? (Calendar) options.getEndDate().clone() : (Calendar) mStartDate.clone();

        mPickers.removeAllViews();
        mStartPicker = createPicker(mStartDate);
        mEndPicker = options.canPickDateRange() ? createPicker(mEndDate) : null;
        showRange();
    }

    private DatePicker createPicker(final Calendar date) {
        // no default style: the compact spinner mode instead of the theme's full calendar
        DatePicker picker = new DatePicker(getContext(), null, 0);
        picker.setCalendarViewShown(false);
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                (view, year, monthOfYear, dayOfMonth) -> {
                    date.set(year, monthOfYear, dayOfMonth);
                    showRange();
                });
        mPickers.addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return picker;
    }

    private void showRange() {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String start = format.format(mStartDate.getTime());
        mRangeText.setText(mEndPicker == null ? start : start + " \u2014 " + format.format(mEndDate.getTime()));
    }

    /**
     * Reports the picked dates, swapped if the end was set before the start.
     */
    private void onOk() {
        if (mListener == null || mStartPicker == null) {
            return;
        }
        Calendar start = (Calendar) mStartDate.clone();
        Calendar end = mEndPicker != null ? (Calendar) mEndDate.clone() : (Calendar) mStartDate.clone();
        if (start.after(end)) {
            Calendar earlier = end;
            end = start;
            start = earlier;
        }
        // With no time or recurrence picker here, the hour and minute come from the start calendar
        // (the current time of day when the options gave no start date), and the recurrence is
        // always DOES_NOT_REPEAT with a null rule. In the library, these values come from its time
        // and recurrence pickers.
        mListener.onDateTimeRecurrenceSet(this, new SelectedDate(start, end),
                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE),
                SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
