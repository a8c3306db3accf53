/*
 * Outcome of an early location lookup: airport finder data, an error message, or empty.
 */
package com.evtetec.android.common.utils.location

import com.evtetec.domain.models.main.AirportFinderDomain

sealed class CachedLocationResult {
    data class Success(val data: AirportFinderDomain) : CachedLocationResult()
    data class Error(val message: String) : CachedLocationResult()
    object Empty : CachedLocationResult()
}
