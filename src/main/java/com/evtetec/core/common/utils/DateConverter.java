package com.evtetec.core.common.utils;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every conversion here works in GMT+0 unless a Calendar supplies its own zone, and parse or
 * format failures return 0 or "" instead of throwing.
 */
@Deprecated
public final class DateConverter {

    public final static TimeZone ZERO_TIMEZONE = TimeZone.getTimeZone("GMT+0");

    public static String PATTERN_DAY_MONTH_DAY_OF_WEEK = "d LLL, ccc";
    /**
     * Stays null until init() is called, and init() captures the default locale current at that
     * moment.
     */
    public static DateFormat HUMAN_DATE_FORMAT_MEDIUM;
    public static DateFormat HUMAN_DATE_FORMAT_LONG;

    public static final int INFANT_MIN_DAY = 15;
    public static final int ADULT_FULL_AGE = 18;
    public static final int MAX_AGE = 110;

    public static final int MILLISECOND_IN_SECOND = 1000;
    public static final int SECONDS_IN_MINUTE = 60;
    /**
     * 60 * 1000 = 60000 ms.
     */
    public static final int MILLISECONDS_IN_MINUTE = SECONDS_IN_MINUTE * MILLISECOND_IN_SECOND;
    public static final int MINUTES_IN_HOUR = 60;
    public static final int MILLISECONDS_IN_HOUR = MINUTES_IN_HOUR * MILLISECONDS_IN_MINUTE;
    public static final int HOURS_IN_DAY = 24;
    /**
     * 24 * 3600000 = 86400000 ms, which still fits in an int.
     */
    public static final int MILLISECONDS_IN_DAY = HOURS_IN_DAY * MILLISECONDS_IN_HOUR;

    @Deprecated
    public static final String PATTERN_DATE_YYYYMMDDTHHMMSS = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String PATTERN_DATE_YYYYMMDDTHHMMSSZZZ = "yyyy-MM-dd'T'HH:mm:ssZZZ";
    public static final String PATTERN_DATE_YYYYMMDDTHHMM = "yyyy-MM-dd'T'HH:mm";

    public static final String PATTERN_DATE_DDMMYYYY = "dd.MM.yyyy";
    public static final String PATTERN_DATE_HHMM = "HH:mm";
    public static final String PATTERN_DATE_D_MMM = "d MMM";
    public static final String PATTERN_DATE_D_MMM_YYYY = "d MMM yyyy";
    public static final String PATTERN_DATE_YYYYMMDD = "yyyy-MM-dd";
    public static final String PATTERN_DATE_DD_MM_YYYY = "dd-MM-yyyy";
    public static final String PATTERN_DATE_MMYY = "MM/yy";
    public static final String PATTERN_DATE_HHMMSS = "HH:mm:ss";
    public static final String PATTERN_DATE_LLLLYYYY = "LLLL yyyy";

    /**
     * Call this again after a locale change so the human-readable formats use the new locale.
     */
    public static void init() {
        HUMAN_DATE_FORMAT_MEDIUM = DateFormat.getDateInstance(DateFormat.MEDIUM);
        HUMAN_DATE_FORMAT_LONG = DateFormat.getDateInstance(DateFormat.LONG);
    }

    @NonNull
    public static String getString(@NonNull String date, @NonNull String inputPattern, @NonNull String outputPattern) {
        // An unparsable date becomes unix 0, so the result is the epoch formatted in GMT+0, e.g.
        // "1970-01-01" for "yyyy-MM-dd", not an empty string.
        return getString(getUnix(date, inputPattern), outputPattern);
    }

    //********************************************* Начало блока получение календаря

    /**
     * Возьвращает календарь с настройками: ZERO_TIMEZONE, Пн - первый день недели
     */
    @NonNull
    public static Calendar getCalendar() {
        // The zone is fixed to GMT+0, so day and hour fields are GMT+0 values even though names
        // still follow the device locale.
        Calendar calendar = Calendar.getInstance(ZERO_TIMEZONE, Locale.getDefault());
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        return calendar;
    }

