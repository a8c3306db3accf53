/*
 * Formats, parses and measures dates with the ThreeTen backport types. Three enums supply
 * formatters through the common CustomFormatType interface. CustomLocaleFormat picks a Russian or
 * English formatter from the app's device language on every call. Format holds fixed patterns, and
 * Parse pairs each formatter with the exact input length that the shared getSubStringToParse
 * helper cuts strings to before parsing. Static helpers move wall times between UTC and the system
 * zone, turn a date into epoch milliseconds, and count days or whole years between dates.
 */
package com.evtetec.android.common.utils;

import com.evtetec.android.App;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.temporal.ChronoUnit;

public final class TimeAkaJava8 {

    private static final String ZONE_UTC = "UTC";

    /**
     * Age limits in whole years, except INFANT_MIN_DAYS, which is in days. Each is meant to be
     * compared with the results of getYearsCountBetweenDates or getDaysCountBetweenDates, but no
     * method here applies them.
     */
    public static final int ADULT_MAX_YEARS = 110;
    public static final int ADULT_MIN_YEARS = 12;

    public static final int CHILD_MIN_YEARS = 2;

    public static final int INFANT_MIN_DAYS = 14;

    public static final int POLICY_HOLDER_MAX_YEARS = 110;
    public static final int POLICY_HOLDER_MIN_YEARS = 18;

    public static final int TRAVEL_INSURANCE_MAX_YEARS = 80;

    public static final int HOURS_IN_DAY = 24;
    public static final int MILLISECOND_IN_SECOND = 1000;
    public static final int MINUTES_IN_HOUR = 60;
    public static final int SECONDS_IN_MINUTE = 60;
    /**
     * 60 * 1000 = 60,000 ms.
     */
    public static final int MILLISECONDS_IN_MINUTE = 60 * MILLISECOND_IN_SECOND;

    /**
     * Lets formatToString and the parse helpers accept any of the three enums alike. getDebugName
     * supplies the constant name used in the parse error message.
     */
    public interface CustomFormatType {
        DateTimeFormatter getFormatter();

        String getDebugName();
    }

