package com.evtetec.android.main.additionalServices.travelInsurances.travelInsuranceAdapter.datePickerManager

import android.content.Context
import android.util.Pair
import com.evtetec.android.kotlinGlobalClasses.design.DatePickerDialogCustom
import org.threeten.bp.LocalDate

/**
 * Клас отвечающий за работу пикера для работы со страхованием
 *
 */
class TravelInsuranceDatePickerManager(private val context: Context) {

    /**
     * Отображение диалогового окна, для работы с датой страхования
     *
     * @param currentDate дата, на которую сразу должен указывать пикер
     * @param flag флаг, по которому будут проверяться даты
     * @param listener колбек даты, при их выборе в пикере
     * @param borders границы пикера
     */
    fun showDatePicker(currentDate: LocalDate, flag: Int, listener: ITravelInsuranceDatePickerListener, borders: Pair<LocalDate, LocalDate>){
        // A new dialog is created on every call. borders.first and borders.second are passed as
        // the picker's two limits, in that order.
        DatePickerDialogCustom(context, currentDate, borders.first, borders.second)
            .show(object: DatePickerDialogCustom.Listener{
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    // The month is forwarded exactly as the dialog reports it; the controller adds
                    // one. The captured flag tells the listener which date was edited.
                    listener.onDatePickerItemSelected(flag,year, month, day)
                }
            })
    }

    /**
     * Колбек для даты, при их выборе в пикере
     *
     */
    interface ITravelInsuranceDatePickerListener{
        fun onDatePickerItemSelected(flag: Int, year: Int, month: Int, day: Int)
    }
}
