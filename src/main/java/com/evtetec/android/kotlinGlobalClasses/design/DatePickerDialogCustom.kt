/*
 * Opens the platform date picker at a start date, limited by minDate and maxDate, and hands the
 * chosen date to a Listener. show() builds the dialog, sets both bounds as epoch millis and only
 * then shows it. The callback forwards year, zero-based month and day unchanged.
 */
package com.evtetec.android.kotlinGlobalClasses.design

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class DatePickerDialogCustom(
    private val context: Context,
    private val currentDate: LocalDate? = null,
    private val minDate: LocalDate,
    private val maxDate: LocalDate
) {

    fun show(listener: Listener) {
        val calendarListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            listener.onDateSelected(year, monthOfYear, dayOfMonth)
        }
        val year = currentDate?.year ?: Calendar.getInstance().get(Calendar.YEAR)
        // DatePickerDialog expects a zero-based month
        val month = currentDate?.month?.value?.minus(1) ?: 10
        val day = currentDate?.dayOfMonth ?: 10
        val customDatePickerDialog = DatePickerDialog(
            context,
            calendarListener,
            year,
            month,
            day,
        )
        customDatePickerDialog.datePicker.minDate = getConvertedDateFromLong(minDate)
        customDatePickerDialog.datePicker.maxDate = getConvertedDateFromLong(maxDate)
        customDatePickerDialog.show()
    }

    /**
     * Midnight in the device time zone as epoch millis, as the picker reads its bounds.
     */
    private fun getConvertedDateFromLong(date: LocalDate): Long {
        val instant = date.atStartOfDay(ZoneId.systemDefault())
        val instantResult = instant.toInstant()
        return (instantResult.toEpochMilli())
    }

    interface Listener {
        /**
         * month arrives zero-based as the dialog reports it, so add 1 before building a LocalDate.
         */
        fun onDateSelected(year: Int, month: Int, day: Int)
    }
}
