package com.evtetec.android.main.beans;

import org.threeten.bp.LocalDate;

public enum AgeType {

    /**
     * Возможно неизвестный тип. Возможно дата рождения не установлено, сервер вернул что-то не то и т.д.
     */
    Unknown,

    /**
     * взрослый
     */
    ADT,

    /**
     * ребенок
     */
    CNN,

    /**
     * младенец
     */
    INF;

    /**
     * Age is judged on the last flight date. A birth date less than 14 days before it, or more
     * than 110 years before it, gives Unknown. A null date throws.
     */
    public static AgeType getAgeTypeFromBirthDateToFlightsEnd(LocalDate birthDate, LocalDate flightsEndDate) {
        if (birthDate.isAfter(flightsEndDate.minusDays(14)) || birthDate.isBefore(flightsEndDate.minusYears(110))) {
            return AgeType.Unknown;
        }

        // если исполнилось менее 2 лет - это младенец
        if (birthDate.isAfter(flightsEndDate.minusYears(2)))
            return AgeType.INF;

        // если исполнилось менее 12 лет - детский билет
        if (birthDate.isAfter(flightsEndDate.minusYears(12)))
            return AgeType.CNN;

        // иначе взрослый
        return AgeType.ADT;
    }

}
