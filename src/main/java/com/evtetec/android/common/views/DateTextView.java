/*
 * A read-only date field built on EditTextWithTitle. Tapping it hides the keyboard and opens a
 * DatePickerDialogFragment whose bounds follow the calendarType XML attribute. A chosen date is
 * written as "d MMM yyyy" text, and its epoch millis are kept in mSelectDate. setDate parses the
 * same pattern back, so getDate and setDate round-trip the text. The adult birthday type also
 * needs setCurrentDate, which supplies the flight date for both its bounds and its age check.
 */
package com.evtetec.android.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.DateConverter;

import java.util.Calendar;

@Deprecated
public class DateTextView extends EditTextWithTitle implements DatePickerDialogFragment.OnDateChangeListener, View.OnClickListener {
    public static final String TAG = "DateTextView";
    private static final int CALENDAR_TYPE_BIRTH_DAY = 0;
    private static final int CALENDAR_TYPE_BIRTH_DAY_ADULT = 1;
    private static final int CALENDAR_TYPE_VALIDITY = 2;

    private long mSelectDate;
    private DatePickerDialogFragment mDatePicker;
    private int mCalendarType;
    private Calendar mCurrentDate;

    public DateTextView(Context context) {
        super(context);
    }

    public DateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void init(Context context) {
        super.init(context);
        // The inner field is made unfocusable so that a tap reaches onClick instead of starting
        // text entry.
        mEditText.setClickable(false);
        mEditText.setFocusable(false);
        mEditText.setFocusableInTouchMode(false);
        mEditText.setSelected(false);
        mEditText.setOnClickListener(this);
        mSelectDate = System.currentTimeMillis();
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DateTextView, defStyleAttr, 0);
        try {
            // Defaults to 0, which is the plain birthday type.
            mCalendarType = array.getInteger(R.styleable.DateTextView_calendarType, 0);
        } finally {
            array.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        // The cast requires the hosting Context to be an Activity, and showing the dialog below
        // requires a BaseActivity.
        CommonUtils.hideKeyboard((Activity) getContext());
        if(mCalendarType == CALENDAR_TYPE_BIRTH_DAY) {
            mDatePicker = DatePickerDialogFragment.newPassengerBirthdayInstance(mSelectDate);
        }else if(mCalendarType == CALENDAR_TYPE_VALIDITY){
            mDatePicker = DatePickerDialogFragment.newPassportValidityInstance(mSelectDate);
        }else if(mCalendarType == CALENDAR_TYPE_BIRTH_DAY_ADULT) {
            mDatePicker = DatePickerDialogFragment.newAdultPassengerBirthdayInstance(mSelectDate, mCurrentDate);
        }else {
            mDatePicker = DatePickerDialogFragment.newPassengerBirthdayInstance(mSelectDate);
        }
        mDatePicker.setOnDateChangeListener(this);
        mDatePicker.show(((BaseActivity) getContext()).getFragmentManager(), TAG);
    }

    @Override
    public void onDateChange(DatePicker view, Calendar date, long unix) {
        // An adult passenger must be at least 18 on the current date
        if(mCalendarType == CALENDAR_TYPE_BIRTH_DAY_ADULT && mCurrentDate != null) {
            // A copy is shifted so that mCurrentDate itself does not move back; for a flight on a
            // given day in year Y, any birth date after that day in Y-18 is refused.
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTimeInMillis(mCurrentDate.getTimeInMillis());
            currentDate.add(Calendar.YEAR, -18);
            if(date.after(currentDate)){
                Toast.makeText(getContext(), R.string.message_incorrect_date, Toast.LENGTH_LONG).show();
                mEditText.startAnimShake();
                // When a date is refused, the text and mSelectDate keep their previous values.
                return;
            }
        }
        mEditText.setText(DateConverter.getString(date, "d MMM yyyy"));
        mSelectDate = unix;
    }

    public String getDate() {
        return mEditText.getText().toString().isEmpty() ? null : mEditText.getText().toString();
    }

    public long getUnixDate() {
        return mSelectDate;
    }

    public void setDate(String date) {
        mEditText.setText(date);
        // An empty or null text resets the stored millis to now, so the next picker opens at
        // today.
        mSelectDate = (date == null || date.isEmpty()) ?
                System.currentTimeMillis() :
                DateConverter.getUnix(date, "d MMM yyyy");
    }

    public void setCurrentDate(Calendar currentDate) {
        mCurrentDate = currentDate;
    }

    @Override
    public boolean isEmpty() {
        return mEditText.getText().toString().isEmpty();
    }

    @Override
    public boolean isContentValid() {
        // An empty field shakes and fails validation, and any non-empty text passes.
        if(mEditText.getText().toString().isEmpty()) {
            mEditText.startAnimShake();
            return false;
        }
        return true;
    }

    @Override
    public void startAnimShake() {
        mEditText.startAnimShake();
    }
}
