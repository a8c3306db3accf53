package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.params.AviaAncillaryDetails
import com.evtetec.core.beans.payment.params.CreateCartV2Params
import com.evtetec.core.beans.payment.params.DeviceDetailsParams
import com.evtetec.core.beans.payment.params.DeviceInfoParams
import com.evtetec.core.beans.payment.params.InsuranceItemDetailsParams
import com.evtetec.core.beans.payment.params.OnlineCheckinDetails
import com.evtetec.core.beans.payment.params.PassengerPhysicsParams
import com.evtetec.core.beans.payment.params.PayInvoiceDeviceInfoParams
import com.evtetec.core.beans.payment.params.SaveCartParams
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetailsParams
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.common.utils.EnvironmentCore
import com.evtetec.core.models.payment.PaymentAdditionalServicesData
import com.evtetec.domain.interactor.payment.CreateCartV2UseCase
import com.evtetec.domain.interactor.payment.SaveCartUseCase
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel

class PaymentOrderViewModel(
    private val saveCartUseCase: SaveCartUseCase,
    private val createCartV2UseCase: CreateCartV2UseCase
) : BaseViewModel() {
    /**
     * This and the other lateinit fields must be set before createCart or saveCart runs, otherwise
     * reading them throws.
     */
    private lateinit var deviceInfoParams: PayInvoiceDeviceInfoParams
    var invoiceNumber: String? = null
    var cartId: String? = null
    private lateinit var deviceDetailsParams: DeviceDetailsParams
    private lateinit var webAnonymousId: String
    var selectedPaymentMethod: PaymentMethod? = null
    var paymentAdditionalServicesData: PaymentAdditionalServicesData? = null

    private val _paymentOrderView = UiAwareLiveData<PaymentOrderUIModel>()
    private var lastRequestType: RequestType? = null

    private fun createCart() {
        // Without services data nothing is posted, so the UI stays out of the Loading state.
        val paymentAdditionalServicesData = this.paymentAdditionalServicesData ?: return
        val createCartPassengersList = ArrayList<PassengerPhysicsParams>()
        // Each passenger must have at least one passport, since first() throws on an empty list;
        // only the first passport's country, validity and number are sent.
        paymentAdditionalServicesData.passengers?.forEach { passenger ->
            createCartPassengersList.add(
                PassengerPhysicsParams(
                    passenger.birthDateWithDotSeparated,
                    passenger.firstName,
                    passenger.gender?.name,
                    passenger.lastName,
                    passenger.middleName,
                    false,
                    passenger.passportsList.first()?.country.toString(),
                    passenger.passportsList.first()?.validityWithDotSeparated,
                    passenger.passportsList.first()?.number
                )
            )
        }
        paymentAdditionalServicesData.additionalServicesCreateCartList?.let {
            for (additionalService in it) {
                // The cast type must match the service key or the cast throws. Keys not listed
                // here keep their details untouched. This runs before the params are built, so the
                // list passed as additionalServicesToCreate already carries the pay system tag.
                when (additionalService.serviceKey) {
                    "OnlineCheckin" -> {
                        (additionalService.inputDetails as OnlineCheckinDetails?)?.setPaySystemTag(
                            selectedPaymentMethod?.category?.paySystemTag?.name
                        )
                    }
                    "AviaAncillary" -> {
                        (additionalService.inputDetails as AviaAncillaryDetails?)?.setPaySystemTag(
                            selectedPaymentMethod?.category?.paySystemTag?.name
                        )
                    }
                    "Insurance" -> {
                        (additionalService.inputDetails as InsuranceItemDetailsParams?)?.setPaySystemTag(
                            selectedPaymentMethod?.category?.paySystemTag?.name
                        )
                    }
                    "TravelAbroadInsurance" -> {
                        (additionalService.inputDetails as TravelAbroadInsuranceDetailsParams?)
                            ?.setPaySystemTag(
                                selectedPaymentMethod?.category?.paySystemTag?.name
                            )
                    }
                }
            }
        }
        // flightType is sent as the enum ordinal, so reordering that enum changes the value sent.
        val params = CreateCartV2Params(
            currencyString = Currency.getUserSearchCurrencyString(),
            amplitudeParam = deviceDetailsParams,
            deviceInfo = DeviceInfoParams(
                appVersion = deviceInfoParams.appVersion
            ),
            true,
            locale = EnvironmentCore.language.toString(),
            additionalServicesToCreate = paymentAdditionalServicesData.additionalServicesCreateCartList
                ?: arrayListOf(),
            tag = selectedPaymentMethod?.category?.paySystemTag?.name,
            flightType = EnvironmentCore.flightsPaymentType.ordinal,
            webAnonymousId = webAnonymousId,
            parentPrimaryItemId = paymentAdditionalServicesData.parentPrimaryItemId,
            primaryCartId = paymentAdditionalServicesData.primaryCartId
        )
        // Loading is posted before the request starts, so the collector's result always arrives
        // after it.
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading())
        lastRequestType = RequestType.CreateCart
        val loadJob = launchCoroutineIO {
            loadCreateCartV2(params)
        }
        // Request the cart status only when cart creation finished without an error
        loadJob.invokeOnCompletion {
            // Cancellation also completes the job with a non-null cause (a CancellationException),
            // so a cancelled creation never requests the cart status either.
            it ?: getCartStatus()
        }
    }

    private suspend fun loadCreateCartV2(params: CreateCartV2Params) {
        createCartV2UseCase.invoke(params).collect(CreateCartV2Collector(this))
    }

    private fun saveCart() {
        // Without a cart id nothing is saved and no Loading is posted. No additional services are
        // sent on save.
        val cartId = this.cartId ?: return
        lastRequestType = RequestType.SaveCart
        val params = SaveCartParams(
            cartId = cartId,
            currencyString = Currency.getUserSearchCurrencyString(),
            deviceInfo = DeviceInfoParams(
                appVersion = deviceInfoParams.appVersion
            ),
            locale = EnvironmentCore.language.toString(),
            additionalServicesToSave = listOf(),
            tag = selectedPaymentMethod?.category?.paySystemTag?.name
        )
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading())
        launchCoroutineIO {
            loadSaveCart(params)
        }
    }

    private suspend fun loadSaveCart(saveCartParams: SaveCartParams) {
        saveCartUseCase.invoke(saveCartParams).collect(SaveCartCollector(this))
    }

    fun getTermUrl() {
        (invoiceNumber ?: cartId)?.let {
            lastRequestType = RequestType.GetTermUrl
            _paymentOrderView.postValue(PaymentOrderUIModel.Loading())
            launchCoroutineIO {
                loadGetTermUrl(it)
            }
        }
    }

}
