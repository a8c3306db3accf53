/*
 * Declares getters and setters for three boolean flight filters: hub, no night trip, and baggage
 * only.
 */
package com.evtetec.android.refactor.domain.filters.avia

interface AdditionalFeaturesUseCase {

    fun isHub(): Boolean

    fun isWithoutNightTrip(): Boolean

    fun isBaggageOnly(): Boolean

    fun setHub(isHub: Boolean)

    fun setWithoutNightTrip(isWithoutNightTrip: Boolean)

    fun setBaggageOnly(isBaggageOnly: Boolean)

}
