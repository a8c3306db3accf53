/*
 * A range slider over the minutes of one day whose track always spans the whole day, with a label
 * showing either one time or a from–to range. The four-argument setBorders is reinterpreted here:
 * its first two values become the allowed band, while the track ends are fixed.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.beans.TimeIntervalData;

public class DoubleSeekBarDayDiapason extends DoubleSeekBarWithLabels {

    /**
     * Track bounds in minutes; 1440 is 24·60.
     */
    private final static int FIRST_MINUTE_AT_DAY = 0;
    private final static int LAST_MINUTE_AT_DAY = 1440;

    public DoubleSeekBarDayDiapason(Context context) {
        super(context);
    }

    public DoubleSeekBarDayDiapason(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleSeekBarDayDiapason(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBorders(long minAllowedValue, long maxAllowedValue, long minDefaultValue, long maxDefaultValue) {
        setBorders(FIRST_MINUTE_AT_DAY, LAST_MINUTE_AT_DAY, minDefaultValue, maxDefaultValue, minAllowedValue, maxAllowedValue);
    }

    @Override
    protected CharSequence getTextFromValues(long minValue, long maxValue) {
        CharSequence ifDepartureTimeFirst = TimeIntervalData.getIntervalFromMinutes(minValue).getHumanFormattedTimeString();
        AwadSpannableStringBuilder spannableStringBuilder = new AwadSpannableStringBuilder(getContext());
        spannableStringBuilder.space();
        if (minValue == maxValue) {
            spannableStringBuilder.append(R.string.text_in).space().setTextSize(R.dimen.text_size_20).append(ifDepartureTimeFirst);
        } else {
            CharSequence ifDepartureTimeSecond = TimeIntervalData.getIntervalFromMinutes(maxValue).getHumanFormattedTimeString();
            spannableStringBuilder.append(R.string.text_from_time).space().setTextSize(R.dimen.text_size_20).append(ifDepartureTimeFirst).space().unset().append(R.string.text_to).space().setTextSize(R.dimen.text_size_20).append(ifDepartureTimeSecond);
        }
        return spannableStringBuilder.build();
    }
}
