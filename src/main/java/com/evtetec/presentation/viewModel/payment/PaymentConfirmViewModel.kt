/*
 * Runs the payment confirmation steps for a flight or a hotel order and reports their progress
 * through a LiveData of UI models. Once the screen data and the device and browser parameters are
 * set, a confirm click builds a create-cart request and launches it on an IO coroutine. Each use
 * case returns a flow that is collected by a collector built with this view model. The outputs of
 * earlier steps (cart id, invoice number, term URL, pay-invoice result) are kept in internal
 * fields and read by the later steps. The last step started is kept in requestType so that a retry
 * repeats it.
 */
package com.evtetec.presentation.viewModel.payment

import androidx.lifecycle.LiveData

import com.evtetec.core.beans.BookingType
import com.evtetec.core.beans.payment.TYPStatus
import com.evtetec.core.beans.payment.params.AviaAncillaryDetails
import com.evtetec.core.beans.payment.params.AviaItemDetailsParams
import com.evtetec.core.beans.payment.params.AviaItemParams
import com.evtetec.core.beans.payment.params.BrowserInfoParams
import com.evtetec.core.beans.payment.params.CreateCartV2Params
import com.evtetec.core.beans.payment.params.DeviceDetailsParams
import com.evtetec.core.beans.payment.params.DeviceInfoParams
import com.evtetec.core.beans.payment.params.Finish3DsParams
import com.evtetec.core.beans.payment.params.HotelItemParams
import com.evtetec.core.beans.payment.params.HotelsInputDetail
import com.evtetec.core.beans.payment.params.HotelsInputDetailAccommodationItem
import com.evtetec.core.beans.payment.params.HotelsInputDetailAccommodationItemGuest
import com.evtetec.core.beans.payment.params.HotelsInputDetailCustomer
import com.evtetec.core.beans.payment.params.InsuranceItemDetailsParams
import com.evtetec.core.beans.payment.params.OnlineCheckinDetails
import com.evtetec.core.beans.payment.params.PassengerCorporatorParams
import com.evtetec.core.beans.payment.params.PassengerParams
import com.evtetec.core.beans.payment.params.PassengerPhysicsParams
import com.evtetec.core.beans.payment.params.PayInvoiceDeviceInfoParams
import com.evtetec.core.beans.payment.params.PayInvoiceParams
import com.evtetec.core.beans.payment.params.PaymentInfoParamsPodeli
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetailsParams
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.common.utils.EnvironmentCore
import com.evtetec.core.models.payment.GetTemUrlParams
import com.evtetec.domain.interactor.payment.CreateCartV2UseCase
import com.evtetec.domain.interactor.payment.Finish3DsUseCase
import com.evtetec.domain.interactor.payment.GetCartStatusUseCase
import com.evtetec.domain.interactor.payment.GetTermUrlUseCase
import com.evtetec.domain.interactor.payment.PayInvoiceUseCase
import com.evtetec.domain.models.payment.PaymentConfirmData
import com.evtetec.domain.models.payment.PaymentMethodType
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.domain.models.payment.ProcessingCategory
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Each use case is paired with one load method and one collector type, and each collector receives
 * this view model.
 */
