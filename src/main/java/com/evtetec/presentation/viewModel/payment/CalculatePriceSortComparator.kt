/*
 * Orders payment methods by ascending sort value; per compareValues, a null sort comes first.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.domain.models.payment.PaymentMethod

class CalculatePriceSortComparator : Comparator<PaymentMethod> {
    override fun compare(first: PaymentMethod, second: PaymentMethod): Int {
        return compareValues(first.sort, second.sort)
    }
}
