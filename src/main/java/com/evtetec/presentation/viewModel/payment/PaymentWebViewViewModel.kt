/*
 * Drives the payment web view: it holds the PaymentWebViewData given by setPaymentWebViewData,
 * picks the page to load for the payment method and posts UI models through view. Web view
 * callbacks detect the term URL and start the finish-3DS request. Its responses, like those of the
 * 3DS state request, are handled by the two collectors in this package, which write back into
 * _paymentWebView, cres, isQrCodeCreated and isFinish3DsStarted. setPaymentWebViewData must come
 * before startWebViewFlow, which posts nothing while the data is null.
 */
package com.evtetec.presentation.viewModel.payment

import android.util.Log
import androidx.lifecycle.LiveData
import com.evtetec.core.beans.payment.TYPStatus
import com.evtetec.core.beans.payment.params.Finish3DsParams
import com.evtetec.core.beans.payment.params.Request3DsParams
import com.evtetec.domain.interactor.payment.Finish3DsUseCase
import com.evtetec.domain.interactor.payment.Request3DsStateUseCase
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.domain.models.payment.PaymentWebViewData
import com.evtetec.domain.models.payment.ProcessingCategory
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

class PaymentWebViewViewModel(
    contextProvider: CoroutineContextProvider,
    private val request3DsStateUseCase: Request3DsStateUseCase,
    private val finish3DsUseCase: Finish3DsUseCase
) : BaseViewModel(contextProvider) {

    /**
     * Internal so the collectors can post to it; callers observe it read-only through view.
     * postValue can be called from the coroutines that run the requests.
     */
    internal val _paymentWebView: UiAwareLiveData<PaymentWebViewUIModel> = UiAwareLiveData()
    val view: LiveData<PaymentWebViewUIModel> = _paymentWebView

    @JvmField
    internal var paymentWebViewData: PaymentWebViewData? = null

    /**
     * Set by setCres, by startWebViewFlow or from a card response's cReq. start3DsFlow prefers it
     * to threedsV2Data.creq, and startFinish3Ds sends it as paRes except for SberBNPL and Podeli.
     */
    @JvmField
    internal var cres: String? = null
    /**
     * Only Request3DsStateCollector sets this, on the first QrCodeCreated state.
     */
    internal var isQrCodeCreated = false
    /**
     * Overwritten by startWebViewFlow and by each finish request, so retries reuse the last md
     * sent.
     */
    @JvmField
    internal var md: String? = null
    /**
     * Kind of the last request started; onRetryClick repeats it and the error dialog receives it.
     */
    private var requestType: PaymentWebViewRequestType = PaymentWebViewRequestType.Request3ds

    private var isSbpStarted = false
    internal var isFinish3DsStarted = false // для предотвращения двойного вызова

    fun setPaymentWebViewData(data: PaymentWebViewData) {
        paymentWebViewData = data
    }

    fun setMd(md: String) {
        this.md = md
    }

    fun setCres(cres: String) {
        this.cres = cres
    }

    /**
     * Only sets the flag, so each later onResume polls the payment state.
     */
    fun isSbpStarted() {
        isSbpStarted = true
    }

    fun startWebViewFlow() {
        paymentWebViewData?.currentPaymentMethod?.also {
            Log.d("PaymentWebView", "startWebViewFlow: currentPaymentMethod = $it")

            md = paymentWebViewData?.md

            // A blank cres becomes null so start3DsFlow falls back to threedsV2Data.creq.
            cres =
                if (paymentWebViewData?.cres.isNullOrBlank()) null else paymentWebViewData?.cres

            when (it) {
                ProcessingCategory.SBP -> {
                    startSbpFlow()
                }

                ProcessingCategory.SberBNPL,
                ProcessingCategory.Podeli -> {
                    startSberBNPLFlow()
                }

                ProcessingCategory.Card -> {
                    start3DsFlow()
                }

                else -> {
                    // Methods other than these four load no page.
                    return
                }
            }
        }
    }

    private fun start3DsFlow() {
        paymentWebViewData?.payInvoiceResult?.also { payInvoiceResult ->

            val acsUrl = payInvoiceResult.threedsV2Data?.acsUrl
            val creq = cres ?: payInvoiceResult.threedsV2Data?.creq
            // These returns leave start3DsFlow without posting anything when neither md source is
            // set or termUrl is null, even before threedsV2Data is checked.
            val md = md ?: (paymentWebViewData?.md ?: return)
            val termUrl = paymentWebViewData?.termUrl ?: return

            if (payInvoiceResult.threedsV2Data != null) {

                // Without both an ACS URL and a creq, the view gets the raw 3DS v2 data and a
                // callback that starts the finish request after a delay with no paRes.
                if (acsUrl == null || creq == null) {
                    _paymentWebView.postValue(
                        PaymentWebViewUIModel.Load3dsData(
                            payInvoiceResult.threedsV2Data!!,
                            md,
                            paymentWebViewData?.termUrl
                        ) {
                            requestFinish3DsWithDelay(md, null)
                        }
                    )
                } else {
                    _paymentWebView.postValue(
                        PaymentWebViewUIModel.LoadWithPost(
                            acsUrl,
                            md,
                            creq,
                            termUrl
                        )
                    )
                }

            } else {
                // Without 3DS v2 data, navigateUrl is required and is posted with paReq, which may
                // be null.
                val navigateUrl = payInvoiceResult.navigateUrl ?: return

                val paReq = payInvoiceResult.paReq
                _paymentWebView.postValue(
                    PaymentWebViewUIModel.Load(
                        navigateUrl,
                        md,
                        paReq,
                        termUrl
                    )
                )
            }
        }
    }

    private fun startSbpFlow() {
        // Posts nothing when there is no navigateUrl; termUrl may be null.
        paymentWebViewData?.payInvoiceResult?.also { payInvoiceResult ->

            payInvoiceResult.navigateUrl?.also { navigateUrl ->
                _paymentWebView.postValue(
                    PaymentWebViewUIModel.LoadSBPData(
                        navigateUrl,
                        paymentWebViewData?.termUrl
                    )
                )
            }
        }
    }

    private fun startSberBNPLFlow() {
        paymentWebViewData?.payInvoiceResult?.also { payInvoiceResult ->

            payInvoiceResult.navigateUrl?.also { navigateUrl ->
                _paymentWebView.postValue(
                    PaymentWebViewUIModel.LoadSberBNPLData(
                        navigateUrl,
                        paymentWebViewData?.termUrl
                    )
                )
            }
        }
    }

    /**
     * Only for card payments with md already set; sends the current cres as paRes.
     */
    fun startFinish3DsCreditCard() {

        val md = md ?: return

        if (paymentWebViewData?.currentPaymentMethod == ProcessingCategory.Card) {
            requestFinish3Ds(md, cres)
        }
    }

    fun startFinish3Ds(isForce: Boolean = false) {

        // SberBNPL and Podeli take md from the data, others from the field. Example: Podeli with
        // no data md returns without a request, while isForce sends an empty md instead.
        val md = when {
            isForce -> {
                if (paymentWebViewData?.currentPaymentMethod == ProcessingCategory.SberBNPL ||
                    paymentWebViewData?.currentPaymentMethod == ProcessingCategory.Podeli
                ) {
                    paymentWebViewData?.md ?: ""
                } else {
                    md ?: ""
                }
            }

            else -> {
                if (paymentWebViewData?.currentPaymentMethod == ProcessingCategory.SberBNPL ||
                    paymentWebViewData?.currentPaymentMethod == ProcessingCategory.Podeli
                ) {
                    paymentWebViewData?.md ?: return
                } else {
                    md ?: return
                }
            }
        }

        // SberBNPL and Podeli never send a paRes.
        val cres = when {

            paymentWebViewData?.currentPaymentMethod == ProcessingCategory.SberBNPL ||
                    paymentWebViewData?.currentPaymentMethod == ProcessingCategory.Podeli -> {
                null
            }

            else -> {
                cres
            }
        }
        requestFinish3Ds(md, cres)
    }

    fun onResume() {
        if (isSbpStarted) {
            startRequestState3Ds()
        }
    }

    /**
     * Reaching the term URL stops loading and finishes 3DS; any other URL is loaded in the web
     * view.
     */
    fun redirectToUrl(url: String) {
        val urlIsTerm = termUrlInterceptor(url)
        if (urlIsTerm) {
            _paymentWebView.postValue(PaymentWebViewUIModel.StopLoadingWebView)
            startFinish3Ds()
        } else {
            _paymentWebView.postValue(PaymentWebViewUIModel.LoadURL(url, paymentWebViewData?.termUrl))
        }
    }

    fun onShouldInterceptRequest(url: String) {
        val urlIsTerm = termUrlInterceptor(url)
        if (urlIsTerm) {
            val threeDsAcsUrl = paymentWebViewData?.payInvoiceResult?.threedsV2Data?.acsUrl
            val threeDsParam = paymentWebViewData?.payInvoiceResult?.paReq

            // With no ACS URL and no paReq, the term URL alone finishes 3DS; otherwise the finish
            // waits until cres holds a non-blank value.
            if (threeDsAcsUrl == null && threeDsParam == null) {
                _paymentWebView.postValue(PaymentWebViewUIModel.StopLoadingWebView)
                startFinish3Ds()
            } else {
                if (!cres.isNullOrBlank()) {
                    _paymentWebView.postValue(PaymentWebViewUIModel.StopLoadingWebView)
                    startFinish3Ds()
                }
            }
        }
    }

    fun onFinishLoading(url: String) {
        val urlIsTerm = termUrlInterceptor(url)
        if (urlIsTerm) {
            _paymentWebView.postValue(PaymentWebViewUIModel.StopLoadingWebView)
            startFinish3Ds()
        }
    }

    /**
     * True only for a non-blank termUrl contained in url. Example: termUrl "/term" matches
     * "/term?id=1"; a blank termUrl never matches.
     */
    private fun termUrlInterceptor(url: String): Boolean {
        val termUrl = paymentWebViewData?.termUrl
        return if (!termUrl.isNullOrBlank() && (url.contains(termUrl) || url == termUrl)) {
            true
        } else {
            false
        }
    }

    private fun startRequestState3Ds() {
        requestState3Ds()
    }

    /**
     * Used for polling: sets requestType so a retry or the error dialog repeats the poll, and
     * passes withDelay to the collector, which decides whether non-SBP waiting states keep
     * polling.
     */
    internal fun requestState3Ds(withDelay: Boolean = false) {
        requestType = PaymentWebViewRequestType.Request3ds
        _paymentWebView.postValue(PaymentWebViewUIModel.Loading)
        launchCoroutineIO {
            loadRequestState3Ds(
                Request3DsParams(
                    mdOrder = paymentWebViewData?.payInvoiceResult?.mdOrder,
                    invoiceNumber = paymentWebViewData?.invoiceNumber
                ),
                withDelay
            )
        }
    }

    private fun requestFinish3Ds(md: String, paRes: String?) {
        // Only one finish request runs at a time; the term URL may be reported by several web view
        // callbacks, and the extra calls end here.
        if (isFinish3DsStarted) {
            return
        } else {
            isFinish3DsStarted = true
            _paymentWebView.postValue(PaymentWebViewUIModel.Loading)
            requestType = PaymentWebViewRequestType.Finish3ds
            // Saved so a retry through startFinish3Ds reuses it.
            this.md = md
            launchCoroutineIO {
                loadRequestFinish3Ds(
                    Finish3DsParams(
                        paRes = paRes,
                        md = md
                    )
                )
            }
        }
    }

    private fun requestFinish3DsWithDelay(md: String, paRes: String?) {
        if (isFinish3DsStarted) {
            return
        } else {
            // The flag is set before the 500 ms wait, so calls arriving during it are dropped.
            isFinish3DsStarted = true
            _paymentWebView.postValue(PaymentWebViewUIModel.Loading)
            requestType = PaymentWebViewRequestType.Finish3ds
            this.md = md
            launchCoroutineIO {
                delay(500)
                loadRequestFinish3Ds(
                    Finish3DsParams(
                        paRes = paRes,
                        md = md
                    )
                )
            }
        }
    }

    /**
     * Each emitted response is handled by a fresh collector bound to this view model.
     */
    private suspend fun loadRequestState3Ds(params: Request3DsParams, withDelay: Boolean = false) {
        request3DsStateUseCase.invoke(params)
            .collect(Request3DsStateCollector(this, withDelay))
    }

    private suspend fun loadRequestFinish3Ds(params: Finish3DsParams) {
        finish3DsUseCase.invoke(params)
            .collect(Finish3DsResponseCollector(this))
    }

    /**
     * A Finish3ds retry goes through the non-forced startFinish3Ds, so it does nothing if no md is
     * available.
     */
    fun onRetryClick() {
        when (requestType) {
            PaymentWebViewRequestType.Request3ds -> {
                requestState3Ds()
            }

            PaymentWebViewRequestType.Finish3ds -> {
                startFinish3Ds()
            }
        }
    }

    fun onCancelClick() {
        _paymentWebView.postValue(
            PaymentWebViewUIModel.NavigateToTYP(
                PaymentTYPData(
                    status = TYPStatus.ERROR_PAYMENT,
                    isBooking = paymentWebViewData?.isBooking ?: false
                )
            )
        )
    }

    /**
     * Clears isFinish3DsStarted so a later finish request can run, and shows an error dialog for
     * the current requestType.
     */
    override val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        isFinish3DsStarted = false
        _paymentWebView.postValue(PaymentWebViewUIModel.ShowErrorDialog(requestType))
    }

    private val nonRetryCoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }
}
