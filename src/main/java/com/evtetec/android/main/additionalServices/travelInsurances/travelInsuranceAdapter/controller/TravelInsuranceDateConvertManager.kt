package com.evtetec.android.main.additionalServices.travelInsurances.travelInsuranceAdapter.controller

import com.evtetec.android.common.utils.TimeConverters
import org.threeten.bp.LocalDate

/**
 * Клас отвечающий за конвертирование дат страхования
 *
 */
class TravelInsuranceDateConvertManager {

    /**
     * Получение даты из даты определяемый как дата для [DatePickerDialogCustom]
     * @param year - год
     * @param month - месяц
     * @param day - день
     * @return - [LocalDate] с заданной датой
     */
    fun convertDateItemsToLocalDate(year: Int, month: Int, day: Int): LocalDate{
        // LocalDate.of throws DateTimeException for an invalid day or a month outside 1 to 12, so
        // callers must pass an already shifted month.
        return LocalDate.of(year, month, day)
    }

    /**
     * Конвертирует [LocalDate] в [String] для корректного визуального отображения
     *
     * @param date дата для конвентирования типа  [LocalDate]
     * @return дата строкового типа
     */
    fun convertLocalToString(date: LocalDate): String{
        // The text is built without zero padding, so month 3 and day 5 appear as "3-5". It is then
        // read with the yyyy-MM-dd pattern and rewritten in the d MMMM form.
        return TimeConverters.getStringFromPatternByPattern("${date.year}-${date.monthValue}-${date.dayOfMonth}", TimeConverters.Type.yyyy_dash_MM_dash_dd.pattern, TimeConverters.Type.d_MMMM.pattern)
    }
}
