package com.evtetec.domain.models.main

/**
 * Данные о пассажирах
 */
data class PassengersDomain(
    val adults: Int,
    val children: Int,
    val infants: Int
)
