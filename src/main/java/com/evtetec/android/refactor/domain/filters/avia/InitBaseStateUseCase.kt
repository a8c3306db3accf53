/*
 * Declares a single call that initializes the base flight filter state.
 */
package com.evtetec.android.refactor.domain.filters.avia

interface InitBaseStateUseCase {

    fun initBaseState()

}
