/*
 * A LocalDate version of the arrow date stepper. The same layout shows an "up to" date, a day
 * counter from a start date, and arrows bounded by a min and a max date. Clicks never change the
 * view's own fields. Each arrow press or dialog choice only hands the proposed date to
 * OnChangeDateListener, so the display changes only after the owner calls setCounterValues with
 * that date, and setCounterValues must run before any click.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.TimeAkaJava8;

import org.threeten.bp.LocalDate;

public class DatePickerByArrows extends LinearLayout {
    private LocalDate currentDate;
    private LocalDate minDate;
    private LocalDate maxDate;
    private LocalDate startDate;
    private ImageView mLeftArrow;
    private ImageView mRightArrow;
    private TextView mTextDate;
    private OnChangeDateListener mListener;
    private TextView mTextDaysCount;

    public DatePickerByArrows(Context context) {
        super(context);
        init(context);
    }

    public DatePickerByArrows(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatePickerByArrows(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void updateView() {
        mLeftArrow.setEnabled(isLeftArrowEnabled());
        mRightArrow.setEnabled(isRightArrowEnabled());
        mTextDate.setText(getDateTextToShow());
        // The day count comes from TimeAkaJava8 and is narrowed to int for the plural choice.
        int daysCount = (int) TimeAkaJava8.getDaysCountBetweenDates(startDate, currentDate);
        mTextDaysCount.setText(String.valueOf(daysCount) + " " + getContext().getString(CommonUtils.getPlural(daysCount,
                R.string.text_days_count_1,
                R.string.text_days_count_2,
                R.string.text_days_count_5)));
    }

    public void setCounterValues(LocalDate currentDate, LocalDate minDate, LocalDate maxDate, LocalDate startDate) {
        this.currentDate = currentDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.startDate = startDate;

        updateView();
    }

    private String getDateTextToShow() {
        return getContext().getString(R.string.text_up_to) +
                " " +
                TimeAkaJava8.formatToString(currentDate, TimeAkaJava8.CustomLocaleFormat.d_space_MMMM);
    }

    private boolean isLeftArrowEnabled() {
        // The comparisons are strict: when currentDate equals minDate the left arrow is disabled,
        // and the same holds for the right arrow at maxDate.
        return minDate.isBefore(currentDate);
    }

    private boolean isRightArrowEnabled() {
        return currentDate.isBefore(maxDate);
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
                if (mListener != null) {
                    // minusDays returns a new LocalDate, so currentDate stays as it was until
                    // setCounterValues is called with the listener's choice.
                    mListener.onChangeDate(currentDate.minusDays(1));
                }
            }
        });
        mRightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChangeDate(currentDate.plusDays(1));
                }
            }
        });
        mTextDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds go in through newInstance and the starting date through a setter, and
                // the picked date is then passed on unchanged.
                LocalDatePickerDialogFragment datePicker = LocalDatePickerDialogFragment.newInstance(minDate, maxDate);
                datePicker.setCurrentDate(currentDate);
                datePicker.setOnDateChangeListener(new LocalDatePickerDialogFragment.OnDateChangeListener() {
                    @Override
                    public void onDateChange(LocalDate date) {
                        if (mListener != null) {
                            mListener.onChangeDate(date);
                        }
                    }
                });
                // The cast requires the hosting Context to be a BaseActivity.
                datePicker.show(((BaseActivity) getContext()).getFragmentManager(), CommonUtils.generateId() + "DatePicker");
            }
        });

        // Preview values for the layout editor put the start ten days ago, the current date ten
        // days ahead and the bounds at +2 and +20 days, so both arrows show as enabled.
        if (isInEditMode()) {
            LocalDate date = LocalDate.now();
            setCounterValues(date.plusDays(10), date.plusDays(2), date.plusDays(20), date.minusDays(10));
        }
    }

    /**
     * Without a listener the arrows and the dialog do nothing visible, because the view never
     * moves its own date.
     */
    public void setOnChangeDateListener(OnChangeDateListener listener) {
        mListener = listener;
    }

    public interface OnChangeDateListener {
        void onChangeDate(LocalDate date);
    }
}
