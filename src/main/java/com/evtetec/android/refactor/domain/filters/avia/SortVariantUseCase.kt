/*
 * Declares reading and replacing the sort variant currently chosen for flight results.
 */
package com.evtetec.android.refactor.domain.filters.avia

import com.evtetec.android.refactor.model.filters.avia.SortVariant

interface SortVariantUseCase {


    fun getCurrentSortVariant(): SortVariant

    fun setCurrentSortVariant(sortVariant: SortVariant)

}