    /**
     * Formats that depend on the device language: Russian uses the first pattern, every other language
     * uses the second (English) one.
     */
    public enum CustomLocaleFormat implements CustomFormatType {
        human_format_date_and_time(DateTimeFormatter
                .ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT)),
        human_format_date_and_time_medium(DateTimeFormatter
                .ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)),
        human_format_date_short(DateTimeFormatter
                .ofLocalizedDate(FormatStyle.SHORT)),
        human_format_date_medium(DateTimeFormatter
                .ofLocalizedDate(FormatStyle.MEDIUM)),
        human_format_date_default(DateTimeFormatter
                .ofLocalizedDate(FormatStyle.LONG)),
        human_format_date_with_week(DateTimeFormatter
                .ofLocalizedDate(FormatStyle.FULL)),
        d_space_MMM(DateTimeFormatter.ofPattern("d MMM"), DateTimeFormatter.ofPattern("MMM d")),
        d_space_MMMM(DateTimeFormatter.ofPattern("d MMMM"), DateTimeFormatter.ofPattern("MMMM d")),
        d_space_MMM_comma_H_mm(DateTimeFormatter.ofPattern("d MMM, H:mm"), DateTimeFormatter.ofPattern("MMM d, H:mm")),
        d_space_MMM_comma_E(DateTimeFormatter.ofPattern("d MMM, E"), DateTimeFormatter.ofPattern("MMM d, E")),
        dd_space_MMM_comma_E_comma_HH_colon_mm(DateTimeFormatter.ofPattern("dd MMM, E, HH:mm")),
        dd_space_MMM(DateTimeFormatter.ofPattern("dd MMM")),
        MMM(DateTimeFormatter.ofPattern("MMM")),
        ;

        private DateTimeFormatter formatter_ru, formatter_ua, formatter_en, formatter_de;
        private Locale locale = Locale.getDefault();

        /**
         * Binding each formatter to a fixed locale makes month and weekday names, and the layout
         * of the localized FormatStyle constants, follow Russian or English whatever the device
         * default locale is.
         */
        CustomLocaleFormat(DateTimeFormatter formatterRu, DateTimeFormatter formatterEn) {
            this.formatter_ru = formatterRu.withLocale(new Locale("ru"));
            this.formatter_en = formatterEn.withLocale(Locale.ENGLISH);
        }

        /**
         * Single-pattern constants share one pattern and differ only in locale, so MMM yields a
         * Russian month abbreviation under ru and an English one otherwise.
         */
        CustomLocaleFormat(DateTimeFormatter formatterRuOrEn) {
            this(formatterRuOrEn, formatterRuOrEn);
        }

        @Override
        public DateTimeFormatter getFormatter() {
            // The language is read on each call, so a language change applies at once. Any
            // language other than ru gets the English formatter.
            switch (App.Companion.getInstance().getDeviceData().getLanguage()) {
                case ru:
                    return formatter_ru;
                default:
                    return formatter_en;
            }
        }

        @Override
        public String getDebugName() {
            return this.name();
        }
    }

    /**
     * Formats for receive data by custom enum types. Format will NOT change depends on locale settings. Only pattern matter.
     */
    public enum Format implements CustomFormatType {
        MMMM_d_comma_yyyy_space_HH_colon_mm(DateTimeFormatter.ofPattern("MMMM d, yyyy HH:mm")),
        MMMM_d_comma_yyyy(DateTimeFormatter.ofPattern("MMMM d, yyyy")),
        HH_colon_mm(DateTimeFormatter.ofPattern("HH:mm")),
        dd(DateTimeFormatter.ofPattern("dd")),
        ddMM(DateTimeFormatter.ofPattern("ddMM")),
        yyyy(DateTimeFormatter.ofPattern("yyyy")),
        @Deprecated
        d_space_MMM_space_yyyy(DateTimeFormatter.ofPattern("d MMM yyyy")),
        yyyy_dash_MM_dash_dd(DateTimeFormatter.ofPattern("yyyy-MM-dd")),

        ;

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
            return this.name();
        }
    }

    /***
     * Parse formats; the input is cut to the given number of characters before parsing.
     */
    public enum Parse implements CustomFormatType {
        /**
         * Each count is the exact length of a matching string: 10 for yyyy-MM-dd, 19 for a
         * date-time to the second, and 25 for the same 19 characters plus a six-character offset
         * such as +03:00.
         */
        yyyy_dash_MM_dash_dd(DateTimeFormatter.ISO_LOCAL_DATE, 10),
        /**
         * LocalDateTime without timezone data
         */
        yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss(DateTimeFormatter.ISO_LOCAL_DATE_TIME, 19),
        yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss_plus_offset(DateTimeFormatter.ISO_OFFSET_DATE_TIME, 25),
        yyyy_dd_MM_HH_mm(DateTimeFormatter.ofPattern("yyyyddMMHHmm"), 12),
        dd_dot_MM_dot_YYYY(DateTimeFormatter.ofPattern("dd.MM.yyyy"), 10),
        yyyy_MM_dd(DateTimeFormatter.ofPattern("yyyy-MM-dd"), 10),
        dd_MM_yyyy(DateTimeFormatter.ofPattern("ddMMyyyy"), 8),

        ;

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
            return this.name();
        }

        public int getCharsToParseCount() {
            return charsToParseCount;
        }
    }

    /**
     * The formatter is used exactly as the type returns it. For CustomLocaleFormat, that means the
     * language is chosen at call time.
     */
    public static String formatToString(LocalDateTime localDateTime, CustomFormatType type) {
        final DateTimeFormatter formatter = type.getFormatter();
        return localDateTime.format(formatter);
    }

    public static String formatToString(LocalDate localDate, CustomFormatType type) {
        // A null date yields null rather than an exception.
        if (localDate == null) {
            return null;
        }
        final DateTimeFormatter formatter = type.getFormatter();
        return localDate.format(formatter);
    }

    /**
     * The input is taken as a UTC wall time and shifted to the device zone before formatting.
     */
    public static String formatToStringWithAddingCurrentTimeZone(LocalDateTime localDateTime, CustomFormatType type) {
        final LocalDateTime localDateTimeInCurrentTimeZone = convertToCurrentTimeZone(localDateTime);
        return formatToString(localDateTimeInCurrentTimeZone, type);
    }

    public static String formatToStringWithCustomLocale(LocalDateTime localDateTime, CustomFormatType type, Locale locale) {
        final DateTimeFormatter formatter = type.getFormatter();
        // withLocale returns a new formatter, so the enum's stored formatter is left unchanged.
        // The given locale replaces the language that CustomLocaleFormat would otherwise pick.
        final DateTimeFormatter localizedFormatter = formatter.withLocale(locale);
        return localDateTime.format(localizedFormatter);
    }

    public static LocalDateTime convertToCurrentTimeZone(LocalDateTime localDateTime) {
        // The wall time is read as UTC and shifted to the system zone. For example, 12:00 becomes
        // 15:00 in a UTC+3 zone.
        ZonedDateTime zonedDateTime = localDateTime.atZone(ZoneId.of(ZONE_UTC));
        zonedDateTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
        return zonedDateTime.toLocalDateTime();
    }

    public static LocalDateTime parseToDateTime(String str, Parse parse) {
        // A cut string that does not match the formatter throws the library's parse exception.
        return LocalDateTime.parse(getSubStringToParse(str, parse), parse.getFormatter());
    }

    public static LocalDate parseToDate(String str, Parse parse) {
        return LocalDate.parse(getSubStringToParse(str, parse), parse.getFormatter());
    }

    public static LocalDateTime parseStringWithOffsetToDateTime(String dateTime) {
        final Parse parse = Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss_plus_offset;
        // The time is moved to UTC and the offset is dropped. For example, 10:00+03:00 becomes
        // 07:00.
        final ZonedDateTime zonedDateTime = ZonedDateTime.parse(getSubStringToParse(dateTime, parse), parse.getFormatter());
        final ZonedDateTime dateTimeInUtc = zonedDateTime.withZoneSameInstant(ZoneId.of(ZONE_UTC));
        return dateTimeInUtc.toLocalDateTime();
    }


    private static String getSubStringToParse(String str, Parse parse) {
        // Input of exactly the expected length is used as is, longer input is cut to that length,
        // and shorter input throws.
        if (str.length() == parse.getCharsToParseCount()) {
            return str;
        } else if (str.length() > parse.getCharsToParseCount()) {
            return str.substring(0, parse.getCharsToParseCount());
        } else {
            throw new RuntimeException("Строку " + str + " не получилось распарсить форматом " + parse.getDebugName());
        }
    }

    public static long getMillisecondsForDate(LocalDate localDate) {
        // Midnight of the date in UTC, in seconds times 1000. The result is therefore always a
        // multiple of 1000, and it is negative for dates before 1970.
        return localDate.atTime(0,0,0).atZone(ZoneId.of(ZONE_UTC)).toEpochSecond() * 1000;
    }

    public static long getDaysCountBetweenDates(LocalDate from, LocalDate to) {
        // The result is negative when to is before from.
        return ChronoUnit.DAYS.between(from, to);
    }

    public static long getYearsCountBetweenDates(LocalDate birthday, LocalDate outday) {
        // Only complete years count. A birthday one day short of its anniversary gives one year
        // less.
        return ChronoUnit.YEARS.between(birthday, outday);
    }
}
