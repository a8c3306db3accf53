/*
 * Declares two resets: one for the filters and one for the temporary state.
 */
package com.evtetec.android.refactor.domain.filters.avia

interface ResetFiltersUseCase {

    fun resetFilters()

    fun resetTemp()

}
