/*
 * Converts time strings between patterns and formats using java.text. Each input is parsed in
 * GMT+0 into epoch milliseconds and then formatted, in GMT+0 unless a method takes a zone. Each
 * Type constant carries a pattern and a DateFormat that is built lazily for the current default
 * locale. Failures never throw: a parse failure gives 0 and a formatting failure gives an empty
 * string.
 */
package com.evtetec.android.common.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeConverters {

    public static final int ADULT_FULL_AGE = 18;
    public static final int MILLISECOND_IN_SECOND = 1000;
    public static final int MINUTES_IN_HOUR = 60;
    public static final int HOURS_IN_DAY = 24;
    public static final int SECONDS_IN_MINUTE = 60;
    /**
     * 60 * 60 * 1000 = 3,600,000.
     */
    public static final int MILLISECONDS_IN_HOUR = MINUTES_IN_HOUR * SECONDS_IN_MINUTE * MILLISECOND_IN_SECOND;
    public static final int MILLISECONDS_IN_MINUTE = SECONDS_IN_MINUTE * MILLISECOND_IN_SECOND;
    /**
     * 24 * 3,600,000 = 86,400,000, which still fits in an int.
     */
    public static final int MILLISECONDS_IN_DAY = HOURS_IN_DAY * MILLISECONDS_IN_HOUR;
    public static final int LOW_PRIORITY_CACHE_VALID_DAYS = 7;

    /**
     * This is the default zone for parsing every input and for all output that is not given a
     * zone.
     */
    private static final TimeZone ZERO_TIMEZONE = TimeZone.getTimeZone("GMT+0");

    public static final String PATTERN_DATE_yyyy_MM_dd_T_HH_mm = "yyyy-MM-dd'T'HH:mm";
    //with milliseconds
    public static final String PATTERN_DATE_yyyy_MM_dd_T_HH_mm_ss_SSS_ZZZ = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ";
    //without milliseconds
    public static final String PATTERN_DATE_yyyy_MM_dd_T_HH_mm_ss_ZZZ = "yyyy-MM-dd'T'HH:mm:ssZZZ";
    public static final String PATTERN_DATE_yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String PATTERN_DATE_yyyy_dash_MM_dash_dd = "yyyy-MM-dd";
    public static final String PATTERN_DATE_dd_MM_yyyy = "dd.MM.yyyy";
    public static final String PATTERN_d_MMMM_yyyy = "d MMMM yyyy";
    public static final String PATTERN_d_MMM_yyyy = "d MMMM yyyy";
    public static final String PATTERN_d_MMMM = "d MMMM";
    public static final String PATTERN_d_MMM = "d MMM";
    //DOW
    public static final String PATTERN_d_MMMM_comma_CC = "d MMMM, cc"; //as number
    public static final String PATTERN_d_MMMM_comma_CCCC = "d MMMM, cccc"; //full name
    public static final String PATTERN_d_MMMM_EE = "d MMMM, EE"; //short
    public static final String PATTERN_d_MMMM_yyyy_HH_colon_mm = "d MMMM yyyy HH:mm";
    public static final String PATTERN_dd_dot_MM_dot_yyyy = "dd.MM.yyyy";

    public enum Type {
        yyyy_MM_dd_T_HH_mm_ss(PATTERN_DATE_yyyy_MM_dd_T_HH_mm_ss),
        yyyy_dash_MM_dash_dd(PATTERN_DATE_yyyy_dash_MM_dash_dd),
        d_MMMM_yyyy_HH_colon_mm(PATTERN_d_MMMM_yyyy_HH_colon_mm),
        d_MMM_yyyy(PATTERN_d_MMMM_yyyy),
        d_MMMM_comma_CCCC(PATTERN_d_MMMM_comma_CCCC),
        d_MMMM_comma_CC(PATTERN_d_MMMM_comma_CC),
        dd_dot_MM_dot_yyyy(PATTERN_dd_dot_MM_dot_yyyy),
        d_MMM(PATTERN_d_MMM),
        d_MMMM(PATTERN_d_MMMM),
        d_MMMM_EE(PATTERN_d_MMMM_EE),
        ;

        private Locale locale;
        private String pattern;
        private DateFormat format;

        Type(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }

        public DateFormat getFormat() {
            // The cached format is rebuilt whenever Locale.getDefault() returns a different object
            // than the one cached, including on the first call, when locale is still null.
            if (locale != Locale.getDefault()) {
                locale = Locale.getDefault();
                // These two patterns are replaced by the platform's localized date-time and date
                // styles for the locale. All other patterns are used literally.
                if (pattern.equals(PATTERN_d_MMMM_yyyy_HH_colon_mm)) {
                    format = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, locale);
                } else if (pattern.equals(PATTERN_d_MMMM_yyyy)) {
                    format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
                } else {
                    format = new SimpleDateFormat(pattern, locale);
                }
            }
            return format;
        }
    }

    public static String getStringFromTypeByType(String timeString, Type fromType, Type toType) {
        // The input is parsed with fromType's raw pattern, not its localized format, and the
        // output uses toType's format.
        return getStringFromUnixByFormat(getUnixByPattern(timeString, fromType.getPattern()), toType.getFormat());
    }

    public static String getStringFromPatternByPattern(String timeString, String fromPattern,
                                                       String toPattern) {
        return getStringFromUnixByPattern(getUnixByPattern(timeString, fromPattern), toPattern);
    }

    public static String getStringFromPatternByType(String timeString, String fromPattern,
                                                    Type type) {
        return getStringFromUnixByFormat(getUnixByPattern(timeString, fromPattern), type.getFormat());
    }

    public static String getStringFromPatternByTypeWithTimeZone(String timeString,
                                                                String fromPattern,
                                                                Type type) {
        // The output uses the device's default zone instead of GMT+0, so a value parsed as 12:00
        // is shown as 15:00 in a UTC+3 zone.
        return getStringFromUnixByFormatWithTimeZone(getUnixByPattern(timeString, fromPattern), type.getFormat(), TimeZone.getDefault());
    }

    public static String getStringFromCalendarByFormat(Calendar calendar, DateFormat dateFormat) {
        return getStringFromUnixByFormat(calendar.getTimeInMillis(), dateFormat);
    }

    private static long getUnixByPattern(String timeString, String fromPattern) {
        long result = 0;
        try {
            // Parsing uses the default locale, so month and weekday names in the input must be in
            // that language.
            final SimpleDateFormat dateTimeInUtcFormat = new SimpleDateFormat(fromPattern, Locale.getDefault());
            dateTimeInUtcFormat.setTimeZone(ZERO_TIMEZONE);
            result = dateTimeInUtcFormat.parse(timeString).getTime();
        } catch (Exception e) {
            //do nothing
        }
        // Any failure, such as text that does not match, leaves 0, which is formatted downstream
        // as the epoch instant.
        return result;
    }

    public static String getStringFromUnixByPattern(long unix, String toPattern) {
        return getStringFromUnixByPatternWithTimeZone(unix, toPattern, ZERO_TIMEZONE);
    }

    public static String getStringFromUnixByPatternWithTimeZone(long unix,
                                                                String toPattern,
                                                                TimeZone timeZone) {
        String result = "";
        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, which is caught here and gives an empty string.
            final SimpleDateFormat format = new SimpleDateFormat(toPattern, Locale.getDefault());
            result = getStringFromUnixByFormatWithTimeZone(unix, format, timeZone);
        } catch (Exception e) {
            //do nothing
        }
        return result;
    }

    private static String getStringFromUnixByFormat(long unix, DateFormat dateFormat) {
        return getStringFromUnixByFormatWithTimeZone(unix, dateFormat, ZERO_TIMEZONE);
    }

    private static String getStringFromUnixByFormatWithTimeZone(long unix, DateFormat dateFormat, TimeZone timeZone) {
        String result = "";
        try {
            // The zone is set on the DateFormat it is given. That changes the shared Type format,
            // so each call sets the zone again before formatting.
            dateFormat.setTimeZone(timeZone);
            result = dateFormat.format(unix);
        } catch (Exception e) {
            //do nothing
        }
        return result;
    }
}
