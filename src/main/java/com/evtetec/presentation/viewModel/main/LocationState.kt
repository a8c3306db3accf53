/*
 * States of a location lookup: idle, loading, a found AirportFinderDomain, nothing found, or an
 * error with its message.
 */
package com.evtetec.presentation.viewModel.main

import com.evtetec.domain.models.main.AirportFinderDomain

sealed interface LocationState {
    object Idle : LocationState
    object Loading : LocationState
    data class Success(val city: AirportFinderDomain) : LocationState
    object Empty : LocationState
    data class Error(val message: String) : LocationState
}
