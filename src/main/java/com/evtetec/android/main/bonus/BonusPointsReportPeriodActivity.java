/*
 * Lets the user pick the date range for a bonus-points report and hands it back to the screen that
 * started this one. The range arrives in the start and end extras, defaulting to the account
 * creation date and now, and survives recreation through the saved-instance bundle. Tapping either
 * date row opens a date picker bounded by the other end of the range. The all-time switch greys
 * out both rows. Apply writes the switch state and both dates into the activity's own intent and
 * returns it with RESULT_OK.
 */
package com.evtetec.android.main.bonus;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeConverters;
import com.evtetec.android.common.views.DatePickerDialogFragment;
import com.evtetec.android.common.views.PseudoToolBar;

import java.util.Calendar;
import java.util.TimeZone;

public class BonusPointsReportPeriodActivity extends LifeCycleActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Callers use this request code to start the screen for a result. The extra keys below serve
     * both as input and as result keys.
     */
    public static final int REQUEST_CODE = 1300;
    public static final String EXTRA_IS_ALL_TIME = "extra_is_all_time";
    public static final String EXTRA_DATE_START = "extra_date_start";
    public static final String EXTRA_DATE_END = "extra_date_end";
    private static final String KEY_SAVE_INSTANCE_STATE_START_DATE = "key_save_instance_state_start_date";
    private static final String KEY_SAVE_INSTANCE_STATE_END_DATE = "key_save_instance_state_end_date";
    private static final String DIALOG_BONUS_POINTS_REPORT_PERIOD = "dialog_bonus_points_report_period";
    /**
     * Range bounds are in epoch milliseconds. Once the user picks them, the start sits on the
     * first millisecond of its day and the end on the last.
     */
    private long mStartDate;
    private long mEndDate;
    private TextView mTextViewDateStart;
    private TextView mTextViewDateEnd;
    private Switch mSwitchAllTime;
    private LinearLayout mContainerStart;
    private LinearLayout mContainerEnd;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        Bundle arguments = getIntent().getExtras();
        // Without extras both dates stay 0 unless they are restored from a saved state.
        if (arguments == null) {
            return;
        }
        mStartDate = arguments.getLong(EXTRA_DATE_START, SessionManager.getDateCreateAccount());
        mEndDate = arguments.getLong(EXTRA_DATE_END, System.currentTimeMillis());
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = (PseudoToolBar) findViewById(R.id.bonus_points_report_period_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);
        toolbar.addStringButton(PseudoToolBar.ToolbarStringButtonType.APPLY, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dates are sent even when all time is on, and the caller decides from
                // EXTRA_IS_ALL_TIME whether to use them. Because the values go onto getIntent, the
                // result also keeps every other extra the screen was started with.
                getIntent().putExtra(EXTRA_IS_ALL_TIME, mSwitchAllTime.isChecked());
                getIntent().putExtra(EXTRA_DATE_START, mStartDate);
                getIntent().putExtra(EXTRA_DATE_END, mEndDate);
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mTextViewDateStart = (TextView) findViewById(R.id.bonus_points_report_period_ac_text_date_start);
        mTextViewDateEnd = (TextView) findViewById(R.id.bonus_points_report_period_ac_text_date_end);
        mContainerStart = (LinearLayout) findViewById(R.id.bonus_points_report_period_ac_container_start);
        mContainerStart.setOnClickListener(this);
        mContainerEnd = (LinearLayout) findViewById(R.id.bonus_points_report_period_ac_container_end);
        mContainerEnd.setOnClickListener(this);
        mSwitchAllTime = (Switch) findViewById(R.id.bonus_points_report_period_ac_switch_all_time);
        mSwitchAllTime.setOnCheckedChangeListener(this);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // This reads views found in onInitView, so it must run after that method. Dates are shown
        // in the device's default time zone.
        mTextViewDateStart.setText(TimeConverters.getStringFromUnixByPatternWithTimeZone(mStartDate, "d MMMM yyyy", TimeZone.getDefault()));
        mTextViewDateEnd.setText(TimeConverters.getStringFromUnixByPatternWithTimeZone(mEndDate, "d MMMM yyyy", TimeZone.getDefault()));
        // The switch defaults to on when the caller passed no choice. When the state actually
        // changes, setChecked calls onCheckedChanged, which sets whether the date rows are
        // enabled.
        mSwitchAllTime.setChecked(getIntent().getBooleanExtra(EXTRA_IS_ALL_TIME, true));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the dates are saved here; the switch state is read again from the intent extra.
        outState.putLong(KEY_SAVE_INSTANCE_STATE_START_DATE, mStartDate);
        outState.putLong(KEY_SAVE_INSTANCE_STATE_END_DATE, mEndDate);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        mStartDate = savedInstanceState.getLong(KEY_SAVE_INSTANCE_STATE_START_DATE);
        mEndDate = savedInstanceState.getLong(KEY_SAVE_INSTANCE_STATE_END_DATE);
    }

    @Override
    public void onClick(final View v) {
        Calendar currentCalendar;
        Calendar minCalendar;
        Calendar maxCalendar;
        // The start can range from account creation to the current end, and the end from the
        // current start to now, so the picker cannot produce an inverted range. For any other view
        // id the picker opens on the current moment with the current moment as both bounds.
        currentCalendar = Calendar.getInstance();
        minCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();
        if (v.getId() == R.id.bonus_points_report_period_ac_container_start) {
            currentCalendar.setTimeInMillis(mStartDate);
            minCalendar = Calendar.getInstance();
            minCalendar.setTimeInMillis(SessionManager.getDateCreateAccount());
            maxCalendar = Calendar.getInstance();
            maxCalendar.setTimeInMillis(mEndDate);
        } else if (v.getId() == R.id.bonus_points_report_period_ac_container_end) {
            currentCalendar.setTimeInMillis(mEndDate);
            minCalendar = Calendar.getInstance();
            minCalendar.setTimeInMillis(mStartDate);
            // A fresh Calendar holds the current moment, so the end cannot be later than now.
            maxCalendar = Calendar.getInstance();
        }

        DatePickerDialogFragment pickerFragment = DatePickerDialogFragment.newInstance(currentCalendar, minCalendar, maxCalendar);
        pickerFragment.setOnDateChangeListener(new DatePickerDialogFragment.OnDateChangeListener() {
            @Override
            public void onDateChange(DatePicker datePicker, Calendar date, long timeInMillis) {
                // The picked day is widened to whole days in the default time zone: the start
                // moves to 00:00:00.000 and the end to 23:59:59.999. This way, choosing the same
                // day for both bounds covers that entire day.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date.getTimeInMillis());
                // The captured clicked view tells the callback which bound it is updating.
                if (v.getId() == R.id.bonus_points_report_period_ac_container_start) {
                    calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                    calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                    calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                    calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
                    mStartDate = calendar.getTimeInMillis();
                    mTextViewDateStart.setText(TimeConverters.getStringFromUnixByPatternWithTimeZone(mStartDate, "d MMMM yyyy", TimeZone.getDefault()));
                } else if (v.getId() == R.id.bonus_points_report_period_ac_container_end) {
                    calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                    calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
                    calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
                    calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));
                    mEndDate = calendar.getTimeInMillis();
                    mTextViewDateEnd.setText(TimeConverters.getStringFromUnixByPatternWithTimeZone(mEndDate, "d MMMM yyyy", TimeZone.getDefault()));
                }
            }
        });
        pickerFragment.show(getFragmentManager(), DIALOG_BONUS_POINTS_REPORT_PERIOD);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bonus_points_report_period_ac;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With all time on, both date rows and their texts are disabled so the range cannot be
        // edited, but the stored dates are kept.
        mContainerStart.setEnabled(!isChecked);
        mTextViewDateStart.setEnabled(!isChecked);
        mContainerEnd.setEnabled(!isChecked);
        mTextViewDateEnd.setEnabled(!isChecked);
    }
}