class PaymentConfirmViewModel(
    contextProvider: CoroutineContextProvider,
    private val createCartUseCase: CreateCartV2UseCase,
    private val getCartStatusUseCase: GetCartStatusUseCase,
    private val getTermUrlUseCase: GetTermUrlUseCase,
    private val payInvoiceUseCase: PayInvoiceUseCase,
    private val finish3DsUseCase: Finish3DsUseCase
) : BaseViewModel(contextProvider) {

    /**
     * This is internal so code elsewhere in the module can post states to it, while the screen
     * observes only the read-only view below.
     */
    internal val _paymentConfirmView = UiAwareLiveData<PaymentConfirmUiModel>()
    val view: LiveData<PaymentConfirmUiModel> = _paymentConfirmView

    /**
     * The click, retry and resume handlers read this, so setPaymentConfirmData must be called
     * first; otherwise the lateinit access throws UninitializedPropertyAccessException.
     */
    internal lateinit var paymentConfirmData: PaymentConfirmData

    /**
     * Every method that starts a request sets this before launching, and onRetryClick switches on
     * it, so a retry repeats the most recent step.
     */
    private var requestType: PaymentConfirmRequestType = PaymentConfirmRequestType.CreateCart

    /**
     * These step results are only read inside this class and are never assigned here; they are
     * internal so other code in the module can set them between steps.
     */
    internal var cartId: String? = null
    internal var invoiceNumber: String? = null
    internal var termUrl: String? = null
    internal var orderNumber: String? = null
    internal var payInvoiceResult: PayInvoiceResponse? = null

    /**
     * The create-cart builders read deviceInfoParams and deviceDetailsParams, and
     * getPayInvoiceParams also reads browserInfoParams; each of these must be set through its
     * setter before use.
     */
    private lateinit var browserInfoParams: BrowserInfoParams
    private lateinit var deviceInfoParams: PayInvoiceDeviceInfoParams
    private lateinit var deviceDetailsParams: DeviceDetailsParams

    private lateinit var webAnonymousId: String

    /**
     * Chooses physical-person or corporate passenger parameters in createCartV2; it defaults to
     * physical.
     */
    private var isPhysics = true
    private var email: String? = ""
    /**
     * These are hotel guests and are unrelated to the flight passengers built inside createCartV2;
     * a null value makes the hotel accommodation entry null.
     */
    private var passengersList: List<HotelsInputDetailAccommodationItemGuest>? = emptyList()
    private var conversation: String? = ""

    /**
     * Maps the passengers, builds the flight item, tags the additional services and sends one cart
     * that holds all of them.
     */
    private fun createCartV2() {
        requestType = PaymentConfirmRequestType.CreateCart

        // This local list shadows the hotel guests field of the same name.
        val passengersList = mutableListOf<PassengerParams>()

        paymentConfirmData.passengers?.forEach { p ->
            var key = ""
            var number = ""
            if (p.bonusCardsList.isNotEmpty()) {
                key = p.bonusCardsList.first()?.airlineCode ?: ""
                number = p.bonusCardsList.first()?.number ?: ""
            }
            // Both branches call passportsList.first(), so each passenger needs at least one
            // passport entry, because first() throws on an empty list.
            val passengerParams = when (isPhysics) {
                true -> {
                    PassengerPhysicsParams(
                        p.getBirthDateWithDotSeparated(),
                        p.firstName,
                        p.gender?.name,
                        p.lastName,
                        p.middleName,
                        false,
                        p.passportsList.first()?.country.toString(),
                        p.passportsList.first()?.getValidityWithDotSeparated(),
                        p.passportsList.first()?.number,
                        p.passportsList.first()?.issueCity ?: "",
                        p.passportsList.first()?.getIssueDateWithDotSeparated() ?: "",
                        number,
                        key,
                    )
                }

                false -> {
                    PassengerCorporatorParams(
                        mname = p.middleName,
                        dri = p.passportsList.first()?.id,
                        middleName = p.middleName,
                        pi = p.id,
                        passportIssueCity = p.passportsList.first()?.issueCity ?: "",
                        passportIssueDate = p.passportsList.first()?.getIssueDateWithDotSeparated() ?: ""
                    )
                }
            }
            // Passengers are added in the order of paymentConfirmData.passengers; a null
            // passengers list yields an empty list.
            passengersList.add(passengerParams)
        }

        // The phone country fields join two values with a pipe, so "RU" and "7" become "RU|7", and
        // missing values print as "null". Since pricingVariants?.first() throws on an empty list,
        // the selected method needs at least one pricing variant.
        val flightsInputDetails = AviaItemDetailsParams(
            passengers = passengersList,
            adtCount = paymentConfirmData.oneFare2?.request?.adtCount,
            agreement = true,
            agreementCard = true,
            agreementClearance = true,
            agreementInternetBank = true,
            cnnCount = paymentConfirmData.oneFare2?.request?.cnnCount,
            confirmationTextPhoneCountry = "${paymentConfirmData.phone?.countryCode}|${paymentConfirmData.phone?.numericCode}",
            confirmationTextPhoneNumber = paymentConfirmData.phone?.number,
            currency = Currency.getUserSearchCurrencyString(),
            infCount = paymentConfirmData.oneFare2?.request?.infCount,
            language = EnvironmentCore.language.toString(),
            osmpAgreement = true,
            partnerUserId = "mobile_android",
            paymentType = EnvironmentCore.flightsPaymentType.name,
            phoneCountry = "${paymentConfirmData.phone?.countryCode}|${paymentConfirmData.phone?.numericCode}",
            phoneNumber = paymentConfirmData.phone?.number,
            process = paymentConfirmData.selectedPaymentMethod?.category?.nameTag?.name,
            userName = paymentConfirmData.email,
            variantId = paymentConfirmData.selectedPaymentMethod?.pricingVariants?.first()?.id,
            fareId = paymentConfirmData.oneFare2?.fareId,
            requestId = paymentConfirmData.oneFare2?.requestId,
            segments = paymentConfirmData.segmentIdList
        )

        // Null becomes an empty list, so the cart then holds only the flight item.
        val additionalServicesCreateCartList =
            ArrayList(paymentConfirmData.additionalServicesCreateCartList ?: arrayListOf())

        val initialService = AviaItemParams(
            inputDetails = flightsInputDetails,
            isTest = EnvironmentCore.flightsBookingType == BookingType.TEST_BOOKING
        )

        // The flight item goes after the additional services, on a copy of the data's list, so a
        // retry or a second confirm sends it once.
        additionalServicesCreateCartList.add(initialService)

        // Additional services carry the pay system tag of the selected payment method
        additionalServicesCreateCartList.forEach { service ->
            when (service.serviceKey) {
                "AviaAncillary" -> {
                    (service.inputDetails as AviaAncillaryDetails?)?.paySystemTag =
                        paymentConfirmData.selectedPaymentMethod?.category?.paySystemTag?.name
                }

                "Insurance" -> {
                    (service.inputDetails as InsuranceItemDetailsParams?)?.paySystemTag =
                        paymentConfirmData.selectedPaymentMethod?.category?.paySystemTag?.name
                }

                "OnlineCheckin" -> {
                    (service.inputDetails as OnlineCheckinDetails?)?.paySystemTag =
                        paymentConfirmData.selectedPaymentMethod?.category?.paySystemTag?.name
                }

                "TravelAbroadInsurance" -> {
                    (service.inputDetails as TravelAbroadInsuranceDetailsParams?)?.paySystemTag =
                        paymentConfirmData.selectedPaymentMethod?.category?.paySystemTag?.name
                }
            }
        }

        // Only the app version is taken from the device info for the cart.
        val deviceInfo = DeviceInfoParams(
            appVersion = deviceInfoParams.appVersion,
        )

        // The item details send flightsPaymentType by name, while the cart sends its ordinal, the
        // enum's position index.
        val createCartV2Params = CreateCartV2Params(
            currency = Currency.getUserSearchCurrencyString(),
            deviceDetails = deviceDetailsParams,
            deviceInfo = deviceInfo,
            isPreReservation = isPreReservation(),
            language = EnvironmentCore.language.toString(),
            orderDetails = additionalServicesCreateCartList,
            paySystemTag = paymentConfirmData.selectedPaymentMethod?.category?.paySystemTag?.name,
            paymentType = EnvironmentCore.flightsPaymentType.ordinal,
            webAnonymousId = webAnonymousId
        )

        // Loading is posted before the launch, so the screen shows progress even if the coroutine
        // fails straight away.
        _paymentConfirmView.postValue(PaymentConfirmUiModel.Loading)
        launchCoroutineIO { loadCreateCartV2(createCartV2Params) }
    }

    /**
     * The flight and hotel flows both send their cart through this method.
     */
    private suspend fun loadCreateCartV2(params: CreateCartV2Params) {
        createCartUseCase(params).collect(CreateCartV2Collector(this))
    }

    private fun hotelsCreateCart() {
        // Without hotel data this returns without setting requestType or posting Loading.
        val hotelOrderData = paymentConfirmData.hotelOrderData ?: return

        requestType = PaymentConfirmRequestType.CreateCart

        // With a null guest list this is null, and accommodationItems then holds a single null
        // entry.
        val accommodation =
            passengersList?.let {
                HotelsInputDetailAccommodationItem(
                    offerId = hotelOrderData.offerId,
                    guests = it
                )
            }

        val customer = HotelsInputDetailCustomer(
            phoneCountry = hotelOrderData.phoneCountry,
            phoneNumber = hotelOrderData.phoneNumber,
            email = hotelOrderData.email,
            phoneCode = hotelOrderData.phoneCode
        )

        // Missing device fields and a missing email are sent as empty strings instead of null.
        val hotelInputDetails = HotelsInputDetail(
            deviceType = deviceInfoParams.deviceType ?: "",
            appVersion = deviceInfoParams.appVersion ?: "",
            accommodationItems = listOf(accommodation),
            bookingMode = EnvironmentCore.hotelBookingType.name,
            mobileOS = deviceInfoParams.osVersion ?: "",
            deviceModel = deviceInfoParams.deviceModel ?: "",
            userName = email ?: "",
            paymentMethod = paymentConfirmData.selectedPaymentMethod?.category?.method?.name ?: "",
            preorderGroupId = hotelOrderData.preorderGroupId,
            currency = Currency.getUserSearchCurrencyString(),
            customer = customer,
            conversation = conversation
        )

        val additionalServicesCreateCartList = listOf(
            HotelItemParams(
                inputDetails = hotelInputDetails,
                isTest = EnvironmentCore.flightsBookingType == BookingType.TEST_BOOKING
            )
        )

        // Unlike the flight cart, a hotel cart is never a pre-reservation, whatever payment method
        // is selected.
        val createCartV2Params = CreateCartV2Params(
            currency = Currency.getUserSearchCurrencyString(),
            deviceDetails = deviceDetailsParams,
            deviceInfo = DeviceInfoParams(
                appVersion = deviceInfoParams.appVersion,
            ),
            isPreReservation = false,
            language = EnvironmentCore.language.toString(),
            orderDetails = additionalServicesCreateCartList,
            paySystemTag = paymentConfirmData.selectedPaymentMethod?.category?.paySystemTag?.name,
            paymentType = EnvironmentCore.flightsPaymentType.ordinal,
            webAnonymousId = webAnonymousId
        )

        _paymentConfirmView.postValue(PaymentConfirmUiModel.Loading)
        launchCoroutineIO { loadCreateCartV2(createCartV2Params) }
    }

    /**
     * With no cart id this does nothing; requestType is left unchanged, so a retry repeats the
     * previous step.
     */
    internal fun getCartStatus() {
        val id = cartId ?: return
        requestType = PaymentConfirmRequestType.GetCartStatus
        launchCoroutineIO { loadGetCartStatus(id) }
    }

    private suspend fun loadGetCartStatus(params: String) {
        getCartStatusUseCase(params).collect(GetCartStatusCollector(this))
    }

    /**
     * This needs the invoice number from an earlier step and returns silently without it.
     */
    internal fun getTermUrl() {
        val number = invoiceNumber ?: return
        requestType = PaymentConfirmRequestType.GetTermUrl
        launchCoroutineIO { loadGetTermUrl(number) }
    }

    private suspend fun loadGetTermUrl(params: String) {
        getTermUrlUseCase(GetTemUrlParams(params)).collect(GetTermUrlCollector(this))
    }

    /**
     * The params are built before requestType changes; building them writes the current termUrl
     * into the shared payment info.
     */
    internal fun payInvoice() {
        val params = getPayInvoiceParams()
        requestType = PaymentConfirmRequestType.PayInvoice
        launchCoroutineIO { loadPayInvoice(params) }
    }

    private suspend fun loadPayInvoice(params: PayInvoiceParams) {
        payInvoiceUseCase(params).collect(PayInvoiceCollector(this))
    }

    /**
     * This needs a stored pay-invoice result with an mdOrder; paReq may be null and is passed on
     * as paRes.
     */
    internal fun finish3Ds() {
        val mdResponse = payInvoiceResult ?: return
        val md = mdResponse.result?.mdOrder ?: return
        val paRes = mdResponse.result?.paReq

        requestFinish3Ds(md, paRes)
    }

    /**
     * Loading is posted here, unlike in getCartStatus, getTermUrl and payInvoice, which only
     * launch their requests.
     */
    private fun requestFinish3Ds(md: String, paRes: String?) {
        requestType = PaymentConfirmRequestType.Finish3Ds
        _paymentConfirmView.postValue(PaymentConfirmUiModel.Loading)
        val params = Finish3DsParams(paRes, md)
        launchCoroutineIO { loadRequestFinish3Ds(params) }
    }

    private suspend fun loadRequestFinish3Ds(params: Finish3DsParams) {
        finish3DsUseCase(params).collect(RequestFinish3DsCollector(this))
    }

    /**
     * This changes paymentConfirmData.paymentInfoParams in place; the Podeli variant also has its
     * own termUrl field, which is set too.
     */
    private fun getPayInvoiceParams(): PayInvoiceParams {

        paymentConfirmData.paymentInfoParams?.termUrl3Ds = termUrl

        if (paymentConfirmData.paymentInfoParams is PaymentInfoParamsPodeli) {
            (paymentConfirmData.paymentInfoParams as PaymentInfoParamsPodeli).termUrl = termUrl
        }

        return PayInvoiceParams(
            browserInfo = browserInfoParams,
            paymentInfo = paymentConfirmData.paymentInfoParams,
            deviceInfo = deviceInfoParams,
            invoiceNumber = invoiceNumber,
            webAnonymousId = webAnonymousId
        )
    }

    // Pre-reservation is used for every method except card and deposit payments
    private fun isPreReservation(): Boolean {
        // With no selected method, both comparisons of null against an enum are true, so the
        // result is true; a CreditCard or Deposit method gives false.
        return paymentConfirmData.selectedPaymentMethod?.category?.method != PaymentMethodType.CreditCard
                && paymentConfirmData.selectedPaymentMethod?.category?.method != PaymentMethodType.Deposit
    }

    /**
     * Each setter below only stores its value; it is read when the next request is built, so
     * values set later affect later requests only.
     */
    fun setBrowserInfoParams(browserInfoParams: BrowserInfoParams) {
        this.browserInfoParams = browserInfoParams
    }

    fun setDeviceInfoParams(deviceInfoParams: PayInvoiceDeviceInfoParams) {
        this.deviceInfoParams = deviceInfoParams
    }

    fun setDeviceDetails(params: DeviceDetailsParams) {
        deviceDetailsParams = params
    }

    fun setWebAnonymousId(webAnonymousId: String) {
        this.webAnonymousId = webAnonymousId
    }

    fun setIsPhysics(isPhysics: Boolean) {
        this.isPhysics = isPhysics
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setPassengersList(passengersList: List<HotelsInputDetailAccommodationItemGuest>?) {
        this.passengersList = passengersList
    }

    fun setConversation(conversation: String?) {
        this.conversation = conversation
    }

    /**
     * Posting Success right away lets the screen render the order before any request runs.
     */
    fun setPaymentConfirmData(paymentConfirmData: PaymentConfirmData) {
        this.paymentConfirmData = paymentConfirmData
        _paymentConfirmView.postValue(
            PaymentConfirmUiModel.Success(
                data = paymentConfirmData
            )
        )
    }

    fun onPaymentConfirmClick() {
        // Any order with hotel data goes to the hotel cart; all others go to the flight cart.
        if (paymentConfirmData.hotelOrderData == null) createCartV2()
        else hotelsCreateCart()
    }

    /**
     * Steps whose inputs are still missing return silently, because each step method checks its
     * own inputs.
     */
    fun onRetryClick() {
        when (requestType) {
            PaymentConfirmRequestType.CreateCart -> {
                if (paymentConfirmData.hotelOrderData == null) createCartV2()
                else hotelsCreateCart()
            }

            PaymentConfirmRequestType.GetTermUrl -> getTermUrl()
            PaymentConfirmRequestType.GetCartStatus -> getCartStatus()
            PaymentConfirmRequestType.PayInvoice -> payInvoice()
            PaymentConfirmRequestType.Finish3Ds -> finish3Ds()
        }
    }

    /**
     * Cancelling starts no request and navigates straight to the result page with the
     * payment-error status.
     */
    fun onCancelClick() {
        _paymentConfirmView.postValue(
            PaymentConfirmUiModel.NavigateToTYP(
                data = PaymentTYPData(
                    status = TYPStatus.ERROR_PAYMENT
                )
            )
        )
    }

    /**
     * For SberPay, coming back to the screen triggers 3DS completion; nothing happens until a
     * pay-invoice result with an mdOrder has been stored.
     */
    fun onResume() {
        if (paymentConfirmData.selectedPaymentMethod?.category == ProcessingCategory.SberPay) {
            finish3Ds()
        }
    }

    /**
     * Coroutine failures are sent to a handler that is built with this view model.
     */
    override val coroutineExceptionHandler: CoroutineExceptionHandler =
        PaymentConfirmViewModelExceptionHandler(this)
}
