/*
 * Formats and parses dates and times with java.time, using enums that each hold a
 * DateTimeFormatter behind the CustomFormatType interface. Static helpers take a Format,
 * CustomLocaleFormat or Parse constant: formatting reads its formatter directly, and parsing first
 * trims the string to the Parse constant's length in getSubStringToParse. The zone helpers read
 * LocalDateTime as UTC wall-clock time and convert it against the JVM default zone.
 */
package com.evtetec.core.common.utils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import static java.time.format.DateTimeFormatter.ISO_LOCAL_DATE;
import static java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME;
import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static java.time.format.DateTimeFormatter.ofLocalizedDate;
import static java.time.format.DateTimeFormatter.ofLocalizedDateTime;
import static java.time.format.DateTimeFormatter.ofPattern;

public final class TimeConverter {

    public static final int TRAVEL_INSURANCE_MAX_YEARS = 80;
    public static final int POLICY_HOLDER_MIN_YEARS = 18;
    public static final int POLICY_HOLDER_MAX_YEARS = 110;
    /**
     * ADULT_MAX_YEARS equals POLICY_HOLDER_MAX_YEARS, so the two limits move together.
     */
    public static final int ADULT_MAX_YEARS = POLICY_HOLDER_MAX_YEARS;
    public static final int ADULT_MIN_YEARS = 12;
    /**
     * Expressed in days, while the other age limits are in years.
     */
    public static final int INFANT_MIN_DAYS = 14;
    public static final int CHILD_MIN_YEARS = 2;

    public static final int SECONDS_IN_MINUTE = 60;
    public static final int MINUTES_IN_HOUR = 60;
    public static final int HOURS_IN_DAY = 24;
    public static final int MILLISECOND_IN_SECOND = 1000;
    /**
     * Evaluates to 60 * 1000 = 60,000.
     */
    public static final int MILLISECONDS_IN_MINUTE = SECONDS_IN_MINUTE * MILLISECOND_IN_SECOND;
        private static final String ZONE_UTC = "UTC";

    /**
     * Null dates pass through as null; a null format is not handled.
     */
    public static String formatToString(LocalDate date, CustomFormatType format) {
        if (date == null) return null;
        return date.format(format.getFormatter());
    }

    /**
     * Formats the fields as stored, without any zone conversion.
     */
    public static String formatToString(LocalDateTime dateTime, CustomFormatType format) {
        return dateTime.format(format.getFormatter());
    }

    /**
     * Converts from UTC to the default zone before formatting.
     */
    public static String formatToStringWithAddingCurrentTimeZone(LocalDateTime dateTime, CustomFormatType format) {
        return formatToString(convertToCurrentTimeZone(dateTime), format);
    }

    /**
     * withLocale yields a new formatter instance, so the enum's formatter and its bound locale
     * stay as they were.
     */
    public static String formatToStringWithCustomLocale(LocalDateTime dateTime, CustomFormatType format,
                                                        Locale customLocale) {
        return dateTime.format(format.getFormatter().withLocale(customLocale));
    }

    /**
     * Treats the value as UTC and re-expresses the same instant in ZoneId.systemDefault(); on a
     * UTC+3 machine 10:00 becomes 13:00, while on a UTC machine it is unchanged.
     */
    public static LocalDateTime convertToCurrentTimeZone(LocalDateTime dateTime) {
        return dateTime.atZone(ZoneId.of(ZONE_UTC))
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime();
    }

    /**
     * Trimming happens before parsing, so extra trailing characters are ignored; text that still
     * does not match the pattern throws DateTimeParseException.
     */
    public static LocalDateTime parseToDateTime(String dateTimeString, Parse parse) {
        String substringToParse = getSubStringToParse(dateTimeString, parse);
        return LocalDateTime.parse(substringToParse, parse.getFormatter());
    }

    /**
     * Follows the same trimming as parseToDateTime, so a date constant keeps just the leading date
     * of a longer timestamp.
     */
    public static LocalDate parseToDate(String dateTimeString, Parse parse) {
        String substringToParse = getSubStringToParse(dateTimeString, parse);
        return LocalDate.parse(substringToParse, parse.getFormatter());
    }

    /**
     * Keeps the first 25 characters, the length of a seconds-precision timestamp with a ±HH:MM
     * offset, then converts the result to UTC wall-clock time, so 12:00+03:00 becomes 09:00. A
     * shorter string, such as one ending in Z, throws before parsing.
     */
    public static LocalDateTime parseStringWithOffsetToDateTime(String dateTimeString) {
        Parse parse = Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss_plus_offset;
        DateTimeFormatter formatter = parse.getFormatter();
        return ZonedDateTime.parse(getSubStringToParse(dateTimeString, parse), formatter)
                .withZoneSameInstant(ZoneId.of(ZONE_UTC))
                .toLocalDateTime();
    }

    /**
     * Returns the string at exactly the expected length, its prefix when it is longer, and throws
     * a RuntimeException with the input and getDebugName when it is shorter. With yyyy_dd_MM_HH_mm
     * (12), a 16-character input is cut to 12 characters and an 8-character one throws.
     */
    private static String getSubStringToParse(String dateTimeString, Parse parse) {
        if (dateTimeString.length() == parse.getCharsToParseCount()) {
            return dateTimeString;
        } else {
            if (dateTimeString.length() > parse.getCharsToParseCount()) {
                return dateTimeString.substring(0, parse.getCharsToParseCount());
            } else {
                throw new RuntimeException("Строку " + dateTimeString + " не получилось распарсить форматом " + parse.getDebugName());
            }
        }
    }

