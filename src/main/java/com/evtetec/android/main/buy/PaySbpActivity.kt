/*
 * Runs an SBP payment: the URL passed in the launching intent is loaded into a WebView, and any
 * link the page opens is handed to an outside app through ACTION_VIEW. When the activity resumes
 * after that hand-off, it hides the WebView and posts a payment-state request through Volley. The
 * listener registered in initRequests maps the reply or error to a status string. That status is
 * returned with RESULT_OK and the activity finishes. The isSbpStarted flag is the state shared
 * between the WebView client and onResume, and it decides when the status request is sent.
 */
package com.evtetec.android.main.buy

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.evtetec.android.R
import com.evtetec.android.analytic.DataForAnalytics
import com.evtetec.android.analytic.screens.flights.GTMMakeOrderPayment
import com.evtetec.android.basepages.VolleyActivity
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.main.buy.beans.d3s.State3DsBean
import com.evtetec.android.main.flights.searchAnimationScreen.FlightsGameViewProgress
import com.evtetec.android.network.NetworkError
import com.evtetec.android.network.OnResponseListenerVolley
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError
import com.evtetec.android.network.parser.errors.Finish3DsError
import com.evtetec.android.network.requests.params.State3DsParams

/**
 * Activity оплаты через website
 */
class PaySbpActivity : VolleyActivity() {
    /**
     * Tags match a warning dialog to its branch in onDialogButtonClick.
     */
    private val DIALOG_TAG_RELOAD_STATE_3DS = "dialog_tag_reload_state_3ds"
    private val DIALOG_TAG_TERM_URL_REQUEST_ERROR = "dialog_tag_term_url_request_error"
    private val DIALOG_TAG_INTERNET_ERROR = "dialog_tag_internet_error"
    private val DIALOG_TAG_STATE_ERROR = "dialog_tag_state_error"
    private val DIALOG_TAG_CANCEL_3DS = "dialog_tag_cancel_3ds"
    private val DIALOG_TAG_NEED_CHANGE_CARD = "dialog_tag_need_change_card"
    private val DIALOG_TAG_PROCESS_SBP = "dialog_tag_process_sbp"
    private lateinit var webView: WebView

    private var isFlightsMakeOrder = false
    /**
     * The page loaded in the WebView; startSbpFlow does nothing while this is null.
     */
    private var navigationUrl: String? = null
    /**
     * Sent with mdOrder in the status request to identify the payment.
     */
    private var invoiceNumber: String? = null
    private var mdOrder: String? = null
    /**
     * When non-null, onSuccess takes the error branch even if the response itself carries no
     * error.
     */
    private var finishSbpFullError: BaseDeserializerError<Finish3DsError>? = null

    /**
     * Запущен ли интент оплаты
     */
    private var isSbpStarted = false


    override fun getLayoutId(): Int = R.layout.pay_sbp_ac

    override fun initOpenScreenEvent(): Boolean = true

    override fun isNeedLoadFromServer(): Boolean = true

