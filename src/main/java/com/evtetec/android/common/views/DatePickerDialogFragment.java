/*
 * Wraps the platform DatePickerDialog in a DialogFragment whose start date and optional min and
 * max bounds travel as serialized Calendars in the arguments Bundle. The static factories compute
 * bounds for particular uses and all pass through newInstance. onCreateDialog then reads the
 * arguments back, opens the dialog at the stored date and applies whichever bounds are present.
 * The caller must set an OnDateChangeListener before showing the dialog, because onDateSet reports
 * only to that field and a recreated fragment without one is dismissed.
 */
package com.evtetec.android.common.views;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import com.evtetec.core.common.utils.DateConverter;

import java.util.Calendar;

@Deprecated
public class DatePickerDialogFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
    private static final String ARGUMENTS_CURRENT_TIME = "arguments_current_time";
    private static final String ARGUMENTS_MIN_BOUND = "arguments_min_bound";
    private static final String ARGUMENTS_MAX_BOUND = "arguments_max_bound";
    private OnDateChangeListener mListener;

    public static DatePickerDialogFragment newPassengerBirthdayInstance(long currentDate) {
        Calendar birthDayPassenger = getCalendar();
        birthDayPassenger.setTimeInMillis(currentDate);

        Calendar min = getCalendar();
        min.setTimeInMillis(System.currentTimeMillis());
        // Setting YEAR to its own value minus 110 gives the same moment 110 years back, and the
        // upper bound is 15 days before now.
        min.set(Calendar.YEAR, min.get(Calendar.YEAR) - 110);

        Calendar max = getCalendar();
        max.add(Calendar.DAY_OF_YEAR, -15);

        return newInstance(birthDayPassenger, min, max);
    }

    public static DatePickerDialogFragment newAdultPassengerBirthdayInstance(long currentDate, Calendar dateTicket) {
        // The bounds are measured from the ticket date when one is given and from now otherwise;
        // clone keeps min and max from changing dateTicket itself.
        Calendar dateFlight = dateTicket == null ? getCalendar() : dateTicket;

        Calendar birthDayPassenger = getCalendar();
        birthDayPassenger.setTimeInMillis(currentDate);

        Calendar min = (Calendar) dateFlight.clone();
        min.add(Calendar.YEAR, -110);

        Calendar max = (Calendar) dateFlight.clone();
        // For a flight in year Y, birth dates range from the same day in Y-110 to the same day in
        // Y-18.
        max.add(Calendar.YEAR, -18);

        return newInstance(birthDayPassenger, min, max);
    }

    public static DatePickerDialogFragment newPassportValidityInstance(long currentDate) {
        Calendar birthDayPassenger = getCalendar();
        birthDayPassenger.setTimeInMillis(currentDate);

        Calendar min = getCalendar();
        min.add(Calendar.DAY_OF_YEAR, 1);

        // This sets only a lower bound of tomorrow, and the null max leaves the picker's upper
        // limit unset.
        return newInstance(birthDayPassenger, min, null);
    }

    public static DatePickerDialogFragment newInstance(
            Calendar currentDate, Calendar minDate, Calendar maxDate) {
        Bundle args = new Bundle();

        // A null start date falls back to now, while a null bound is simply not stored, so
        // setMinBound or setMaxBound skips it.
        if(currentDate == null) {
            args.putSerializable(ARGUMENTS_CURRENT_TIME, getCalendar());
        } else {
            args.putSerializable(ARGUMENTS_CURRENT_TIME, currentDate);
        }
        if(minDate != null) {
            args.putSerializable(ARGUMENTS_MIN_BOUND, minDate);
        }
        if(maxDate != null) {
            args.putSerializable(ARGUMENTS_MAX_BOUND, maxDate);
        }

        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static Calendar getCalendar(){
        return Calendar.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker recreated by the system has lost its listener, so it closes instead of
        // dropping the picked date.
        if(savedInstanceState != null && mListener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public DatePickerDialog onCreateDialog(Bundle savedInstanceState) {
        Calendar date;
        if(getArguments() != null && getArguments().containsKey(ARGUMENTS_CURRENT_TIME))
            date = (Calendar)getArguments().getSerializable(ARGUMENTS_CURRENT_TIME);
        else date = getCalendar();

        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the same convention DatePickerDialog takes, so it
        // is passed unchanged.
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        setDateBounds(dialog);
        return dialog;
    }

    private void setDateBounds(DatePickerDialog dialog) {
        setMaxBound(dialog.getDatePicker());
        setMinBound(dialog.getDatePicker());
    }

    private void setMinBound(DatePicker datePicker) {
        if(getArguments() != null && getArguments().containsKey(ARGUMENTS_MIN_BOUND)) {
            // The bound is given to the picker as the epoch millis of the stored Calendar.
            datePicker.setMinDate(((Calendar)getArguments().getSerializable(ARGUMENTS_MIN_BOUND)).getTimeInMillis());
        }
    }

    private void setMaxBound(DatePicker datePicker) {
        if(getArguments() != null && getArguments().containsKey(ARGUMENTS_MAX_BOUND)) {
            datePicker.setMaxDate(((Calendar)getArguments().getSerializable(ARGUMENTS_MAX_BOUND)).getTimeInMillis());
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if(mListener != null) {
            // Only the year, month and day are overwritten, so the other fields keep what
            // DateConverter's calendar held, and unix is that calendar's epoch millis.
            Calendar date = DateConverter.getCalendarCurrentWithTimeMidnight();
            date.set(year, monthOfYear, dayOfMonth);
            long unix = date.getTimeInMillis();
            mListener.onDateChange(view, date, unix);
        }
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        mListener = listener;
    }

    public interface OnDateChangeListener {
        void onDateChange(DatePicker view, Calendar date, long unix);
    }
}