    /**
     * Counts from UTC midnight of the date, independent of the default zone, and multiplies epoch
     * seconds by 1000; successive days differ by 86,400,000.
     */
    public static long getMillisecondsForDate(LocalDate date) {
        return date.atTime(0, 0, 0)
                .atZone(ZoneId.of(ZONE_UTC))
                .toEpochSecond()
                * MILLISECOND_IN_SECOND;
    }

    /**
     * The count is negative when date2 precedes date1.
     */
    public static long getDaysCountBetweenDates(LocalDate date1, LocalDate date2) {
        return ChronoUnit.DAYS.between(date1, date2);
    }

    /**
     * Only full years count, so a span one day short of a full year gives 0.
     */
    public static long getYearsCountBetweenDates(LocalDate date1, LocalDate date2) {
        return ChronoUnit.YEARS.between(date1, date2);
    }

    /**
     * ofPattern captures the JVM default locale at enum initialisation, so month names here follow
     * that locale, not the app language.
     */
    public enum Format implements CustomFormatType {
        MMMM_d_comma_yyyy_space_HH_colon_mm(ofPattern("MMMM d, yyyy HH:mm")),
        MMMM_d_comma_yyyy(ofPattern("MMMM d, yyyy")),
        HH_colon_mm(ofPattern("HH:mm")),
        dd(ofPattern("dd")),
        ddMM(ofPattern("ddMM")),
        yyyy(ofPattern("yyyy")),
        @Deprecated
        d_space_MMM_space_yyyy(ofPattern("d MMM yyyy")),
        yyyy_dash_MM_dash_dd(ofPattern("yyyy-MM-dd"));


        private DateTimeFormatter formatter;

        Format(DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public DateTimeFormatter getFormatter() {
            return formatter;
        }

        @Override
        public String getDebugName() {
            return name();
        }
    }

    /**
     * Формат, для проброса соответствующей локали выбирается его в соответствии с текущим языком
     */
    public enum CustomLocaleFormat implements CustomFormatType {
        human_format_date_and_time(
            ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT)
        ),
        human_format_date_and_time_medium(
            ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
        ),
        human_format_date_short(
            ofLocalizedDate(FormatStyle.SHORT)
        ),
        human_format_date_medium(
            ofLocalizedDate(FormatStyle.MEDIUM)
        ),
        human_format_date_default(
            ofLocalizedDate(FormatStyle.LONG)
        ),
        human_format_date_with_week(
            ofLocalizedDate(FormatStyle.FULL)
        ),
        d_space_MMM(
            ofPattern("d MMM"),
            ofPattern("MMM d")
        ),
        d_space_MMMM(
            ofPattern("d MMMM"),
            ofPattern("MMMM d")
        ),
        d_space_MMM_comma_H_mm(
            ofPattern("d MMM, H:mm"),
            ofPattern("MMM d, H:mm")
        ),
        d_space_MMM_comma_E(
            ofPattern("d MMM, E"),
            ofPattern("MMM d, E")
        ),
        dd_space_MMM_comma_E_comma_HH_colon_mm(
            ofPattern("dd MMM, E, HH:mm")
        ),
        dd_space_MMM(
            ofPattern("dd MMM")),
        MMM(
            ofPattern("MMM")
        );

        /**
         * Текущая локаль
         */
        private Locale locale = Locale.getDefault();
        private DateTimeFormatter formatter_ru;
        private DateTimeFormatter formatter_en;
        private DateTimeFormatter formatter_ua;
        private DateTimeFormatter formatter_de;

        /**
         * Fixes the Russian and English locales on the two formatters, so localized styles render
         * independently of the JVM default.
         */
        CustomLocaleFormat(DateTimeFormatter formatter_ru, DateTimeFormatter formatter_en) {
            this.formatter_ru = formatter_ru.withLocale(new Locale("ru"));
            this.formatter_en = formatter_en.withLocale(Locale.ENGLISH);
        }

        /**
         * A single pattern serves both languages, differing only in its bound locale.
         */
        CustomLocaleFormat(DateTimeFormatter formatter) {
            this(formatter, formatter);
        }

        @Override
        public DateTimeFormatter getFormatter() {
            // The language is checked on every call: ru gets the Russian formatter, and any other
            // value gets English.
            switch (EnvironmentCore.Companion.getLanguage()) {
                case ru: return formatter_ru;
                default: return formatter_en;
            }
        }

        @Override
        public String getDebugName() {
            return name();
        }
    }

    /**
     * Each constant pairs its formatter with the exact character count it parses. Editing a
     * pattern needs a matching count; for example dd.MM.yyyy is 10 and ddMMyyyy is 8.
     */
    public enum Parse implements CustomFormatType {
        yyyy_dash_MM_dash_dd(ISO_LOCAL_DATE, 10),
        yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss(ISO_LOCAL_DATE_TIME, 19),
        yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss_plus_offset(ISO_OFFSET_DATE_TIME, 25),
        yyyy_dd_MM_HH_mm(ofPattern("yyyyddMMHHmm"), 12),
        dd_dot_MM_dot_YYYY(ofPattern("dd.MM.yyyy"), 10),
        yyyy_MM_dd(ofPattern("yyyy-MM-dd"), 10),
        dd_MM_yyyy(ofPattern("ddMMyyyy"), 8);

        private DateTimeFormatter formatter;
        private int charsToParseCount;

        Parse(DateTimeFormatter formatter, int charsToParseCount) {
            this.formatter = formatter;
            this.charsToParseCount = charsToParseCount;
        }

        @Override
        public DateTimeFormatter getFormatter() {
            return formatter;
        }

        @Override
        public String getDebugName() {
            return name();
        }

        public int getCharsToParseCount() {
            return charsToParseCount;
        }
    }

    /**
     * Shared contract for the three enums; getDebugName supplies the name in the parse error
     * message.
     */
    public interface CustomFormatType {
        DateTimeFormatter getFormatter();
        String getDebugName();
    }
}