    @NonNull
    public static Calendar getCalendar(long unix) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(unix);
        return calendar;
    }

    /**
     * Возвращает календарь со смещением времени
     * @param unix - исходное время
     * @param datePart - часть смещения, описание см. @link{@link Calendar#add(int, int)}
     * @param offset - сколько единиц измерения добавить или вычесть
     * @return новый Calendar с указанным смещением
     */
    @NonNull
    public static Calendar getCalendarWithFieldOffset(long unix, int datePart, int offset) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(unix);
        // Calendar.add carries into larger fields and clamps the day: Jan 31 plus 1 MONTH gives
        // Feb 28 or 29.
        calendar.add(datePart, offset);
        return calendar;
    }

    /**
     *
     * Получение календаря с обнулённым временем из DatePickers. Время будет 00:00:00.000.
     *
     * @param year - год
     * @param monthOfYear - месяц (начинается с 0 т.к. {@link Calendar#MONTH})
     * @param dayOfMonth - день (начинается с 1)
     * @return новый Calendar с началом суток выбранной даты.
     */
    @NonNull
    public static Calendar getCalendarFromDatePickers(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = getCalendar();
        // This six-argument set() leaves MILLISECOND at the current time's value, which is why the
        // next line clears it. The result is midnight GMT+0, and monthOfYear 11 means December.
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        return calendar;
    }

    /**
     * Возвращает текущее время с обнулённым временем.
     */
    @NonNull
    public static Calendar getCalendarCurrentWithTimeMidnight() {
        Calendar calendar = getCalendar();
        // This is midnight of the current GMT+0 day, not the local day. At 01:00 in UTC+3 it is
        // still 22:00 of the previous day in GMT+0, so that earlier date is returned.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        return calendar;
    }

    //********************************************* Конец блока получение календаря

    /**
     * Преобразует форматированную строку с датой, в unix время
     *
     * @param date    - строка с датой
     * @param pattern - описание формата даты из строки
     * @return Время в виде long, иначе 0
     */
    public static long getUnix(@NonNull String date, @NonNull String pattern) {
        // A result of 0 cannot be told apart from an input that really is the epoch.
        long result = 0;
        try {
            result = getUnixWithTimeZone(date, pattern, ZERO_TIMEZONE);
        } catch (Exception ignore) {
        }
        return result;
    }

    public static long getUnixWithTimeZone(@NonNull String date, @NonNull String pattern, @NonNull TimeZone timeZone) {
        long result = 0;
        try {
            // Month and day names in the input must match the device locale. By default parsing is
            // lenient, and parse(String) may stop before the end of the text.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setTimeZone(timeZone);
            // parse throws ParseException on text it cannot read, and that case ends up returning
            // 0.
            Date dateFromString = sdf.parse(date);
            result = dateFromString.getTime();
        } catch (Exception ignore) {
        }
        return result;
    }

    @NonNull
    public static String getString(long unix, @NonNull String pattern) {
        String result = "";
        try {
            result = getStringWithTimeZone(unix, pattern, ZERO_TIMEZONE);
        } catch (Exception ignore) {
        }
        return result;
    }

    @NonNull
    public static String getString(long unix, @NonNull DateFormat dateFormat) {
        String result = "";
        try {
            result = getStringWithTimeZone(unix, dateFormat, ZERO_TIMEZONE);
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Возвращает строку даты согласно указанному {@link Calendar}. Сам {@link Calendar} определяет
     * таймзону, исключая приведения к {@link #ZERO_TIMEZONE}
     */
    @NonNull
    public static String getString(@NonNull Calendar calendar, @NonNull DateFormat dateFormat) {
        String result = "";
        try {
            // The calendar's own zone is used here, with no conversion to GMT+0.
            result = getStringWithTimeZone(calendar.getTimeInMillis(), dateFormat, calendar.getTimeZone());
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Возвращает строку даты согласно указанному {@link Calendar}. Сам {@link Calendar} определяет
     * таймзону, исключая приведения к {@link #ZERO_TIMEZONE}
     */
    @NonNull
    public static String getString(@NonNull Calendar calendar, @NonNull String pattern) {
        String result = "";
        try {
            result = getStringWithTimeZone(calendar.getTimeInMillis(), pattern, calendar.getTimeZone());
        } catch (Exception ignore) {
        }
        return result;
    }

    @NonNull
    private static String getStringWithTimeZone(long unix, @NonNull String pattern, @NonNull TimeZone timeZone) {
        String result = "";
        final Locale locale = Locale.getDefault();
        try {
            // Only a Russian default locale keeps localized names. Every other language formats
            // with US symbols, so "d MMM" gives "5 Mar".
            if ("ru".equals(locale.getLanguage())) {
                result = getStringWithTimeZone(unix, new SimpleDateFormat(pattern, Locale.getDefault()), timeZone);
            } else {
                result = getStringWithTimeZone(unix, new SimpleDateFormat(pattern, Locale.US), timeZone);
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    @NonNull
    private static String getStringWithTimeZone(long unix, @NonNull DateFormat dateFormat, @NonNull TimeZone timeZone) {
        String result = "";
        try {
            // This mutates the caller's DateFormat, so a shared instance such as
            // HUMAN_DATE_FORMAT_MEDIUM keeps this zone after the call.
            dateFormat.setTimeZone(timeZone);
            // DateFormat.format(Object) accepts the boxed long as epoch milliseconds.
            result = dateFormat.format(unix);
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Возращает из {@link Calendar} количество минут, прошёдшие с начала суток
     */
    @Deprecated
    public static int getMinutesOfCurrentDayFromCalendar(@NonNull Calendar calendar) {
        // Seconds are dropped, e.g. 13:45 gives 13 * 60 + 45 = 825, within the range 0..1439.
        return calendar.get(Calendar.HOUR_OF_DAY) * MINUTES_IN_HOUR + calendar.get(Calendar.MINUTE);
    }


}
