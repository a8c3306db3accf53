/*
 * Wraps the platform DatePickerDialog so callers work with threeten LocalDate values instead of a
 * year, a zero-based month and a day. A factory stores optional min and max bounds as serializable
 * arguments. onCreateDialog reads them back to choose the opening date and clamp the picker.
 * onDateSet turns the picked parts into a LocalDate for the registered OnDateChangeListener.
 * setCurrentDate only affects the opening date if it is called before onCreateDialog runs.
 */
package com.evtetec.android.common.views;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import com.evtetec.core.common.utils.TimeAkaJava8;

import org.threeten.bp.LocalDate;

public class LocalDatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String EXTRAS_KEY_MIN_DATE = "extras_key_min_date";
    private static final String EXTRAS_KEY_MAX_DATE = "extras_key_max_date";

    private LocalDate selectedDate;

    private OnDateChangeListener listener;


    /**
     * A null bound is left out of the Bundle, so getSerializable later returns null and that side
     * of the picker stays unbounded.
     */
    public static LocalDatePickerDialogFragment newInstance(LocalDate minDate, LocalDate maxDate) {

        Bundle args = new Bundle();

        if (minDate != null) {
            args.putSerializable(EXTRAS_KEY_MIN_DATE, minDate);
        }

        if(maxDate != null) {
            args.putSerializable(EXTRAS_KEY_MAX_DATE, maxDate);
        }

        LocalDatePickerDialogFragment fragment = new LocalDatePickerDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static LocalDatePickerDialogFragment newDocumentIssueInstance(){
        // Issue dates end yesterday at the latest; with no minimum the dialog opens on that
        // maximum.
        return newInstance(null, LocalDate.now().minusDays(1));
    }

    public static LocalDatePickerDialogFragment newDocumentValidityInstance(){
        return newInstance(LocalDate.now().plusDays(1), null);
    }

    public static LocalDatePickerDialogFragment newPassengerBirthdayInstance(){
        return newInstance(LocalDate.now().minusYears(110),
                LocalDate.now().minusDays(14));
    }

    public static LocalDatePickerDialogFragment newPassengerPolicyHolder(){
        // Allows ages from 18 years up to one day short of 110 years; it opens 18 years back,
        // because the maximum wins when the start date is chosen.
        return newInstance(LocalDate.now().minusYears(110).plusDays(1),
                LocalDate.now().minusYears(18));
    }


    @Override
    public DatePickerDialog onCreateDialog(Bundle savedInstanceState) {

        LocalDate minDate = (LocalDate) getArguments().getSerializable(EXTRAS_KEY_MIN_DATE);
        LocalDate maxDate = (LocalDate) getArguments().getSerializable(EXTRAS_KEY_MAX_DATE);
        // Without a date from setCurrentDate the dialog opens on the maximum, else the minimum,
        // else today; e.g. the validity factory has only a minimum, so it opens tomorrow.
        if (selectedDate == null){
            if(maxDate != null){
                selectedDate = maxDate;
            } else if (minDate != null){
                selectedDate = minDate;
            } else {
                selectedDate = LocalDate.now();
            }
        }

        // DatePicker months are zero-based while LocalDate months run 1 to 12, so March (3) is
        // passed as 2.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, selectedDate.getYear(), selectedDate.getMonthValue()-1, selectedDate.getDayOfMonth());
        try {
            if (minDate != null) {
                dialog.getDatePicker().setMinDate(TimeAkaJava8.getMillisecondsForDate(minDate));
            }
            if (maxDate != null) {
                dialog.getDatePicker().setMaxDate(TimeAkaJava8.getMillisecondsForDate(maxDate));
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        return dialog;
    }

    public void setCurrentDate(LocalDate date){
        this.selectedDate = date;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if(listener != null) {
            // Adds one back to the zero-based month, so 11 from the picker becomes December.
            // selectedDate is not updated here, so the caller passes the picked date to
            // setCurrentDate if the next opening should start there.
            listener.onDateChange(LocalDate.of(year, monthOfYear+1, dayOfMonth));
        }
    }

    public void setOnDateChangeListener(OnDateChangeListener listener){
        this.listener = listener;
    }

    public interface OnDateChangeListener{
        void onDateChange(LocalDate date);
    }

}
