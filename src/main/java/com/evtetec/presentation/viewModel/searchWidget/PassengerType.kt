package com.evtetec.presentation.viewModel.searchWidget

/**
 * Типы пассажиров: ADULT / CHILD / INFANT.
 */
enum class PassengerType { ADULT, CHILD, INFANT }
