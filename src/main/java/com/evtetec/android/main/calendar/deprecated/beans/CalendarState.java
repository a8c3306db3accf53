/*
 * Lists the display states of a calendar cell, and each constant pairs a text color resource, a
 * background resource, and enable and clickable flags. The unchecked and flight states keep a
 * transparent background. The other states use markers for a single selected day, a range start, a
 * range end, the range interior, and the interior at week edges. In every constant, enable and
 * clickable hold opposite values.
 */
package com.evtetec.android.main.calendar.deprecated.beans;

import com.evtetec.android.R;

public enum CalendarState {

    UNCHECKED_ENABLE(R.color.grey, android.R.color.transparent, true, false),
    UNCHECKED_DISABLE(R.color.custom_calendar_text_disable, android.R.color.transparent, false, true),

    CHECKED_ENABLE_FLIGHT(R.color.grey, android.R.color.transparent, true, false),
    CHECKED_DISABLE_FLIGHT(R.color.custom_calendar_text_disable, android.R.color.transparent, false, true),

    CHECKED_ENABLE_ROUND(R.color.white, R.drawable.bg_hotel_calendar_selectet_day, true, false),
    CHECKED_ENABLE_START_SELECTED(R.color.white, R.drawable.bg_hotel_calendar_start_selected_marker, true, false),
    CHECKED_ENABLE_END_SELECTED(R.color.white, R.drawable.bg_hotel_calendar_end_selected_marker, true, false),
    CHECKED_ENABLE_INTERVAL(R.color.grey, R.drawable.bg_hotel_calendar_interval_marker, true, false),
    CHECKED_ENABLE_INTERVAL_END_WEEK(R.color.grey, R.drawable.bg_hotel_calendar_end_week_interval_marker, true, false),
    CHECKED_ENABLE_INTERVAL_START_WEEK(R.color.grey, R.drawable.bg_hotel_calendar_start_week_interval_marker, true, false);

    private final int textColor;
    private final int image;
    private final boolean enable;
    private final boolean clickable;

    CalendarState(int textColor, int image, boolean enable, boolean clickable) {
        this.textColor = textColor;
        this.image = image;
        this.enable = enable;
        this.clickable = clickable;
    }

    /**
     * A past day shows white text in every state but UNCHECKED_DISABLE. For example,
     * CHECKED_ENABLE_INTERVAL with isPast true yields white instead of grey.
     */
    public int getTextColor(boolean isPast) {
        if (isPast && this != UNCHECKED_DISABLE)
            return R.color.white;
        return textColor;
    }

    public int getImage() {
        return image;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isClickable() {
        return clickable;
    }
}
