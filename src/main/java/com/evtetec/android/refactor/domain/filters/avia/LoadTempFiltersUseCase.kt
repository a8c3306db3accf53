/*
 * Declares a single call that loads the temporary flight filters.
 */
package com.evtetec.android.refactor.domain.filters.avia

interface LoadTempFiltersUseCase {

    fun loadTempFilters()

}
