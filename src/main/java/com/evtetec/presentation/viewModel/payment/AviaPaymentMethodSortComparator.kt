/*
 * Orders payment methods ascending by their sort field; compareValues places a null sort first.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.domain.models.payment.PaymentMethod
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class AviaPaymentMethodSortComparator : Comparator<PaymentMethod> {

    override fun compare(o1: PaymentMethod, o2: PaymentMethod): Int = compareValues(o1.sort, o2.sort)
}
