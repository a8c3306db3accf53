/*
 * Declares a check that reports whether any flight filter is applied.
 */
package com.evtetec.android.refactor.domain.filters.avia

interface IsAnyFilterAppliedUseCase {

    fun isAnyFilterApplied(): Boolean

}
