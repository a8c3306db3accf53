package com.evtetec.android.main.additionalServices.travelInsurances.travelInsuranceAdapter.controller

import kotlin.Pair

import org.threeten.bp.LocalDate

/**
 * Общий интерфейс а также интерфейс обратной связи взаимодействия с виджетом TravelInsurance
 *
 */
interface TravelInsuranceControllerBody{
    /**
     * Контроллер виджетом TravelInsurance
     *
     */
    interface Controller{
        /**
         * Высчитывает и возвращает разницу дней двух дат
         *
         * @param dates пара дат
         * @return количество дней между
         */
        fun getDatesDifference(dates: Pair<LocalDate, LocalDate>): Long

        /**
         * Вызывается при клике на дату в виджете
         *
         * @param flag флаг ссообщающий какая дата выбрана(день начала или день конца страхования)
         * @param callback см [Receiver]
         */
        fun onDateViewClicked(flag: Int, callback: Receiver)
    }

    /**
     * Интерфейс обратной связи виджета
     *
     */
    interface Receiver{
        /**
         * Вызывается после изменения дат в пикере
         *
         * @param datesInLocal указанные даты страхования, в виде [LocalDate]
         * @param datesInString указанные даты страхования, в виде [String]
         */
        fun onDateUpdated(datesInLocal: Pair<LocalDate, LocalDate>, datesInString: Pair<String, String>)
        /**
         * Gets a ready-to-show message. In TravelInsuranceAdapterController this happens when a
         * chosen date would put the start after the end; the stored dates are then left as they
         * were and onDateUpdated is not called.
         */
        fun onErrorOccurred(errorMessage: String)
    }
}
