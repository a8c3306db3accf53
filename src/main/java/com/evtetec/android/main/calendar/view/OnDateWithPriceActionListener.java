/*
 * Callback through which a chosen date is passed to the listener.
 */
package com.evtetec.android.main.calendar.view;

import org.threeten.bp.LocalDate;

public interface OnDateWithPriceActionListener {
    void onSelectDate(LocalDate date);
}
