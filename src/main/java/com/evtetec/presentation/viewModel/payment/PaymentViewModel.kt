/*
 * Plain holder of MutableLiveData values with no logic of its own: whoever holds the instance sets
 * and observes confirm, TYP and web view data, plus order id, cart id and back-to-search flag,
 * which accept null.
 */
package com.evtetec.presentation.viewModel.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.domain.models.payment.PaymentConfirmData
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.domain.models.payment.PaymentWebViewData

class PaymentViewModel : ViewModel() {

    val paymentConfirmData = MutableLiveData<PaymentConfirmData>()

    val paymentTYPData = MutableLiveData<PaymentTYPData>()

    val paymentWebViewData = MutableLiveData<PaymentWebViewData>()

    val paymentOrderId = MutableLiveData<String?>()

    val paymentCartId = MutableLiveData<String?>()

    val paymentIsBackToSearch = MutableLiveData<Boolean?>()
}
