package com.evtetec.android.common.views

import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory

/**
 * Told by PaymentOptions which payment category the user picked.
 */
interface ProcessingCategoryChangeListener {
    fun onProcessingCategoryChange(category: ProcessingCategory)
}
