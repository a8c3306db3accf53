/*
 * Declares reading and replacing the airplane change option currently chosen in the flight
 * filters.
 */
package com.evtetec.android.refactor.domain.filters.avia

import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption

interface AirplaneChangeOptionUseCase {

    fun getCurrentAirplaneChangeOption(): AirplaneChangeOption

    fun setCurrentAirplaneChangeOption(option: AirplaneChangeOption)

}
