/*
 * Returns a month's display name from the month_list string array, caching the loaded array behind
 * a weak reference.
 */
package com.evtetec.android.common.utils;

import android.content.Context;

import com.evtetec.android.R;

import java.lang.ref.WeakReference;

import org.threeten.bp.LocalDate;

public final class TimeCustomFormatter {

    private static WeakReference<String[]> monthNames;

    public static String getMonthName(Context context, LocalDate date) {
        // The array is loaded again from resources whenever the weak reference has been cleared.
        String[] monthNamesStrings = monthNames != null ? monthNames.get() : null;
        if (monthNamesStrings == null) {
            monthNamesStrings = context.getResources().getStringArray(R.array.month_list);
            monthNames = new WeakReference<>(monthNamesStrings);
        }
        // Month values 1 to 12 map to indexes 0 to 11, so the array needs at least twelve entries.
        return monthNamesStrings[date.getMonthValue() - 1];
    }
}
