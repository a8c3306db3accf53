/*
 * Converts time text between patterns and formats by parsing it to epoch milliseconds and then
 * formatting those milliseconds again. Every public converter first goes through getUnixByPattern,
 * which parses in GMT+0. It then goes through getStringFromUnixByFormatWithTimeZone, which sets a
 * zone on the DateFormat and formats. A parse failure yields 0 and a format failure yields an
 * empty string. Type pairs a pattern with a DateFormat cached per default locale, and that cached
 * instance is shared, so its time zone is whatever the last call set.
 */
package com.evtetec.core.common.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class TimeConverters {

	public static final String PATTERN_DATE_dd_MM_yyyy = "dd.MM.yyyy";

	public static final int ADULT_FULL_AGE = 18;

	public static final String PATTERN_DATE_yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss";
	public static final String PATTERN_DATE_yyyy_MM_dd_T_HH_mm = "yyyy-MM-dd'T'HH:mm";
	public static final String PATTERN_d_MMMM_yyyy_HH_colon_mm = "d MMMM yyyy HH:mm";
	public static final String PATTERN_d_MMMM_yyyy = "d MMMM yyyy";
	public static final String PATTERN_d_MMMM = "d MMMM";
	public static final String PATTERN_d_MMM_yyyy = "d MMMM yyyy";
	public static final String PATTERN_d_MMM = "d MMM";
	public static final String PATTERN_d_MMMM_comma_CCCC = "d MMMM, cccc";
	public static final String PATTERN_d_MMMM_comma_CC = "d MMMM, cc";
	public static final String PATTERN_d_MMMM_EE = "d MMMM, EE";
	public static final String PATTERN_dd_dot_MM_dot_yyyy = "dd.MM.yyyy";
	public static final String PATTERN_DATE_yyyy_MM_dd_T_HH_mm_ss_ZZZ = "yyyy-MM-dd'T'HH:mm:ssZZZ";
	public static final String PATTERN_DATE_yyyy_MM_dd_T_HH_mm_ss_SSS_ZZZ = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ";


	public static final String PATTERN_DATE_yyyy_dash_MM_dash_dd = "yyyy-MM-dd";

	public static final int LOW_PRIORITY_CACHE_VALID_DAYS = 7;
	public static final int HOURS_IN_DAY = 24;
	public static final int MINUTES_IN_HOUR = 60;
	public static final int SECONDS_IN_MINUTE = 60;
	public static final int MILLISECOND_IN_SECOND = 1000;
	public static final int MILLISECONDS_IN_MINUTE = SECONDS_IN_MINUTE * MILLISECOND_IN_SECOND;
	public static final int MILLISECONDS_IN_HOUR = MINUTES_IN_HOUR * MILLISECONDS_IN_MINUTE;
	// 24 × 3,600,000 = 86,400,000 ms, which still fits in an int.
	public static final int MILLISECONDS_IN_DAY = HOURS_IN_DAY * MILLISECONDS_IN_HOUR;

	private static final TimeZone ZERO_TIMEZONE = TimeZone.getTimeZone("GMT+0");


	// Unlike getStringFromPatternByPattern, the output side uses Type.getFormat, so locale-styled
	// output can differ from the Type's pattern string.
	public static String getStringFromTypeByType(String timeString, Type convertFromType, Type convertToType) {
		long unix = getUnixByPattern(timeString, convertFromType.getPattern());
		return getStringFromUnixByFormat(unix, convertToType.getFormat());
	}

	public static String getStringFromPatternByPattern(String timeString, String convertFromPattern, String convertToPattern) {
		long unix = getUnixByPattern(timeString, convertFromPattern);
		return getStringFromUnixByPattern(unix, convertToPattern);
	}

	public static String getStringFromPatternByType(String timeString, String convertFromPattern, Type convertToType) {
		long unix = getUnixByPattern(timeString, convertFromPattern);
		return getStringFromUnixByFormat(unix, convertToType.getFormat());
	}

	public static String getStringFromPatternByTypeWithTimeZone(String timeString, String convertFromPattern, Type convertToType) {
		long unix = getUnixByPattern(timeString, convertFromPattern);
		// Parsing is in GMT+0 but output uses the default zone, so an input of 10:00 prints as
		// 13:00 where the default zone is GMT+3.
		return getStringFromUnixByFormatWithTimeZone(unix, convertToType.getFormat(), TimeZone.getDefault());
	}


	public static String getStringFromCalendarByFormat(Calendar calendar, DateFormat dateFormat) {
		return getStringFromUnixByFormat(calendar.getTimeInMillis(), dateFormat);
	}


	/**
	 * Parses the string in GMT+0; returns 0 when it can't be parsed.
	 */
	private static long getUnixByPattern(String timeString, String dateConnectionTimePattern) {
		long unix = 0;
		try {
			SimpleDateFormat dateFormatRequest = new SimpleDateFormat(dateConnectionTimePattern, Locale.getDefault());
			dateFormatRequest.setTimeZone(ZERO_TIMEZONE);
			// A failed parse leaves unix at 0, which callers then format as the epoch instant
			// instead of reporting an error.
			unix = dateFormatRequest.parse(timeString).getTime();
		} catch (Exception ignored) {}
		return unix;
	}

	public static String getStringFromUnixByPattern(long unixTime, String dateStringPattern) {
		return getStringFromUnixByPatternWithTimeZone(unixTime, dateStringPattern, ZERO_TIMEZONE);
	}

	public static String getStringFromUnixByPatternWithTimeZone(long unixTime, String dateStringPattern, TimeZone timeZone) {
		String timeString = "";
		try {
			// A new SimpleDateFormat is built on each call, so an invalid pattern throws here and
			// ends up as an empty string.
			SimpleDateFormat dateFormat = new SimpleDateFormat(dateStringPattern, Locale.getDefault());
			timeString = getStringFromUnixByFormatWithTimeZone(unixTime, dateFormat, timeZone);
		} catch (Exception ignored) {}
		return timeString;
	}

	private static String getStringFromUnixByFormat(long unixTime, DateFormat dateFormat) {
		return getStringFromUnixByFormatWithTimeZone(unixTime, dateFormat, ZERO_TIMEZONE);
	}

	private static String getStringFromUnixByFormatWithTimeZone(long unixTime, DateFormat dateFormat, TimeZone timeZone) {
		String timeString = "";
		try {
			// This changes the passed format itself, so when it is a Type's cached instance the
			// zone stays set for later callers.
			dateFormat.setTimeZone(timeZone);
			timeString = dateFormat.format(unixTime);
		} catch (Exception ignored) {}
		return timeString;
	}


	public enum Type {
		yyyy_MM_dd_T_HH_mm_ss(PATTERN_DATE_yyyy_MM_dd_T_HH_mm_ss),

		yyyy_dash_MM_dash_dd(PATTERN_DATE_yyyy_dash_MM_dash_dd),
		d_MMMM_yyyy_HH_colon_mm(PATTERN_d_MMMM_yyyy_HH_colon_mm),
		d_MMM_yyyy(PATTERN_d_MMM_yyyy),
		d_MMMM_comma_CCCC(PATTERN_d_MMMM_comma_CCCC),
		d_MMMM_comma_CC(PATTERN_d_MMMM_comma_CC),
		dd_dot_MM_dot_yyyy(PATTERN_dd_dot_MM_dot_yyyy),
		d_MMM(PATTERN_d_MMM),
		d_MMMM(PATTERN_d_MMMM),
		d_MMMM_EE(PATTERN_d_MMMM_EE);

		private String pattern;
		private DateFormat format;
		private Locale locale;

		Type(String pattern) {
			this.pattern = pattern;
		}

		public String getPattern() {
			return pattern;
		}

		/**
		 * Rebuilds the cached format whenever the default locale changes.
		 */
		public DateFormat getFormat() {
			// Compares Locale references; the first call always builds a format because locale
			// starts as null.
			if (locale != Locale.getDefault()) {
				locale = Locale.getDefault();

				// For this pattern the locale's LONG date plus SHORT time style is used, so the
				// pattern text itself is not applied.
				if (pattern.equals(PATTERN_d_MMMM_yyyy_HH_colon_mm)) {
					format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.LONG, java.text.DateFormat.SHORT, locale);
				} else if (pattern.equals(PATTERN_d_MMMM_yyyy)) {
					format = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, locale);
				} else {
					format = new SimpleDateFormat(pattern, locale);
				}

			}
			return format;
		}
	}

}
