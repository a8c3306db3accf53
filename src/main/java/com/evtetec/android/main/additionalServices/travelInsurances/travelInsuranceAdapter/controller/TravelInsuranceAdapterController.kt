package com.evtetec.android.main.additionalServices.travelInsurances.travelInsuranceAdapter.controller

import android.content.Context
import com.evtetec.android.R
import com.evtetec.android.main.additionalServices.travelInsurances.travelInsuranceAdapter.datePickerManager.TravelInsuranceDatePickerManager
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

/**
 * Управляет логикой TravelInsuranceAdapter и окнами выбора даты
 *
 * клиентский код должен вызывать [onDateViewClicked] при интеракции с датами страхування,
 * для дополнительной логики по высчитыванию дат.
 * Правильные даты получаются через [TravelInsuranceControllerBody.Receiver.onDateUpdated]
 */
class TravelInsuranceAdapterController(
    private val context: Context,
    startDate: LocalDate,
    endDate: LocalDate,
    private val travelInsuranceDatesBorders: android.util.Pair<LocalDate, LocalDate>
) : TravelInsuranceControllerBody.Controller, TravelInsuranceDatePickerManager.ITravelInsuranceDatePickerListener{

    /**
     * Both flags travel through the picker and back, telling which of the two dates a selection
     * replaces.
     */
    companion object {
        const val START_DAY_FLAG = 0
        const val END_DAY_FLAG = 1
    }

    private var currentStartDate: LocalDate = startDate
    private var currentEndDate: LocalDate = endDate
    private lateinit var callback: TravelInsuranceControllerBody.Receiver

    private val datePickerManager = TravelInsuranceDatePickerManager(context)
    private val dateConvertManager = TravelInsuranceDateConvertManager()

    override fun onDateViewClicked(flag: Int, callback: TravelInsuranceControllerBody.Receiver) {
        // Replaced on every click, so the picker result goes to the latest receiver. Being
        // lateinit, it must be set here before any picker selection arrives.
        this.callback = callback
        datePickerManager.showDatePicker(getCurrentDateByFlag(flag), flag, this, travelInsuranceDatesBorders)
    }

    override fun getDatesDifference(dates: Pair<LocalDate, LocalDate>): Long {
        return getInsuranceDaysDifferenceToShow(dates.first, dates.second)
    }

    private fun getCurrentDateByFlag(flag: Int): LocalDate {
        // Any flag other than START_DAY_FLAG is treated as the end date.
        return if (flag == START_DAY_FLAG) currentStartDate else currentEndDate
    }

    override fun onDatePickerItemSelected(flag: Int, year: Int, month: Int, day: Int) {
        // The month is shifted by one because LocalDate.of takes months 1 to 12, so a picker value
        // of 0 becomes January.
        val date = dateConvertManager.convertDateItemsToLocalDate(year, month + 1, day)
        if (correctDateSelected(getDatesPairToCompare(flag, date))) onDateChanged(flag, date) else onIncorrectDateSelected()
    }

    /**
     * Создание пары дат для сравнения(currentStartDate..currentEndDate) при выбора нового дня
     * @param flag - по этому флагу определяем какая дата выбрана(дата прибытия или же дата вилета)
     * @param selectedDate - выбраная дата
     * @return - пара из currentStartDate..currentEndDate, с подставленой выбраной датой на месте которой эта дата
     */
    private fun getDatesPairToCompare(flag: Int, selectedDate: LocalDate): Pair<LocalDate, LocalDate>{
        return if(flag == START_DAY_FLAG) {
            Pair(selectedDate, currentEndDate)
        }
        else{
            Pair(currentStartDate, selectedDate)
        }
    }

    /**
     * Корректно ли выбраны даты
     *
     * проверяет правильно ли выбрана дата вылета, то есть не позже ли она чем дата прибытия
     *
     * @param dates пара дат, дата вылета в виде [LocalDate] всегда является элементом с
     * индексом 0
     * @return статус готовности даты
     */
    private fun correctDateSelected(dates: Pair<LocalDate, LocalDate>): Boolean{
        // Equal start and end dates pass; only a start later than the end is rejected.
        return dates.first.atStartOfDay().compareTo(dates.second.atStartOfDay()) <= 0
    }

    private fun onDateChanged(flag: Int, selectedDate: LocalDate){
        val datesInLocal: Pair<LocalDate, LocalDate>
        val datesInString: Pair<String, String>
        if(flag == START_DAY_FLAG){
            datesInLocal = Pair(selectedDate, currentEndDate)
            datesInString = Pair(dateConvertManager.convertLocalToString(selectedDate), dateConvertManager.convertLocalToString(currentEndDate))
            // Stored only after validation, so a rejected pick leaves both current dates
            // unchanged.
            currentStartDate = selectedDate
        }
        else{
            datesInLocal = Pair(currentStartDate, selectedDate)
            datesInString = Pair(dateConvertManager.convertLocalToString(currentStartDate), dateConvertManager.convertLocalToString(selectedDate))
            currentEndDate = selectedDate
        }
        callback.onDateUpdated(datesInLocal, datesInString)
    }

    private fun onIncorrectDateSelected(){
        val message = context.getString(R.string.message_incorrect_date)
        callback.onErrorOccurred(message)
    }

    private fun getInsuranceDaysDifferenceToShow(startDate: LocalDate, endDate: LocalDate): Long{
        // Both ends are counted: the same day gives 0 + 1 = 1, and the 1st to the 10th of a month
        // gives 9 + 1 = 10.
        return Duration.between(startDate.atStartOfDay(), endDate.atStartOfDay()).toDays() + 1
    }
}
