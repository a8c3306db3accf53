/*
 * Declares reading the currency used by the flight filters; the result is nullable.
 */
package com.evtetec.android.refactor.domain.filters.avia

import com.evtetec.core.common.utils.Currency

interface GetCurrencyUseCase {

    fun getCurrency(): Currency?

}
