/*
 * A horizontal date stepper built from an inflated layout: two arrow images move a Calendar by one
 * day, the date text opens DatePickerDialogFragment, and a second text shows how many days the
 * chosen date lies after a start date. setCounterValues must be called before any click or
 * updateView, since each of them reads the four calendars it stores. Every change either mutates
 * or replaces mCurrentCalendar, then calls updateView to refresh the arrows and texts, and then
 * reports the new calendar to the optional OnChangeDateListener.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.TimeConverters;

import java.util.Calendar;

@Deprecated
public class DatePickerBlueArrowsOld extends LinearLayout {
    /**
     * Held by reference from setCounterValues, so arrow clicks change the caller's Calendar object
     * as well; a date picked in the dialog replaces the reference instead.
     */
    private Calendar mCurrentCalendar;
    private Calendar mMinCalendar;
    private Calendar mMaxCalendar;
    private Calendar mStartDateCalendar;
    private ImageView mLeftArrow;
    private ImageView mRightArrow;
    private TextView mTextDate;
    private OnChangeDateListener mListener;
    private TextView mTextDaysCount;

    public DatePickerBlueArrowsOld(Context context) {
        super(context);
        init(context);
    }

    public DatePickerBlueArrowsOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatePickerBlueArrowsOld(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void updateView() {
        // The arrows are enabled only while the current date lies strictly inside the bounds, so
        // the left arrow is disabled when current equals min.
        mLeftArrow.setEnabled(isLeftArrowEnabled());
        mRightArrow.setEnabled(isRightArrowEnabled());
        mTextDate.setText(getDateTextToShow());
        // Days from the start date, counting the start day itself
        long currentLocalMillis = mCurrentCalendar.getTimeInMillis() + mCurrentCalendar.get(Calendar.ZONE_OFFSET) + mCurrentCalendar.get(Calendar.DST_OFFSET);
        long startLocalMillis = mStartDateCalendar.getTimeInMillis() + mStartDateCalendar.get(Calendar.ZONE_OFFSET) + mStartDateCalendar.get(Calendar.DST_OFFSET);
        // Local millis are floored to whole days, so the time of day matters: a start at 10:00 and
        // a current date two days later at 09:00 differ by 47 hours, giving 1 + 1 = 2.
        int daysCount = (int) ((currentLocalMillis - startLocalMillis) / TimeConverters.MILLISECONDS_IN_DAY) + 1;
        // getPlural picks one of the three plural string resources from the count, and the number
        // is put in front of it.
        mTextDaysCount.setText(String.valueOf(daysCount) + " " + getContext().getString(CommonUtils.getPlural(daysCount,
                R.string.text_days_count_1,
                R.string.text_days_count_2,
                R.string.text_days_count_5)));
    }

    public void setCounterValues(Calendar current, Calendar min, Calendar max, Calendar start) {
        mCurrentCalendar = current;
        mMinCalendar = min;
        mMaxCalendar = max;
        mStartDateCalendar = start;

        updateView();
    }

    private String getDateTextToShow() {
        return getContext().getString(R.string.text_up_to) + " " + TimeConverters.getStringFromCalendarByFormat(mCurrentCalendar, TimeConverters.Type.d_MMMM.getFormat());
    }

    private boolean isLeftArrowEnabled() {
        return mMinCalendar.before(mCurrentCalendar);
    }

    private boolean isRightArrowEnabled() {
        return mCurrentCalendar.before(mMaxCalendar);
    }

    private void init(Context context) {
        inflate(context, R.layout.date_picker_with_arrows_view, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mLeftArrow = (ImageView) findViewById(R.id.date_picker_with_arrows_view_text_date_img_arrow_left);
        mRightArrow = (ImageView) findViewById(R.id.date_picker_with_arrows_view_text_date_img_arrow_right);
        mTextDate = (TextView) findViewById(R.id.date_picker_with_arrows_view_text_date);
        mTextDaysCount = (TextView) findViewById(R.id.date_picker_with_arrows_view_text_days_count);

        mLeftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // add rolls the month and year as needed, so stepping back from the first of a
                // month lands on the previous month's last day.
                mCurrentCalendar.add(Calendar.DAY_OF_YEAR, -1);
                updateView();
                if (mListener != null) {
                    mListener.onChangeDate(mCurrentCalendar);
                }
            }
        });
        mRightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentCalendar.add(Calendar.DAY_OF_YEAR, 1);
                updateView();
                if (mListener != null) {
                    mListener.onChangeDate(mCurrentCalendar);
                }
            }
        });
        mTextDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current calendar and both bounds, so the picker is limited
                // to the same range the arrows respect.
                DatePickerDialogFragment datePicker = DatePickerDialogFragment.newInstance(mCurrentCalendar, mMinCalendar, mMaxCalendar);
                datePicker.setOnDateChangeListener(new DatePickerDialogFragment.OnDateChangeListener() {
                    @Override
                    public void onDateChange(DatePicker view, Calendar date, long unix) {
                        mCurrentCalendar = date;
                        updateView();
                        if (mListener != null) {
                            mListener.onChangeDate(mCurrentCalendar);
                        }
                    }
                });
                // The cast requires the hosting Context to be a BaseActivity.
                datePicker.show(((BaseActivity) getContext()).getFragmentManager(), "DatePicker");
            }
        });

        // In the layout editor all four calendars are the same instance, so both arrows show as
        // disabled and the counter reads 1.
        if (isInEditMode()) {
            Calendar calendar = DateConverter.getCalendar();
            setCounterValues(calendar, calendar, calendar, calendar);
        }
    }

    public void setOnChangeDateListener(OnChangeDateListener listener) {
        mListener = listener;
    }

    public interface OnChangeDateListener {
        void onChangeDate(Calendar date);
    }
}
