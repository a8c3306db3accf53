package com.evtetec.android.refactor.model.filters.avia

/**
 * Фильтры на экране результатов поиска авиабилетов (экран списка авиабилетов)
 */
data class MainScreenFilters(

    var maxTicketPrice: Long = 0,
    var userMaxTicketPrice: Long = 0,
    var minTicketPrice: Long = 0,

    var airplaneChangeOption: AirplaneChangeOption = AirplaneChangeOption.NO_SENSE,

    var isHub: Boolean = false,
    var isWithoutNightTrip: Boolean = false,
    var isBaggageOnly: Boolean = false
)
