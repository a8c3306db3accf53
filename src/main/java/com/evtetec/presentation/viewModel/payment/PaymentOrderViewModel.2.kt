package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.params.PayInvoiceDeviceInfoParams
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.common.utils.EnvironmentCore
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsParams
import com.evtetec.core.models.payment.OneFare2Params
import com.evtetec.core.models.payment.PaymentAdditionalServicesData
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.core.models.payment.PaymentPayReservedAdditionalServicesData
import com.evtetec.domain.interactor.payment.GetOneFare2UseCase
import com.evtetec.domain.interactor.payment.GetServicesInfoFullDetailsUseCase
import com.evtetec.domain.models.payment.HotelGetPricesParams
import com.evtetec.domain.models.payment.OneFare2
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.domain.models.payment.PaymentOrder
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel

class PaymentOrderViewModel(
    private val getServicesInfoFullDetailsUseCase: GetServicesInfoFullDetailsUseCase,
    private val getOneFare2UseCase: GetOneFare2UseCase,
) : BaseViewModel() {

    lateinit var paymentOrder: PaymentOrder
    var paymentOrderData: PaymentOrderData? = null

    private lateinit var deviceInfoParams: PayInvoiceDeviceInfoParams
    private var orderId: String? = null
    private var oneFare2Params: OneFare2Params? = null

    var paymentAdditionalServicesData: PaymentAdditionalServicesData? = null
    var paymentReservedAdditionalServicesData:PaymentPayReservedAdditionalServicesData? = null

    var bonusAmount: Int = 0
    var promoCodeNumber: String? = null
    var bonusPointAmount: String? = null

    private var preorderGroup: String? = null
    var selectedPaymentMethod: PaymentMethod? = null
    var email: String? = null
    var paymentMethodList: ArrayList<PaymentMethod>? = null
    var selectedBNPLPeriod: Int = 0

    private var creditCardNumber: String? = null
    private var creditCardDate: String = ""
    private var creditCardCvv: String? = null
    private var creditCardOwner: String? = null

    private var lastRequestType: RequestType? = null
    private val _paymentOrderView = UiAwareLiveData<PaymentOrderUIModel>()

    private val _paymentOrderAnalytics = UiAwareLiveData<PaymentOrderAnalyticsModel>()

    /**
     * Also handles failures of getHotelPrices, so the error takes its type from lastRequestType
     * and falls back to OneFare2 only while that is still unset. Open-screen analytics are sent
     * even when the load fails.
     */
    private val oneFare2ExceptionHandler = getCoroutineExceptionHander {
        _paymentOrderView.postValue(
            PaymentOrderUIModel.Error(
                it,
                lastRequestType ?: RequestType.OneFare2
            )
        )
        val analyticsData = getAnalyticsData()
        if (analyticsData != null) {
            _paymentOrderAnalytics.postValue(
                PaymentOrderAnalyticsModel.SendOpenScreen(analyticsData)
            )
        }
    }


    private val gSFIDExceptionHandler = getCoroutineExceptionHander {
        _paymentOrderView.postValue(PaymentOrderUIModel.Error(it, RequestType.GSIFD))
    }

    fun updateViewStatus() {
        // Expects the card date as bare digits: "1225" becomes "12/25", and anything shorter than
        // four characters becomes "".
        val paymentCardDate =
            if (creditCardDate.isNotEmpty() && creditCardDate.length >= 4) "${
                creditCardDate.subSequence(
                    0,
                    2
                )
            }/${creditCardDate.substring(2)}" else ""

        // Rebuilt from the current fields on every refresh. Reading paymentOrder before the first
        // call throws, because it is lateinit.
        paymentOrder = PaymentOrder(
            paymentMethodList = paymentMethodList,
            selectedPaymentMethod = selectedPaymentMethod,
            selectedBNPLPeriod = selectedBNPLPeriod,
            bonusAmount = bonusAmount,
            bonusPointAmount = bonusPointAmount,
            promoCodeNumber = promoCodeNumber,
            isAdditionalServicesAdded = paymentAdditionalServicesData != null || paymentReservedAdditionalServicesData != null,
            creditCardNumber = creditCardNumber,
            creditCardDate = paymentCardDate,
            creditCardCvv = creditCardCvv,
            creditCardOwner = creditCardOwner,
        )

        _paymentOrderView.postValue(PaymentOrderUIModel.ShowData(paymentOrder))
    }

    private fun getServicesInfoFullDetails() {
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading(RequestType.GSIFD))
        // Read by the shared exception handler to label any failure of this request.
        lastRequestType = RequestType.GSIFD
        launchCoroutineIOWithHandler(gSFIDExceptionHandler) {
            val params = GetServicesInfoFullDetailsParams(
                orderId = orderId ?: "",
                withPaymentAdditionalServices = true,
                withAdditionalServices = true,
                withReservedAdditionalServices = true,
            )
            loadGetServicesInfoFullDetails(params)
        }

    }

    private suspend fun loadGetServicesInfoFullDetails(params: GetServicesInfoFullDetailsParams) =
        getServicesInfoFullDetailsUseCase.invoke(params).collect(
            object : Collector<GetServicesInfoFullDetailsModel> {
                override suspend fun onSuccess(value: GetServicesInfoFullDetailsModel) {
                    // Both fields are overwritten and may become null, which clears
                    // isAdditionalServicesAdded on the next refresh.
                    paymentAdditionalServicesData =
                        value.getPaymentAdditionalServicesData?.paymentAdditionalServicesData
                    paymentReservedAdditionalServicesData =
                        value.paymentPayReservedAdditionalServicesData
                    updateViewStatus()
                }

                override suspend fun onError(value: Exception) {
                    _paymentOrderView.postValue(
                        PaymentOrderUIModel.Error(
                            value,
                            RequestType.GSIFD
                        )
                    )
                }

                // Reconnecting restarts the whole request, posting Loading again before the
                // reload.
                override suspend fun onOnline() {
                    getServicesInfoFullDetails()
                }
            }

        )

    private fun getOneFare2Details() {
        // Without params nothing is posted, so the view gets no Loading state and no analytics.
        val oneFare2Params = this.oneFare2Params ?: return

        lastRequestType = RequestType.OneFare2
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading(RequestType.OneFare2))
        launchCoroutineIOWithHandler(oneFare2ExceptionHandler) {
            loadOneFare2Details(oneFare2Params)
        }.invokeOnCompletion {
            // A null cause means the job finished without throwing. Only then, and only when
            // price-calculation params exist, does calculatePrice run; every other outcome sends
            // the open-screen analytics instead.
            if (it == null && paymentOrderData?.getCalculatePriceParams() != null) {
                calculatePrice()
            } else {
                val analyticsData = getAnalyticsData()
                if (analyticsData != null) {
                    _paymentOrderAnalytics.postValue(
                        PaymentOrderAnalyticsModel.SendOpenScreen(analyticsData)
                    )
                }
            }
        }
    }

    private suspend fun loadOneFare2Details(params: OneFare2Params) =
        getOneFare2UseCase.invoke(params).collect(
            object : Collector<OneFare2> {
                override suspend fun onSuccess(value: OneFare2) {
                    // While paymentOrderData is null the result is dropped, and the view is
                    // refreshed without it.
                    paymentOrderData = paymentOrderData?.copy(oneFare2Data = value)
                    updateViewStatus()
                }

                override suspend fun onError(value: Exception) {
                    _paymentOrderView.postValue(
                        PaymentOrderUIModel.Error(
                            value,
                            RequestType.OneFare2
                        )
                    )
                }

                // Reconnecting restarts the whole request; it does nothing if oneFare2Params has
                // since become null.
                override suspend fun onOnline() {
                    getOneFare2Details()
                }
            }
        )

    private fun getHotelPrices() {
        // deviceInfoParams must be initialized before this runs. Its null fields are sent as 0 or
        // as an empty string.
        val params = HotelGetPricesParams(
            preOrderGroupId = this.preorderGroup,
            email = this.email,
            currency = Currency.getUserSearchCurrencyString(),
            currencyUserShopping = Currency.getUserSearchCurrencyString(),
            lang = EnvironmentCore.language.name,
            platform = deviceInfoParams.mobileDevicePreinstall ?: 0,
            deviceModel = deviceInfoParams.deviceModel ?: "",
            sourceUI = deviceInfoParams.appVersion ?: "",
            analyticsUserKey = deviceInfoParams.osVersion ?: "",
            deviceType = deviceInfoParams.deviceType ?: "",
            userHostHeader = ""
        )

        lastRequestType = RequestType.GetHotelPrices
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading(RequestType.GetHotelPrices))
        // Shares the OneFare2 handler, which reports this failure as GetHotelPrices because
        // lastRequestType was set just above.
        launchCoroutineIOWithHandler(oneFare2ExceptionHandler) {
            loadGetHotelPrices(params)
        }.invokeOnCompletion {
            if (it == null && paymentOrderData?.getCalculatePriceParams() != null) {
                calculatePrice()
            } else {
                val analyticsData = getAnalyticsData()
                if (analyticsData != null) {
                    _paymentOrderAnalytics.postValue(
                        PaymentOrderAnalyticsModel.SendOpenScreen(analyticsData)
                    )
                }
            }
        }
    }

}
