/*
 * Opens an Android DatePickerDialog limited to minDate through maxDate and passes the picked date
 * to a Listener. It starts on currentDate, or on a fixed day if currentDate is null.
 */
package com.evtetec.core.kotlinGlobalClasses.design

import android.app.DatePickerDialog
import android.content.Context
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.Calendar

class DatePickerDialogCustom(private val context: Context, private val currentDate: LocalDate? = null, private val minDate : LocalDate, private val maxDate : LocalDate ) {

    interface Listener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    fun show(listener: Listener) {
        // The dialog gives a zero-based month, for example 0 for January, and it is passed on
        // unchanged.
        val dateSetListener = DatePickerDialog.OnDateSetListener() { _, year, month, day ->
            listener.onDateSelected(year, month, day)
        }

        val year = currentDate?.year ?: Calendar.getInstance().get(Calendar.YEAR)
        // LocalDate months run from 1 to 12, so a March date becomes 2. With no currentDate, the
        // dialog opens at month index 10, day 10 of the current year.
        val month = if (currentDate != null) currentDate.month.value - 1 else 10
        val day = currentDate?.dayOfMonth ?: 10

        DatePickerDialog(context, dateSetListener, year, month, day).apply {
            // Both bounds are converted to epoch millis at the start of the day, using the
            // device's time zone.
            datePicker.minDate = getConvertedDateFromLong(minDate)
            datePicker.maxDate = getConvertedDateFromLong(maxDate)
        }.show()
    }

    /**
     * Midnight in the device's default time zone, in epoch millis.
     */
    private fun getConvertedDateFromLong(date: LocalDate): Long {
        return date.atStartOfDay(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
    }

}