    override fun onInitToolbar(): PseudoToolBar? {
        // apply returns the toolbar itself, so the configured instance is what the base class
        // receives.
        return findViewById<PseudoToolBar>(R.id.pay_sbp_ac_toolbar).apply {
            initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this@PaySbpActivity)
            setTitle(R.string.title_pay_3ds)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitView() {
        super.onInitView()

        webView = findViewById(R.id.pay_sbp_ac_webview)
        webView.webViewClient = object : WebViewClient() {
            // Each navigation the page starts is sent to the system as an ACTION_VIEW intent
            // instead of loading in the WebView; returning true keeps the WebView from loading it.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // The flag is set before startActivity, so it stays true even when no app takes
                // the link and only the toast is shown; the next onResume then still queries the
                // status.
                try {
                    // пытаемся запустить приложение
                    isSbpStarted = true
                    // FLAG_ACTIVITY_NEW_TASK lets the handling app open in its own task, so the
                    // user comes back here through onResume.
                    startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (exception: Exception) {
                    // не найдено приложение банка
                    Toast.makeText(this@PaySbpActivity, R.string.message_pay_sbp_bank_app_does_not_exists, Toast.LENGTH_LONG).show()
                }
                return true
            }
        }

        // JavaScript is enabled for the loaded page, which is why the lint warning is suppressed
        // on this method.
        webView.settings.javaScriptEnabled = true

        findViewById<FlightsGameViewProgress>(R.id.pay_sbp_ac_game_progress).setProgress(1f)

        // старт флоу оплаты СБП
        startSbpFlow()

        sendAppMetricaAnalytics()
    }

    /**
     * onResume also runs on the first start; the flag keeps the status request from firing before
     * the user has left for the outside app.
     */
    override fun onResume() {
        super.onResume()

        if (isSbpStarted) {
            // Вернулись из приложения после оплаты
            requestStatus3Ds()
        }
    }

    /**
     * Запустить флоу оплаты через СПБ
     */
    private fun startSbpFlow() {
        // The local copy shadows the field so the compiler treats it as non-null for loadUrl.
        val navigationUrl = navigationUrl ?: return

        webView.loadUrl(navigationUrl)
    }

    override fun loadDataFromExtras() {
        super.loadDataFromExtras()

        isFlightsMakeOrder = getBooleanExtra(EXTRAS_KEY_IS_FLIGHTS_MAKE_ORDER, false)
        navigationUrl = getStringExtra(EXTRA_NAVIGATION_URL)
        invoiceNumber = getStringExtra(EXTRA_INVOICE_NUMBER)
        mdOrder = getStringExtra(EXTRA_MD_ORDER)
    }


    /**
     * The WebView is hidden while waiting, and the answer arrives in the listener from
     * initRequests. Every resume after a hand-off sends a fresh request.
     */
    private fun requestStatus3Ds() {
        // Скрываем вебвью
        webView.visibility = View.INVISIBLE

        // запрашиваем статус оплаты
        val params = State3DsParams()
        params.setMdOrder(mdOrder)
        params.setInvoiceNumber(invoiceNumber)
        VolleyManager.INSTANCE.state3DsRequest.requestPost(params)
    }

    override fun initRequests() {
        // Each branch of this listener ends in startOrderWithOkStatus, which sets the result and
        // finishes the activity.
        addRequest(VolleyManager.INSTANCE.state3DsRequest, object : OnResponseListenerVolley<State3DsBean?, Finish3DsError?>() {
            override fun onDataError(error: Finish3DsError?) {
                // A null or unlisted error becomes ERROR_PAYMENT. Two strings differ from their
                // enum names: WRONG_CARDDATA gives WRONG_CARD_DATA, and INVALID_REQUEST gives
                // INVALID_REQUEST_PAYMENT.
                val status = when (error) {
                    Finish3DsError.PRICE_CHANGED -> "PRICE_CHANGED"
                    Finish3DsError.THREEDS_ERROR -> "THREEDS_ERROR"
                    Finish3DsError.CANT_BLOCK_MONEY_NOT_ENOUGH -> "CANT_BLOCK_MONEY_NOT_ENOUGH"
                    Finish3DsError.CANT_BLOCK_MONEY -> "CANT_BLOCK_MONEY"
                    Finish3DsError.ISSUER_FAIL -> "ISSUER_FAIL"
                    Finish3DsError.AMOUNT_EXCEEDED -> "AMOUNT_EXCEEDED"
                    Finish3DsError.WRONG_CARDDATA -> "WRONG_CARD_DATA"
                    Finish3DsError.EXPIRED -> "EXPIRED"
                    Finish3DsError.INTERNAL_SERVER_ERROR -> "INTERNAL_SERVER_ERROR"
                    Finish3DsError.UNKNOWN_PAYMENT_STATE -> "UNKNOWN_PAYMENT_STATE"
                    Finish3DsError.INVALID_3DS_AUTHENTICATION -> "INVALID_3DS_AUTHENTICATION"
                    Finish3DsError.THREEDS_ISSUER_FAIL -> "THREEDS_ISSUER_FAIL"
                    Finish3DsError.INVALID_REQUEST -> "INVALID_REQUEST_PAYMENT"
                    Finish3DsError.PAY_IN_PROGRESS -> "PAY_IN_PROGRESS"
                    else -> "ERROR_PAYMENT"
                }

                startOrderWithOkStatus(Intent(), status)
            }

            override fun onNetworkError(error: NetworkError) {
                // A network failure is not retried; the caller receives ERROR_PAYMENT.
                startOrderWithOkStatus(Intent(), "ERROR_PAYMENT")
            }

            override fun onSuccess(result: State3DsBean?) {
                // The success branch runs only when neither error source is set; for example,
                // state Paid gives SUCCESS_PAYMENT.
                if (finishSbpFullError == null && result?.errorFromData == null) {
                    // успешный запрос

                    when (result?.state) {
                        State3DsBean.State.MoneyBlocked,
                        State3DsBean.State.MoneyCaptured,
                        State3DsBean.State.Paid,
                        State3DsBean.State.MoneyGuaranteed -> {
                            startOrderWithOkStatus(Intent(), "SUCCESS_PAYMENT")
                        }

                        // These states are treated as still pending, not as failures.
                        State3DsBean.State.MoneyBlockedFraud,
                        State3DsBean.State.UnknownMoneyBlockResult,
                        State3DsBean.State.QrCodeCreated,
                        State3DsBean.State.ManualMode -> startOrderWithOkStatus(Intent(), "IN_PROGRESS")

                        // Created and WaitingPayment are counted as failures here, so a user who
                        // returns without paying gets ERROR_PAYMENT.
                        State3DsBean.State.BlockMoneyError,
                        State3DsBean.State.Created,
                        State3DsBean.State.BlockCanceled,
                        State3DsBean.State.WaitingPayment,
                        State3DsBean.State.MoneyBlockError,
                        State3DsBean.State.MoneyBlockedUnchecked,
                        State3DsBean.State.WaitingReturnFrom3DsV2,
                        State3DsBean.State.WaitingReturnFrom3Ds -> startOrderWithOkStatus(Intent(), "ERROR_PAYMENT")

                        else -> startOrderWithOkStatus(Intent(), "IN_PROGRESS")
                    }

                } else {
                    // errorFromData takes priority over finishSbpFullError. If neither gives a
                    // value, the method returns without finishing, and the activity stays open
                    // with the WebView hidden.
                    val errorData = result?.errorFromData as? Finish3DsError
                        ?: finishSbpFullError
                        ?: return


                    // This is the same mapping as in onDataError, done by identity comparison,
                    // with ERROR_PAYMENT for anything unmatched.
                    val status = when {
                        errorData === Finish3DsError.PRICE_CHANGED -> "PRICE_CHANGED"
                        errorData === Finish3DsError.THREEDS_ERROR -> "THREEDS_ERROR"
                        errorData === Finish3DsError.CANT_BLOCK_MONEY_NOT_ENOUGH -> "CANT_BLOCK_MONEY_NOT_ENOUGH"
                        errorData === Finish3DsError.CANT_BLOCK_MONEY -> "CANT_BLOCK_MONEY"
                        errorData === Finish3DsError.ISSUER_FAIL -> "ISSUER_FAIL"
                        errorData === Finish3DsError.AMOUNT_EXCEEDED -> "AMOUNT_EXCEEDED"
                        errorData === Finish3DsError.WRONG_CARDDATA -> "WRONG_CARD_DATA"
                        errorData === Finish3DsError.EXPIRED -> "EXPIRED"
                        errorData === Finish3DsError.INTERNAL_SERVER_ERROR -> "INTERNAL_SERVER_ERROR"
                        errorData === Finish3DsError.UNKNOWN_PAYMENT_STATE -> "UNKNOWN_PAYMENT_STATE"
                        errorData === Finish3DsError.INVALID_3DS_AUTHENTICATION -> "INVALID_3DS_AUTHENTICATION"
                        errorData === Finish3DsError.THREEDS_ISSUER_FAIL -> "THREEDS_ISSUER_FAIL"
                        errorData === Finish3DsError.INVALID_REQUEST -> "INVALID_REQUEST_PAYMENT"
                        errorData === Finish3DsError.PAY_IN_PROGRESS -> "PAY_IN_PROGRESS"
                        else -> "ERROR_PAYMENT"
                    }

                    startOrderWithOkStatus(Intent(), status)
                }

            }
        })
    }

    /**
     * super is not called, so the back button never closes the screen directly. Only a dialog
     * click carrying DIALOG_TAG_CANCEL_3DS finishes it, through startOrder.
     */
    override fun onBackPressed() {
        showActionWarningDialog(
            R.string.message_pay_3ds_cancel,
            R.string.button_ok,
            DIALOG_TAG_CANCEL_3DS,
            R.string.button_cancel,
            ""
        )
    }

    override fun onDialogButtonClick(tag: String?, extraData: Bundle?) {
        super.onDialogButtonClick(tag, extraData)

        // Most tags finish through startOrder with ERROR_PAYMENT. The reload tag reloads the page
        // instead, and PROCESS_SBP reports IN_PROGRESS.
        when (tag) {
            DIALOG_TAG_RELOAD_STATE_3DS -> {
                startSbpFlow()
            }

            DIALOG_TAG_INTERNET_ERROR -> {
                startOrder(Intent())
            }

            DIALOG_TAG_TERM_URL_REQUEST_ERROR -> {
                startOrder(Intent())
            }

            DIALOG_TAG_STATE_ERROR -> {
                startOrder(Intent())
            }

            DIALOG_TAG_CANCEL_3DS -> {
                startOrder(Intent())
            }

            DIALOG_TAG_NEED_CHANGE_CARD -> {
                // Adds the change-card flag on top of the ERROR_PAYMENT status that startOrder
                // sets.
                startOrder(Intent().apply {
                    putExtra(EXTRA_NEED_CHANGE_CARD, true)
                })
            }

            DIALOG_TAG_PROCESS_SBP -> {
                startOrderWithOkStatus(Intent(), "IN_PROGRESS")
            }
        }
    }

    /**
     * Both exits use RESULT_OK, so the caller tells them apart by extras: this path sets only the
     * status and omits the extras_key_ok_3ds flag.
     */
    private fun startOrder(intent: Intent) {
        intent.putExtra("extras_key_ok_3ds_status", "ERROR_PAYMENT")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The ok flag is true for every status, errors included; the outcome is carried by the status
     * string.
     */
    private fun startOrderWithOkStatus(intent: Intent, status: String) {
        intent.putExtra("extras_key_ok_3ds", true)
        intent.putExtra("extras_key_ok_3ds_status", status)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun sendAppMetricaAnalytics() {
        // Flight-detail keys are removed from the parameter map before the order number is merged
        // in and the event is sent.
        val analytics = GTMMakeOrderPayment.payClickParams

        analytics.remove("flight_direction")
        analytics.remove("flight_type")
        analytics.remove("travelers_quantity")
        analytics.remove("total_travelers_quantity")
        analytics.remove("service_class")
        analytics.remove("time")
        analytics.remove("airlines")
        analytics.remove("order_status")
        analytics.remove("checkin")
        analytics.remove("cancellation_insurance")
        analytics.remove("duration_insurance")
        analytics.remove("travel_insurance")
        analytics.remove("flight_direction1")
        analytics.remove("flight_direction2")
        analytics.remove("flight_direction3")
        analytics.remove("flight_direction4")
        analytics.remove("departure_date1")
        analytics.remove("departure_date2")
        analytics.remove("departure_date3")
        analytics.remove("departure_date4")
        analytics.remove("search_currency")
        // putAll runs after the removals, so any order-number key overwrites an existing entry of
        // the same name.
        analytics.putAll(DataForAnalytics.orderNumber)
        analytics["eventType"] = "openScreen"
        analytics["screenName"] = "ConfirmationAvia"
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Оплата заказа. Открытие сторонних способов",
            analytics
        )
    }

    companion object {
        /**
         * Keys the caller uses to fill the extras read in loadDataFromExtras;
         * EXTRA_NEED_CHANGE_CARD is written into the result instead.
         */
        const val EXTRAS_KEY_IS_FLIGHTS_MAKE_ORDER = "extras_key_is_flights_make_order"

        const val EXTRA_NAVIGATION_URL = "extra_navigation_url"
        const val EXTRA_INVOICE_NUMBER = "extra_invoice_number"
        const val EXTRA_MD_ORDER = "extra_md_order"
        const val EXTRA_NEED_CHANGE_CARD = "extra_need_change_card"
        const val REQUEST_CODE = 651
    }
}
