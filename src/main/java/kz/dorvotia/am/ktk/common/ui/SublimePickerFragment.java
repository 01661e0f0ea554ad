/*
 * Uses a SublimePicker as the dialog's only content and passes on its outcome. onCreateView takes
 * the options from the arguments and gives the picker mListener. mListener hands each result to
 * the Callback set with setCallback and then closes the dialog.
 */
package kz.dorvotia.am.ktk.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimeOptions;
import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

/**
 * Dialog hosting a SublimePicker set up from the SublimeOptions argument "SUBLIME_OPTIONS". The
 * result goes to the Callback and closes the dialog.
 */
public class SublimePickerFragment extends DialogFragment {

    /**
     * Mirrors the picker's listener without the picker argument.
     */
    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }

    /**
     * Not kept across recreation: a picker restored after rotation closes without a result.
     */
    private Callback mCallback;

    /**
     * Closes the dialog in both of its outcomes, whether or not a callback is set.
     */
    private final SublimeListenerAdapter mListener = new SublimeListenerAdapter() {
        @Override
        public void onCancelled() {
            if (mCallback != null) {
                mCallback.onCancelled();
            }
            // The callback runs first, while the dialog is still attached.
            dismiss();
        }

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            if (mCallback != null) {
                // The SublimePicker argument is not passed on.
                mCallback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
            }
            dismiss();
        }
    };

    /**
     * Has to be called before the picker reports; with no callback the dialog still closes, and
     * the result is lost.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SublimePicker picker = new SublimePicker(requireContext());
        // Missing arguments and a missing key both give null here.
        SublimeOptions options = getArguments() != null ? getArguments().getParcelable("SUBLIME_OPTIONS") : null;
        // Without options the picker opens as a single-date picker on today.
        picker.initializePicker(options != null ? options : new SublimeOptions(), mListener);
        // The picker itself is the root view, so no layout is inflated.
        return picker;
    }
}
