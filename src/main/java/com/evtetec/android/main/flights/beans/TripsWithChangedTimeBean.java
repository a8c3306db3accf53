/*
 * Describes one flight segment whose schedule changed and renders it as styled text: the route,
 * the carrier with its flight number, and, for departure or arrival, the old time above the new
 * one. TripTime holds the raw date parts, and getTimeChange turns them into LocalDateTime values
 * to compare and format.
 */
package com.evtetec.android.main.flights.beans;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.TimeAkaJava8;

import java.io.Serializable;

import org.threeten.bp.LocalDateTime;

public class TripsWithChangedTimeBean implements Serializable {

    private static final long serialVersionUID = 5646286631560661269L;

    private String StartCityName;
    private String EndCityName;
    private String AirCompany;
    private String FlightNumber;
    private TripTime OldStartTime;
    private TripTime NewStartTime;
    private TripTime OldEndTime;
    private TripTime NewEndTime;

    /**
     * Returns empty text unless both city names are present, so a partial route is never shown.
     */
    public CharSequence getDirection(Context context) {
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        if (StartCityName != null && EndCityName != null) {
            builder.append(StartCityName).space().append("➝").space().append(EndCityName);
        }
        return builder.build();
    }

    /**
     * Joins carrier and flight number with a dash and no spaces. It returns empty text if either
     * is null.
     */
    public CharSequence getPlane(Context context) {
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        if (AirCompany != null && FlightNumber != null) {
            builder.append(AirCompany).append("—").append(FlightNumber);
        }
        return builder.build();
    }

    public CharSequence getDepartureTimeChange(Context context) {
        return getTimeChange(context, true);
    }

    public CharSequence getArrivalTimeChange(Context context) {
        return getTimeChange(context, false);
    }

    /**
     * Reads only the pair of times selected by isDeparture. That pair must be non-null, or
     * toLocalDataTime throws NullPointerException.
     */
    private CharSequence getTimeChange(Context context, boolean isDeparture) {
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);

        LocalDateTime oldTime = isDeparture ? OldStartTime.toLocalDataTime() : OldEndTime.toLocalDataTime();
        LocalDateTime newTime = isDeparture ? NewStartTime.toLocalDataTime() : NewEndTime.toLocalDataTime();

        if (isDeparture) {
            builder.append(R.string.label_avia_trip_departure).nl();
        } else {
            builder.append(R.string.label_avia_trip_arrival).nl();
        }


        // Styling is switched on before the old time and cleared by unsetAll right after it, so
        // only the old-time line is grey and struck through. When both times are equal to the
        // minute, the old time is shown plain.
        if (!oldTime.isEqual(newTime)) {
            builder.setTextColorResource(R.color.grey).setStrikethrough();
        }

        builder.append(TimeAkaJava8.formatToString(oldTime, TimeAkaJava8.CustomLocaleFormat.dd_space_MMM_comma_E_comma_HH_colon_mm));

        builder.unsetAll().nl();

        builder.append(TimeAkaJava8.formatToString(newTime, TimeAkaJava8.CustomLocaleFormat.dd_space_MMM_comma_E_comma_HH_colon_mm));
        return builder.build();
    }

    @SuppressWarnings("WeakerAccess")
    private class TripTime implements Serializable {

        private static final long serialVersionUID = 4998028256033505735L;

        /**
         * Month is passed directly to LocalDateTime, so it must be 1 to 12.
         */
        private int Month;
        private int Minute;
        private int Hour;
        private int Day;
        private int Year;

        /**
         * LocalDateTime.of throws DateTimeException for impossible fields, such as Month 13 or Day
         * 31 in April. The with-chain then overwrites each field on the current time. For example,
         * with now at March 31 and a target of 2024-02-10, withMonth clamps to Feb 29 and
         * withDayOfMonth then gives Feb 10, so the result matches the requested date.
         */
        private LocalDateTime toLocalDataTime() {
            //returned time should not contain seconds or nanos
            LocalDateTime throwAway = LocalDateTime.of(Year, Month, Day, Hour, Minute);
            return LocalDateTime.now()
                    .withYear(Year)
                    .withMonth(Month)
                    .withDayOfMonth(Day)
                    .withHour(Hour)
                    .withMinute(Minute)
                    .withSecond(0)
                    .withNano(0);
        }
    }
}
