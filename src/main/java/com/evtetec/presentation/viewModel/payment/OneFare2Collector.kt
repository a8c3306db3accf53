/*
 * Receives getOnefare2 results from a flow and routes them into PaymentOrderViewModel: an error
 * shows an error dialog, otherwise the result becomes paymentOrder.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.domain.models.payment.OneFare2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collector для запроса getOnefare2
 *
 * @property viewModel PaymentOrderViewModel
 */
internal class OneFare2Collector(
    private val viewModel: PaymentOrderViewModel
) : FlowCollector<OneFare2?> {

    override suspend fun emit(value: OneFare2?) {
        // A null value has no error, so it reaches the else branch and is passed to
        // getOneFare2Result as null.
        if (value?.error != null) {
            viewModel._paymentOrderView.postValue(PaymentOrderUIModel.ShowErrorDialog(RequestType.OneFare2))
        } else {
            viewModel.paymentOrder = viewModel.getOneFare2Result(value)
            // ShowData is posted only when no calculatePriceParams are set; otherwise the order is
            // stored but not shown here.
            if (viewModel.paymentOrderData?.calculatePriceParams == null)
                withContext(Dispatchers.Main) {
                    viewModel._paymentOrderView.postValue(
                        PaymentOrderUIModel.ShowData(
                            viewModel.paymentOrder
                        )
                    )
                }
        }
    }
}
