/*
 * Holds an immutable span of days, hours and minutes, created through an AutoValue builder. The
 * two static factories take an hours-and-minutes string or a total minute count and carry each
 * full 24 hours into days. The result can be shown as unit text or as a clock string; both show a
 * dash when every field is zero. The comparisons and the minute total all go through
 * getFullTimeInMinutes.
 */
package com.evtetec.android.main.beans;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class TimeIntervalData implements Serializable {
    private static final long serialVersionUID = -5923318660365287872L;

    /**
     * AutoValue's build throws if an int property was never set, so every field starts at zero and
     * callers only set the parts they have.
     */
    public static Builder builder() {
        return new AutoValue_TimeIntervalData.Builder()
                .setDays(0)
                .setHours(0)
                .setMinutes(0);
    }

    public abstract int days();

    public abstract int hours();

    public abstract int minutes();

    /**
     * Units whose value is zero are left out, and a separator goes in only when text is already
     * there. Non-breaking spaces keep each number on the same line as its unit. Minutes are padded
     * to two digits, so 1 day, 0 hours and 5 minutes gives 1, the day unit, then 05 and the minute
     * unit.
     */
    public CharSequence getHumanFormattedDaysHoursMinutesString(Context context) {
        if (days() == 0 && hours() == 0 && minutes() == 0)
            return "—";

        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        if (days() > 0)
            builder.appendInt(days()).append(
                    "\u00A0").append(context.getString(
                    R.string.text_days_short));
        if (hours() > 0) {
            if (builder.length() > 0)
                builder.append("\u00A0");
            builder.appendInt(hours()).append(
                    "\u00A0").append(context.getString(
                    R.string.text_hours));
        }
        if (minutes() > 0) {
            if (builder.length() > 0)
                builder.append("\u00A0");
            builder.appendIntWithZero(minutes(), 2).append("\u00A0").append(context.getString(
                    R.string.text_minutes));
        }
        return builder.build();
    }

    /**
     * Days are not shown. For 1 day, 2 hours and 5 minutes this returns "02:05".
     */
    public CharSequence getHumanFormattedTimeString() {
        if (days() == 0 && hours() == 0 && minutes() == 0)
            return "—";

        StringBuilder builder = new StringBuilder();
        if (hours() < 10)
            builder.append("0");
        builder.append(hours()).append(":");
        if (minutes() < 10)
            builder.append("0");
        builder.append(minutes());
        return builder.toString();
    }

    public boolean isBigger(TimeIntervalData interval) {
        return this.getFullTimeInMinutes() > interval.getFullTimeInMinutes();
    }

    public boolean isLower(TimeIntervalData interval) {
        return this.getFullTimeInMinutes() < interval.getFullTimeInMinutes();
    }

    public int getFullTimeInMinutes() {
        // For example, 1 day, 2 hours and 5 minutes gives 60 * (24 + 2) + 5 = 1565.
        return 60 * (days() * 24 + hours()) + minutes();
    }

    /**
     * Any exception, including one from null input, resets both parts to zero. Minutes are stored
     * as parsed and are not carried into hours. Hours of 25 or more become days, so "25:00" gives
     * 1 day and 1 hour.
     */
    public static TimeIntervalData getIntervalFromHoursMinutesString(String hoursMinutes) {
        Integer minutes = 0;
        Integer hours = 0;
        try {
            if (hoursMinutes.contains(":")) {
                String[] arr = hoursMinutes.split(":");
                // An empty hour part, as in ":30", counts as 0 hours.
                hours = arr.length > 0 && arr[0].length() > 0 ? Integer.valueOf(arr[0]) : 0;
                // A one-digit minute part is padded on the right, so "7:5" gives 7 hours and 50
                // minutes.
                minutes = arr.length > 1 && arr[1].length() > 0 ?
                        Integer.valueOf(arr[1].length() > 1 ? arr[1] : arr[1] + "0") : 0;
            }
            else {
                // Without a colon, the last two characters are the minutes: "930" gives 9 hours
                // and 30 minutes. "30" fails on the empty hour part, and the catch then sets the
                // minutes back to 0 as well.
                minutes = Integer.valueOf(hoursMinutes.substring(hoursMinutes.length() - 2));
                hours = Integer.valueOf(hoursMinutes.substring(0, hoursMinutes.length() - 2));
            }
        }
        catch (Exception e) {
            minutes = 0;
            hours = 0;
        }
        Builder builder = builder();
        builder.setMinutes(minutes);
        builder.setHours(hours % 24);
        builder.setDays(hours / 24);
        return builder.build();
    }

    /**
     * hoursLeft holds the leftover minutes. For 1565, hoursLeft is 5 and hoursAll is 26, which
     * gives 1 day, 2 hours and 5 minutes. With negative input, Java's remainder gives negative
     * parts.
     */
    public static TimeIntervalData getIntervalFromMinutes(long minutes) {
        int hoursLeft = (int) (minutes % 60);
        int hoursAll = (int) (minutes / 60);

        Builder builder = builder();
        builder.setMinutes(hoursLeft);
        builder.setHours(hoursAll % 24);
        builder.setDays(hoursAll / 24);
        return builder.build();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setDays(int value);

        public abstract Builder setHours(int value);

        public abstract Builder setMinutes(int value);

        public abstract TimeIntervalData build();
    }
}
