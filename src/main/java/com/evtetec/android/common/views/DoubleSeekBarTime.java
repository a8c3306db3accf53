/*
 * A duration range slider in the default linear mode, with a label that shows values in minutes as
 * day, hour and minute strings. Only the label text differs from the base labelled slider.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.beans.TimeIntervalData;

public class DoubleSeekBarTime extends DoubleSeekBarWithLabels {
    public DoubleSeekBarTime(Context context) {
        super(context);
    }

    public DoubleSeekBarTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleSeekBarTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected CharSequence getTextFromValues(long minValue, long maxValue) {
        CharSequence ifFlightTimeFirst = TimeIntervalData.getIntervalFromMinutes(minValue).getHumanFormattedDaysHoursMinutesString(getContext());
        AwadSpannableStringBuilder spannableStringBuilder = new AwadSpannableStringBuilder(getContext());
        spannableStringBuilder.space();
        if (minValue == maxValue) {
            spannableStringBuilder.setTextSize(R.dimen.text_size_16).append(ifFlightTimeFirst);
        } else {
            CharSequence ifFlightTimeSecond = TimeIntervalData.getIntervalFromMinutes(maxValue).getHumanFormattedDaysHoursMinutesString(getContext());
            spannableStringBuilder.append(R.string.text_from_price);
            spannableStringBuilder.space().setTextSize(R.dimen.text_size_16).append(ifFlightTimeFirst).space().unset().append(R.string.text_to).space().setTextSize(R.dimen.text_size_16).append(ifFlightTimeSecond);

        }
        return spannableStringBuilder.build();
    }
}
