/*
 * Maps a birth date to an age category as of the date the flights end.
 */
package com.evtetec.core.beans;

import org.threeten.bp.LocalDate;

public enum AgeType {
    Unknown,
    ADT,
    CNN,
    INF;


    public static AgeType getAgeTypeFromBirthDateToFlightsEnd(final LocalDate birthDate, final LocalDate flightsEnd) {
        // A birth date within 14 days of flightsEnd, or more than 110 years before it, gives
        // Unknown. For example, born 2020-06-01 with flights ending 2021-06-10 gives INF.
        if ((birthDate.isAfter(flightsEnd.minusDays(14)) || birthDate.isBefore(flightsEnd.minusYears(110)))) {
            return Unknown;
        } else if (birthDate.isAfter(flightsEnd.minusYears(2))) {
            return INF;
        } else if (birthDate.isAfter(flightsEnd.minusYears(12))) {
            return CNN;
        }
        return ADT;
    }
}
