/*
 * Declares a single call that clears the flight filter state.
 */
package com.evtetec.android.refactor.domain.filters.avia

interface ClearFiltersUseCase {

    fun clearFilters()

}
