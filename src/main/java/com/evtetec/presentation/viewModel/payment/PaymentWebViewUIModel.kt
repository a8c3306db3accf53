/*
 * Models every state or one-off command the payment web view screen can receive, as a sealed
 * hierarchy so a `when` over it must cover every case. Singleton objects carry no data, while data
 * classes carry the URLs and form fields each load variant needs.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.response.ThreedsV2DataResponse
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.presentation.utils.UiAwareModel

sealed class PaymentWebViewUIModel : UiAwareModel() {

    object Loading : PaymentWebViewUIModel()

    object StopLoadingWebView : PaymentWebViewUIModel()

    data class ShowErrorDialog(
        val type: PaymentWebViewRequestType
    ) : PaymentWebViewUIModel()

    data class NavigateToTYP(
        val data: PaymentTYPData
    ) : PaymentWebViewUIModel()

    /**
     * Only `termUrl` may be null here; `url` is always required.
     */
    data class LoadURL(
        val url: String,
        val termUrl: String?,
    ) : PaymentWebViewUIModel()

    /**
     * Unlike `Load`, this variant takes an optional `creq` but still requires `termUrl`.
     */
    data class LoadWithPost(
        val actionUrl: String,
        val md: String,
        val creq: String?,
        val termUrl: String,
    ) : PaymentWebViewUIModel()

    data class LoadNav(
        val actionUrl: String,
        val md: String,
        val cReq: String,
        val termUrl: String?,
    ) : PaymentWebViewUIModel()

    data class LoadSBPData(
        val navigationUrl: String,
        val termUrl: String?,
    ) : PaymentWebViewUIModel()

    data class LoadSberBNPLData(
        val navigationUrl: String,
        val termUrl: String?,
    ) : PaymentWebViewUIModel()

    data class Load(
        val actionUrl: String,
        val md: String,
        val paReq: String?,
        val termUrl: String,
    ) : PaymentWebViewUIModel()

    /**
     * The lambda takes part in data-class equality, so two instances that differ only in their
     * callback are unequal.
     */
    data class Load3dsData(
        val threeDSV2Data: ThreedsV2DataResponse,
        val mdOrder: String,
        val termUrl: String?,
        val callback: () -> Unit,
    ) : PaymentWebViewUIModel()
}
