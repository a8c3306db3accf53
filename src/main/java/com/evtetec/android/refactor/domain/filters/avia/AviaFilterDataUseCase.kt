/*
 * Declares access to the whole flight filter state: reading it, overwriting it from a
 * FiltersParamsTemp, a main screen snapshot, and an editable copy that can be dropped.
 */
package com.evtetec.android.refactor.domain.filters.avia

import com.evtetec.android.refactor.model.filters.avia.AviaFilterData
import com.evtetec.android.refactor.model.filters.avia.FiltersParamsTemp
import com.evtetec.android.refactor.model.filters.avia.MainScreenFilters

interface AviaFilterDataUseCase {

    fun getAviaFilterData() : AviaFilterData

    fun updateAviaFilterData(filters: FiltersParamsTemp)

    fun getMainFilters() : MainScreenFilters

    fun getAviaFilterDataCopy() : FiltersParamsTemp

    fun clearAviaFilterDataCopy()

}
