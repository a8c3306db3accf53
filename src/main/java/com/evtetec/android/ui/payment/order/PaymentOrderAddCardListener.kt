/*
 * Add-card listener whose callback is empty, so an add-card event triggers nothing here.
 */
package com.evtetec.android.ui.payment.order

import com.evtetec.android.main.buy.views.BuyPaymentCardPageView

internal class PaymentOrderAddCardListener : BuyPaymentCardPageView.OnAddCardListener {

    override fun onAddCard() {
    }
}
