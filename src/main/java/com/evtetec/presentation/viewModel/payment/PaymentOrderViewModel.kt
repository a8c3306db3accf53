/*
 * Drives a payment screen. Setters record the order context: order id, fare params,
 * additional-services data, hotel guests, device and browser info and card fields. getDetailsData
 * then picks one loading path, and the public result methods turn each response into a list of
 * PaymentMethod plus a PaymentOrder snapshot for the view. Every request runs a use case flow in a
 * coroutine and hands it to a collector built with this view model, usually posting Loading first
 * and, on failure, an analytics event and an error dialog. UI states go out through
 * _paymentOrderView and analytics through _paymentOrderAnalytics, both by postValue. Paying either
 * navigates to confirmation with a PaymentConfirmData or walks the cart chain of createCart or
 * saveCart, getCartStatus, getTermUrl, payInvoice and finish3Ds.
 */
package com.evtetec.presentation.viewModel.payment

import androidx.lifecycle.LiveData
import com.evtetec.core.analytics.PaymentAnalytics
import com.evtetec.core.beans.payment.params.AviaAncillaryDetails
import com.evtetec.core.beans.payment.params.BrowserInfoParams
import com.evtetec.core.beans.payment.params.CalculatePriceParams
import com.evtetec.core.beans.payment.params.CreateCartV2Params
import com.evtetec.core.beans.payment.params.DeviceDetailsParams
import com.evtetec.core.beans.payment.params.DeviceInfoParams
import com.evtetec.core.beans.payment.params.Finish3DsParams
import com.evtetec.core.beans.payment.params.HotelsInputDetailAccommodationItemGuest
import com.evtetec.core.beans.payment.params.InsuranceDetails
import com.evtetec.core.beans.payment.params.InsuranceItemDetailsParams
import com.evtetec.core.beans.payment.params.OnlineCheckinDetails
import com.evtetec.core.beans.payment.params.PassengerPhysicsParams
import com.evtetec.core.beans.payment.params.PayInvoiceDeviceInfoParams
import com.evtetec.core.beans.payment.params.PayInvoiceParams
import com.evtetec.core.beans.payment.params.PaymentInfoParams
import com.evtetec.core.beans.payment.params.PaymentInfoParamsCard
import com.evtetec.core.beans.payment.params.PaymentInfoParamsDeposit
import com.evtetec.core.beans.payment.params.PaymentInfoParamsPodeli
import com.evtetec.core.beans.payment.params.PaymentInfoParamsSBP
import com.evtetec.core.beans.payment.params.PaymentInfoParamsSberBNPL
import com.evtetec.core.beans.payment.params.PaymentInfoParamsSberPay
import com.evtetec.core.beans.payment.params.SaveCartParams
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetails
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetailsParams
import com.evtetec.core.beans.payment.response.HotelGetPricesResponse
import com.evtetec.core.beans.payment.response.HotelGetPricesResultResponse
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.common.utils.EnvironmentCore
import com.evtetec.core.common.utils.TimeAkaJava8
import com.evtetec.core.models.payment.BaseServiceInfoResponse
import com.evtetec.core.models.payment.CartResponse
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsParams
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsResponse
import com.evtetec.core.models.payment.GetTemUrlParams
import com.evtetec.core.models.payment.HotelOrderServiceInfoOrderInfoResponse
import com.evtetec.core.models.payment.OneFare2Params
import com.evtetec.core.models.payment.PaymentAdditionalServicesData
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.core.models.payment.PaymentPayReservedAdditionalServicesData
import com.evtetec.domain.interactor.payment.AddPromoCodeToFareUseCase
import com.evtetec.domain.interactor.payment.AddPromoCodeUseCase
import com.evtetec.domain.interactor.payment.CalculatePriceUseCase
import com.evtetec.domain.interactor.payment.CreateCartV2UseCase
import com.evtetec.domain.interactor.payment.DeletePromoCodeFromFareUseCase
import com.evtetec.domain.interactor.payment.DeletePromoCodeFromOrderUseCase
import com.evtetec.domain.interactor.payment.Finish3DsUseCase
import com.evtetec.domain.interactor.payment.GetCartStatusUseCase
import com.evtetec.domain.interactor.payment.GetOneFare2UseCase
import com.evtetec.domain.interactor.payment.GetServicesInfoFullDetailsUseCase
import com.evtetec.domain.interactor.payment.GetTermUrlUseCase
import com.evtetec.domain.interactor.payment.HotelGetPricesUseCase
import com.evtetec.domain.interactor.payment.PayInvoiceUseCase
import com.evtetec.domain.interactor.payment.SaveCartUseCase
import com.evtetec.domain.models.payment.CheckPromoCode
import com.evtetec.domain.models.payment.DeletePromoCodeFromOrderParams
import com.evtetec.domain.models.payment.DeletePromoCodeParams
import com.evtetec.domain.models.payment.Fare
import com.evtetec.domain.models.payment.HotelGetPricesParams
import com.evtetec.domain.models.payment.HotelOrderData
import com.evtetec.domain.models.payment.OneFare2
import com.evtetec.domain.models.payment.PaySystemTag
import com.evtetec.domain.models.payment.PaymentConfirmData
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.domain.models.payment.PaymentMethodType
import com.evtetec.domain.models.payment.PaymentOrder
import com.evtetec.domain.models.payment.PricingVariant
import com.evtetec.domain.models.payment.ProcessingCategory
import com.evtetec.domain.models.payment.ProcessingVariant
import com.evtetec.domain.models.payment.PromoCodeParams
import com.evtetec.domain.models.payment.mappers.ProcessingVariantsPricingVariantsCreditPaymentResponseMapper
import com.evtetec.domain.models.payment.mappers.ProcessingVariantsResponseMapper
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import org.threeten.bp.LocalDateTime

/**
 * Each injected use case is invoked with one params object and returns a flow that the matching
 * load method collects into a collector constructed with this view model.
 */
class PaymentOrderViewModel(
    contextProvider: CoroutineContextProvider,
    private val getOneFare2UseCase: GetOneFare2UseCase,
    private val getServicesInfoFullDetailsUseCase: GetServicesInfoFullDetailsUseCase,
    private val calculatePriceUseCase: CalculatePriceUseCase,
    private val saveCartUseCase: SaveCartUseCase,
    private val createCartV2UseCase: CreateCartV2UseCase,
    private val getCartStatusUseCase: GetCartStatusUseCase,
    private val getTermUrlUseCase: GetTermUrlUseCase,
    private val payInvoiceUseCase: PayInvoiceUseCase,
    private val finish3DsUseCase: Finish3DsUseCase,
    private val processingVariantsResponseMapper: ProcessingVariantsResponseMapper,
    val processingVariantsCreditPaymentResponseMapper: ProcessingVariantsPricingVariantsCreditPaymentResponseMapper,
    private val addPromoCodeUseCase: AddPromoCodeUseCase,
    private val checkPromoCode: AddPromoCodeToFareUseCase,
    private val deletePromoCode: DeletePromoCodeFromOrderUseCase,
    private val deletePromoCodeFromFare: DeletePromoCodeFromFareUseCase,
    private val hotelGetPricesUseCase: HotelGetPricesUseCase
) : BaseViewModel(contextProvider) {
    
    /**
     * Whole-number bonus shown in PaymentOrder; in the fare flow it changes only for physical
     * persons, from the fare bonus entry whose index equals bonusLevel, while booking and
     * confirmation snapshots pass 0 instead.
     */
    internal var bonusAmount = 0
    /**
     * Index compared against each entry of fare.bonusLevel in getOneFare2Result; stays 0 until
     * setBonusLevel is called.
     */
    internal var bonusLevel: Int = 0
    /**
     * Text of the promo bonus, taken from the first promo code of the loaded fare or avia order,
     * or from the hotel order bonus; getBonusAmount returns it.
     */
    internal var bonusPointAmount: String? = null
    private var browserInfoParams: BrowserInfoParams? = null
    /**
     * First source calculatePrice tries, ahead of the params in paymentOrderData and the insurance
     * params of either additional-services object.
     */
    private var calculatePriceParams: CalculatePriceParams? = null
    var cancelInsurance: Boolean = false
    var checkIn: Boolean = false
    private var deviceDetailsParams: DeviceDetailsParams? = null
    /**
     * Must be set through setDeviceInfo before getHotelPrices, createCart, saveCart or payInvoice
     * runs, because each reads it and a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceInfoParams: PayInvoiceDeviceInfoParams
    var durationInsurance: Boolean = false
    /**
     * Fare picked from the first airline of the OneFare2 response; it supplies processing
     * variants, bonus levels and the segment ids passed on to confirmation.
     */
    private var fare: Fare? = null
    private var hotelPrices: HotelGetPricesResponse? = null
    var isHotel: Boolean = false
    /**
     * Set by setSelectedMethod; in the flow without paymentOrderData it makes startPayment save
     * the cart with the new pay system tag instead of going straight to the term URL.
     */
    private var isPaymentMethodChanged: Boolean = false
    /**
     * Chooses between ProcessingCategory.from and fromCorporator in getPaymentMethodList, and is
     * required for SberPay methods, the added Booking method and the fare bonus.
     */
    private var isPhysics: Boolean = false
    /**
     * Together with isPhysics it gates every SberPay method in all four list builders; while
     * false, SberPay variants are dropped even when the server offers them.
     */
    private var isSberOnlineInstalled: Boolean = false
    /**
     * Defaults to false, so filterFutureToggle removes SberBNPL methods until
     * setRemoveBNPLMethod(false) turns it on; the Podeli flag below works the same way.
     */
    private var isShowBNPLMethod: Boolean = false
    private var isShowPodeliMethod: Boolean = false
    /**
     * Once set by continueWithoutAdditionalServices it is not cleared, and startPayment then sends
     * no insurance, check-in, ancillary or cart-list details to confirmation.
     */
    private var isWithoutAdditionalServices: Boolean = false
    private var oneFare2: OneFare2? = null
    internal var oneFare2Params: OneFare2Params? = null
    /**
     * Sent as ordersIds in the full-details request, as an empty string when null, and used as the
     * order id for order-level promo code add and removal.
     */
    private var orderId: String? = null
    internal var paymentAdditionalServicesData: PaymentAdditionalServicesData? = null
    internal var paymentOrderData: PaymentOrderData? = null
    internal var paymentReservedAdditionalServicesData: PaymentPayReservedAdditionalServicesData? =
        null
    internal var promoCodeNumber: String? = null
    /**
     * Id of the first promo code of the loaded fare or avia order; removePromoCode sends it as
     * text.
     */
    private var promoId: Int? = null
    /**
     * Set only by the avia and hotel booking paths from the selected method's first pricing
     * variant; when present, getPayInvoiceInfoParams sends it as the amount for card, deposit, SBP
     * and SberPay instead of totalFullAmountCeiled.
     */
    private var totalPrice: Int? = null
    var travelInsurance: Boolean = false
    internal var webAnonymousId: String? = null
    
    /**
     * Mutable source of every UI state; it is public, while getView hands out the read-only
     * LiveData view of the same object.
     */
    val _paymentOrderView = UiAwareLiveData<PaymentOrderUIModel>()
    private var paymentOrderView: LiveData<PaymentOrderUIModel> = _paymentOrderView
    
    val _paymentOrderAnalytics = UiAwareLiveData<PaymentOrderAnalyticsModel>()
    private var paymentOrderAnalytics: LiveData<PaymentOrderAnalyticsModel> = _paymentOrderAnalytics
    
    /**
     * Pay invoice response kept for the 3DS step: finish3Ds reads mdOrder and paReq from it, and
     * onResume does nothing while it is null.
     */
    var payInvoiceResult: PayInvoiceResponse? = null
    /**
     * Passed as termUrl3Ds in every payment info object, and also as termUrl for Podeli.
     */
    var termUrl: String? = null
    /**
     * Filled from the cart waiting for payment or from the reserved-services data; getTermUrl
     * prefers it over cartId, and payInvoice sends it with the payment.
     */
    var invoiceNumber: String? = null
    /**
     * Cart id used by saveCart, getCartStatus and, when invoiceNumber is null, getTermUrl; each of
     * them returns without a request while it is null.
     */
    var cartId: String? = null
    var selectedPaymentMethod: PaymentMethod? = null
    /**
     * Latest snapshot posted to the view; the AddPromoCode error branch,
     * continueWithoutAdditionalServices and the hotel branch of startPayment read it and throw if
     * no result or update method has assigned it yet.
     */
    internal lateinit var paymentOrder: PaymentOrder
    internal var email: String = ""
    /**
     * Podeli payment info is built only when this is non-null; an empty string still passes that
     * check.
     */
    internal var phone: String? = ""
    internal var preorderGroup: String? = ""
    // HOTELS
    internal var phoneHotelGuest: String? = null
    internal var phoneCodeHotelGuest: String? = null
    internal var phoneCountryHotelGuest: String? = null
    internal var emailHotelGuest: String? = null
    internal var hotelOfferId: String? = null
    /**
     * getDetailsData takes the hotel path only for a non-empty list, but startPayment builds
     * HotelOrderData for any non-null list, this empty default included.
     */
    internal var passengersList: List<HotelsInputDetailAccommodationItemGuest>? = listOf()
    /**
     * Rebuilt by each result method; positions given to setSelectedMethod index this list after it
     * is sorted, so they must come from the list the view was last given.
     */
    var paymentMethodList = arrayListOf<PaymentMethod>()
    /**
     * Position in the selected method's creditPaymentVariants; -1 means none chosen, and
     * getAnalyticsData then reports the first variant's period.
     */
    internal var selectedBNPLPeriod = -1
    private var creditCardNumber: String = ""
    /**
     * Raw expiry digits as typed, month first; updateViewStatus shows them with a slash and
     * getPayInvoiceInfoParams splits them after the second character.
     */
    private var creditCardDate: String = ""
    private var creditCardCvv: String = ""
    private var creditCardOwner: String = ""
    /**
     * Starts at BaseRetry, for which retryLastRequest does nothing; each request method overwrites
     * it before launching, except removePromoCode.
     */
    private var lastRequestType: RequestType = RequestType.BaseRetry
    /**
     * Only copied into the analytics payload as its order number.
     */
    var orderNumber: String = ""
    
    /**
     * Default handler for requests launched without their own: the dialog carries BaseRetry, and
     * after a failed promo code the last PaymentOrder is re-posted, replacing the Loading that
     * addPromoCode posted.
     */
    override val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
        if (lastRequestType == RequestType.AddPromoCode) {
            _paymentOrderView.postValue(
                PaymentOrderUIModel.ShowData(paymentOrder)
            )
        }
    }
    
    /**
     * Used by getOneFare2Details and getHotelPrices.
     */
    private val oneFare2ExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable, retryAction = RequestType.OneFare2)
    }
    
    /**
     * Used by calculatePrice only when paymentOrderData is set; the flow without it goes through
     * the default handler.
     */
    private val calculatePriceExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable, retryAction = RequestType.CalculatePrice)
    }
    
    private val servicesInfoFullDetailsExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable, retryAction = RequestType.GSIFD)
    }
    
    /**
     * Reports the failure as a connection error and shows the retry dialog for retryAction, as the
     * dedicated exception handler classes of this package do.
     */
    private fun handleError(throwable: Throwable, retryAction: RequestType = RequestType.BaseRetry) {
        // Both values are posted rather than set, so this may run on whatever thread the failing
        // coroutine used and observers receive them later on the main thread.
        _paymentOrderAnalytics.postValue(PaymentOrderAnalyticsModel.SendInternetConnectionError)
        _paymentOrderView.postValue(PaymentOrderUIModel.ShowErrorDialog(retryAction))
    }

    fun getView(): LiveData<PaymentOrderUIModel> = paymentOrderView
    fun getAnalytics() = paymentOrderAnalytics
    
    fun setEmail(email: String) {
        this.email = email
    }
    
    fun setPhone(phone: String?) {
        this.phone = phone
    }
    
    fun setPreorderGroup(preorderGroup: String?) {
        this.preorderGroup = preorderGroup
    }
    
    /**
     * Picks one loading path by precedence: a non-empty hotel guest list wins, then
     * paymentOrderData loads the fare, then, when neither additional-services object is set, full
     * details are loaded for orderId, and otherwise the price is calculated. With guests and
     * paymentOrderData both set, only hotel prices are requested.
     */
    fun getDetailsData() {
        when {
            !passengersList.isNullOrEmpty() -> {
                getHotelPrices()
            }
            paymentOrderData != null -> {
                getOneFare2Details()
            }
            paymentAdditionalServicesData == null && paymentReservedAdditionalServicesData == null -> {
                getServicesInfoFullDetails()
            }
            else -> {
                // Reached only when at least one additional-services object is set, so
                // calculatePrice finds their insurance params unless earlier params take
                // precedence.
                calculatePrice()
            }
        }
    }
    
    /**
     * Reruns whatever lastRequestType names; BaseRetry and AddPromoCode rerun nothing, a failed
     * promo code being answered by the default handler re-posting the order instead.
     */
    fun retryLastRequest() {
        when (lastRequestType) {
            RequestType.BaseRetry -> Unit //do nothing
            RequestType.OneFare2 -> getOneFare2Details()
            RequestType.CalculatePrice -> calculatePrice()
            RequestType.GSIFD -> getServicesInfoFullDetails()
            RequestType.CreateCart -> createCart()
            RequestType.SaveCart -> saveCart()
            RequestType.GetCartStatus -> getCartStatus()
            RequestType.GetTermUrl -> getTermUrl()
            RequestType.PayInvoice -> payInvoice()
            RequestType.Finish3Ds -> finish3Ds()
            RequestType.GetHotelPrices -> getHotelPrices()
            RequestType.AddPromoCode -> Unit
        }
    }
    
    /**
     * Without paymentOrderData the code is applied to the order with PromoCodeParams(promoCode,
     * id); with it, the code is checked against the fare together with the request synonym id and
     * fareId.
     */
    private fun addPromoCode(id: String?, promoCode: String?, fareId: String?) {
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading(RequestType.AddPromoCode))
        // Set before the launch so the default handler sees AddPromoCode if this request fails.
        lastRequestType = RequestType.AddPromoCode
        launchCoroutineIO {
            when (paymentOrderData == null) {
                true -> {
                    val params = PromoCodeParams(promoCode, id)
                    loadAddPromocode(params)
                }
                false -> {
                    val params = CheckPromoCode(
                        getRequestId(),
                        fareId,
                        promoCode
                    )
                    loadAddPromoCodeToFare(params)
                }
            }
        }
    }
    
    /**
     * Mirrors addPromoCode, deleting from the order without paymentOrderData and from the fare
     * with it; lastRequestType is left unchanged, so a later retry reruns the earlier request.
     */
    private fun removePromoCode(orderId: String?, promoId: Int?) {
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading(RequestType.BaseRetry))
        launchCoroutineIO {
            when (paymentOrderData == null) {
                true -> {
                    val params = DeletePromoCodeFromOrderParams(orderId, promoId.toString())
                    deletePromoCodeFromOrder(
                        params
                    )
                }
                false -> {
                    val params = DeletePromoCodeParams(
                        getRequestId(),
                        getFareId(),
                        promoId.toString()
                    )
                    deletePromoCode(params)
                }
            }
        }
    }
    
    /**
     * Вызвать метод для подачи команды на применение промокода
     */
    fun applyPromoCode() {
        val id = orderId
        val promoCode = promoCodeNumber
        // oneFare2 is set only by getOneFare2Result, so fareId is null until the fare has loaded.
        val fareId = oneFare2?.fareId
        addPromoCode(id, promoCode, fareId)
    }
    
    /**
     * Вызвать метод для подачи команды на удаление промокода
     */
    fun cancelPromoCode() {
        removePromoCode(orderId, promoId)
    }

    /**
     * Rebuilds the PaymentOrder from the current fields and posts it; unlike the other builders it
     * also carries the card number, date, CVV and owner, so typed card data reaches the view.
     */
    fun updateViewStatus() {
        // Formats the stored expiry for display: "0527" becomes "05/27", "05277" becomes "05/277",
        // and anything shorter than four characters becomes an empty string.
        val paymentCardDate =
            if (creditCardDate.isNotEmpty() && creditCardDate.length >= 4) "${
                creditCardDate.subSequence(
                    0,
                    2
                )
            }/${creditCardDate.substring(2)}" else ""

        paymentOrder = PaymentOrder(
            paymentMethodList = paymentMethodList,
            selectedPaymentMethod = selectedPaymentMethod,
            currentBNPLPosition = selectedBNPLPeriod,
            bonusAmount = bonusAmount,
            bonusPointAmount = bonusPointAmount,
            promoCodeNumber = promoCodeNumber,
            isBuyAdditionalServices = paymentAdditionalServicesData != null || paymentReservedAdditionalServicesData != null,
            creditCardNumber = creditCardNumber,
            creditCardDate = paymentCardDate,
            creditCardCvv = creditCardCvv,
            creditCardOwner = creditCardOwner,
        )

        _paymentOrderView.postValue(PaymentOrderUIModel.ShowData(paymentOrder))
    }

    /**
     * Requests full details for orderId with the archive, fare-rule loading and noMultiRoom flags
     * on; a null orderId is sent as an empty string.
     */
    private fun getServicesInfoFullDetails() {
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading(RequestType.GSIFD))
        lastRequestType = RequestType.GSIFD
        launchCoroutineIOWithHandler(servicesInfoFullDetailsExceptionHandler) {
            val params = GetServicesInfoFullDetailsParams(
                ordersIds = orderId ?: "",
                archive = true,
                loadFareRules = true,
                noMultiRoom = true,
            )
            loadGetServicesInfoFullDetails(params)
        }

    }

    private suspend fun loadGetServicesInfoFullDetails(params: GetServicesInfoFullDetailsParams) =
        getServicesInfoFullDetailsUseCase.invoke(params).collect(ServicesInfoFullDetailsCollector(this))

    /**
     * Returns silently, with no Loading posted, until setOneFare2Params has been called.
     */
    private fun getOneFare2Details() {
        val oneFare2Params = this.oneFare2Params ?: return

        lastRequestType = RequestType.OneFare2
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading(RequestType.OneFare2))
        launchCoroutineIOWithHandler(oneFare2ExceptionHandler) {
            loadOneFare2Details(oneFare2Params)
        }.invokeOnCompletion {
            // A null cause means the load completed normally; then, if paymentOrderData carries
            // calculate-price params, the price is calculated next. In every other case, failure
            // included, the open-screen analytics event is sent, which needs a selected method.
            if (it == null && paymentOrderData?.calculatePriceParams != null) {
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
        getOneFare2UseCase.invoke(params).collect(OneFare2Collector(this))

    /**
     * Builds the hotel price request from the preorder group, email, the user's search currency
     * (sent as both currency and showCurrency), the app language and device info, with null device
     * fields sent as 0 or empty strings.
     */
    private fun getHotelPrices() {
        val params = HotelGetPricesParams(
            preorderGroup = this.preorderGroup,
            email = this.email,
            currency = Currency.getUserSearchCurrencyString(),
            showCurrency = Currency.getUserSearchCurrencyString(),
            language = EnvironmentCore.language.name,
            mobileDevicePreinstall = deviceInfoParams.mobileDevicePreinstall ?: 0,
            deviceModel = deviceInfoParams.deviceModel ?: "",
            appVersion = deviceInfoParams.appVersion ?: "",
            osVersion = deviceInfoParams.osVersion ?: "",
            deviceType = deviceInfoParams.deviceType ?: ""
        )

        lastRequestType = RequestType.GetHotelPrices
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading(RequestType.GetHotelPrices))
        launchCoroutineIOWithHandler(oneFare2ExceptionHandler) {
            loadGetHotelPrices(params)
        }.invokeOnCompletion {
            // Same completion rule as getOneFare2Details: a normal finish with calculate-price
            // params continues to calculatePrice, anything else sends open-screen analytics.
            if (it == null && paymentOrderData?.calculatePriceParams != null) {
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

    // Loaders that fetch hotel prices, apply and remove promo codes, and calculate the price of the order.
    private suspend fun loadGetHotelPrices(hotelGetPricesParams: HotelGetPricesParams) {
        hotelGetPricesUseCase.invoke(hotelGetPricesParams)
            .collect(HotelPricesCollector(this))
    }

    /**
     * Takes the first non-null params from calculatePriceParams, paymentOrderData, the
     * additional-services data and then the reserved-services data, and returns without posting
     * anything when all are null.
     */
    private fun calculatePrice() {
        val params = calculatePriceParams
            ?: paymentOrderData?.calculatePriceParams
            ?: paymentAdditionalServicesData?.insuranceParams
            ?: paymentReservedAdditionalServicesData?.insuranceParams
            ?: return

        // With paymentOrderData set this is reached only from the completion of a fare or hotel
        // price load or from a retry, and no separate Loading is posted.
        if (paymentOrderData == null) {
            _paymentOrderView.postValue(
                PaymentOrderUIModel.Loading(RequestType.CalculatePrice)
            )
        }
        // The fare flow gets a dialog that retries CalculatePrice; the other flow goes through the
        // default handler, whose dialog carries BaseRetry.
        val handler = if (paymentOrderData == null) coroutineExceptionHandler
        else calculatePriceExceptionHandler
        lastRequestType = RequestType.CalculatePrice
        launchCoroutineIOWithHandler(handler) {
            loadCalculatePrice(params)
        }
    }

    // promoCode methods

    /**
     * This method adds promo code to the order.
     * */
    private suspend fun loadAddPromocode(promoCodeParams: PromoCodeParams) {
        addPromoCodeUseCase.invoke(promoCodeParams).collect(AddPromoCodeCollector(this))
    }

    /**
     * This method add promo code to the fare.
     * */
    private suspend fun loadAddPromoCodeToFare(promoCodeParams: CheckPromoCode) {
        checkPromoCode.invoke(promoCodeParams).collect(CheckPromoCodeCollector(this))
    }


    /**
     * This method deletes a promo code from the order.
     * */
    private suspend fun deletePromoCodeFromOrder(deletePromoCodeFromOrderParams: DeletePromoCodeFromOrderParams) {
        deletePromoCode.invoke(deletePromoCodeFromOrderParams)
            .collect(DeletePromoCodeFromOrderCollector(this))
    }

    private suspend fun deletePromoCode(deletePromoCodeParams: DeletePromoCodeParams) {
        deletePromoCodeFromFare.invoke(deletePromoCodeParams)
            .collect(DeletePromoCodeCollector(this))
    }

    private suspend fun loadCalculatePrice(calculatePriceParams: CalculatePriceParams) {
        calculatePriceUseCase.invoke(calculatePriceParams).collect(CalculatePriceCollector(this))
    }

    /**
     * Runs only with paymentAdditionalServicesData: converts each passenger, stamps the selected
     * pay system tag onto each cart item, sends the cart, and on normal completion asks for the
     * cart status.
     */
    private fun createCart() {
        val paymentAdditionalServicesData = this.paymentAdditionalServicesData ?: return
        val createCartPassengersList = ArrayList<PassengerPhysicsParams>()
        // Each passenger needs at least one entry in passportsList, since first() throws
        // NoSuchElementException on an empty list; only that first passport's country, validity
        // and number are sent.
        paymentAdditionalServicesData.passengers?.forEach { passenger ->
            createCartPassengersList.add(
                PassengerPhysicsParams(
                    passenger.getBirthDateWithDotSeparated(),
                    passenger.firstName,
                    passenger.gender?.name,
                    passenger.lastName,
                    passenger.middleName,
                    false,
                    passenger.passportsList.first()?.country.toString(),
                    passenger.passportsList.first()?.getValidityWithDotSeparated(),
                    passenger.passportsList.first()?.number
                )
            )
        }
        // Writes the selected method's pay system tag name into the input details of each known
        // service key, changing the objects held in paymentAdditionalServicesData; a cast throws
        // ClassCastException if a key's details have another type, and items with other keys are
        // left unchanged.
        paymentAdditionalServicesData.additionalServicesCreateCartList?.let {
            for (additionalService in it) {
                when (additionalService.serviceKey) {
                    "OnlineCheckin" -> {
                        (additionalService.inputDetails as OnlineCheckinDetails?)?.paySystemTag =
                            selectedPaymentMethod?.category?.paySystemTag?.name
                    }
                    "AviaAncillary" -> {
                        (additionalService.inputDetails as AviaAncillaryDetails?)?.paySystemTag =
                            selectedPaymentMethod?.category?.paySystemTag?.name
                    }
                    "Insurance" -> {
                        (additionalService.inputDetails as InsuranceItemDetailsParams?)?.paySystemTag =
                            selectedPaymentMethod?.category?.paySystemTag?.name
                    }
                    "TravelAbroadInsurance" -> {
                        (additionalService.inputDetails as TravelAbroadInsuranceDetailsParams?)
                            ?.paySystemTag =
                                selectedPaymentMethod?.category?.paySystemTag?.name
                    }
                }
            }
        }
        // Cart items are the list stamped above, or an empty list when there is none; paymentType
        // is the ordinal of the flights payment type setting.
        val params = CreateCartV2Params(
            currency = Currency.getUserSearchCurrencyString(),
            deviceDetails = deviceDetailsParams,
            deviceInfo = DeviceInfoParams(
                appVersion = deviceInfoParams.appVersion
            ),
            true,
            language = EnvironmentCore.language.toString(),
            orderDetails = paymentAdditionalServicesData.additionalServicesCreateCartList
                ?: arrayListOf(),
            paySystemTag = selectedPaymentMethod?.category?.paySystemTag?.name,
            paymentType = EnvironmentCore.flightsPaymentType.ordinal,
            webAnonymousId = webAnonymousId,
            parentPrimaryItemId = paymentAdditionalServicesData.parentPrimaryItemId,
            primaryCartId = paymentAdditionalServicesData.primaryCartId
        )
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading())
        lastRequestType = RequestType.CreateCart
        // Launched with the default handler, so a failure shows the dialog with BaseRetry while
        // lastRequestType keeps CreateCart for retryLastRequest.
        val loadJob = launchCoroutineIO {
            loadCreateCartV2(params)
        }
        // Request the cart status only when cart creation finished without an error
        loadJob.invokeOnCompletion {
            // getCartStatus itself requests nothing unless cartId has been set by the time
            // creation completes.
            it ?: getCartStatus()
        }
    }

    private suspend fun loadCreateCartV2(params: CreateCartV2Params) {
        createCartV2UseCase.invoke(params).collect(CreateCartV2Collector(this))
    }

    /**
     * Resends only the chosen pay system tag for an existing cart, with an empty orderDetails
     * list; returns silently while cartId is null.
     */
    private fun saveCart() {
        val cartId = this.cartId ?: return
        lastRequestType = RequestType.SaveCart
        val params = SaveCartParams(
            cartId = cartId,
            currency = Currency.getUserSearchCurrencyString(),
            deviceInfo = DeviceInfoParams(
                appVersion = deviceInfoParams.appVersion
            ),
            language = EnvironmentCore.language.toString(),
            orderDetails = listOf(),
            paySystemTag = selectedPaymentMethod?.category?.paySystemTag?.name
        )
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading())
        launchCoroutineIO {
            loadSaveCart(params)
        }
    }

    private suspend fun loadSaveCart(saveCartParams: SaveCartParams) {
        saveCartUseCase.invoke(saveCartParams).collect(SaveCartCollector(this))
    }

    /**
     * Uses invoiceNumber when known and cartId otherwise; with both null nothing is requested and
     * no Loading is posted.
     */
    fun getTermUrl() {
        (invoiceNumber ?: cartId)?.let {
            lastRequestType = RequestType.GetTermUrl
            _paymentOrderView.postValue(PaymentOrderUIModel.Loading())
            launchCoroutineIO {
                loadGetTermUrl(it)
            }
        }
    }

    // Payment view model: loads the cart status and the term URL, pays the invoice and builds
    // the payment order from a OneFare2 result.
    private suspend fun loadGetTermUrl(params: String){
        // The chosen id is wrapped in GetTemUrlParams as it is.
        getTermUrlUseCase(GetTemUrlParams(params)).collect(GetTermUrlCollector(this))
    }
    /**
     * Unlike the other requests it posts no Loading state, so the view keeps whatever was posted
     * last.
     */
    fun getCartStatus(){
       cartId?.let {
           lastRequestType = RequestType.GetCartStatus
           launchCoroutineIO{loadGetCartStatus(it)}
       }

    }
    private suspend fun loadGetCartStatus(params: String){
        getCartStatusUseCase(params).collect(GetCartStatusCollector(this))
    }
    /**
     * Sends the browser info, the payment info for the selected method, device info, invoice
     * number and web anonymous id; the payment info is null for categories without a branch in
     * getPayInvoiceInfoParams and for Podeli without a phone.
     */
    fun payInvoice(){
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading())
        lastRequestType = RequestType.PayInvoice
        val paymentParams = getPayInvoiceInfoParams()
        val params = PayInvoiceParams(browserInfoParams,
            paymentParams,
            null,deviceInfoParams,invoiceNumber,webAnonymousId = webAnonymousId)
        launchCoroutineIO {loadPayInvoice(params)}
    }

    private suspend fun loadPayInvoice(params: PayInvoiceParams){
        payInvoiceUseCase(params).collect(PayInvoiceCollector(this))
    }

    /**
     * Stores the OneFare2 response, picks the fare whose id text equals oneFare2Params.fareId
     * within the first airline only, and builds the method list from its processing variants. The
     * first method in server order is marked default and selected before sorting, so after sorting
     * it need not be first.
     */
    fun getOneFare2Result(param: OneFare2?): PaymentOrder {
        this.oneFare2 = param
        fare =
            param?.airlines?.firstOrNull()?.fares?.firstOrNull { "${it.id}" == oneFare2Params?.fareId }
        val processingVariants = fare?.processingVariants
        paymentMethodList = getPaymentMethodList(processingVariants)
        if (paymentMethodList.isNotEmpty()){
            paymentMethodList.first().isDefault = true
            selectedPaymentMethod = paymentMethodList.first()
            if (paymentMethodList.size>1){
                paymentMethodList.sortWith(PaymentMethodSortComparator())
            }
            // Physical persons always get a booking option, based on the card method when there is one
            if (paymentMethodList.firstOrNull{it.category == ProcessingCategory.Booking} == null && isPhysics){
                // The added Booking method reuses the pricing variants and time limit of the card
                // method, or else of the first method, and is appended after sorting with sort
                // Int.MAX_VALUE, so it ends up last.
                val pricingToRefer = paymentMethodList.firstOrNull{it.category == ProcessingCategory.Card} ?: paymentMethodList.first()
                paymentMethodList.add(PaymentMethod(ProcessingCategory.Booking, pricingToRefer.pricingVariants, Int.MAX_VALUE, false, false, pricingToRefer.timeLimit, false))
            }
        }
        // The last bonus entry whose index equals bonusLevel wins; with no match, or for
        // non-physical persons, bonusAmount keeps its previous value.
        if (isPhysics){
            fare?.bonusLevel?.forEach {
                if (it.index == bonusLevel) {
                    it.amount?.let { bonus ->
                        bonusAmount = bonus.toInt()
                    }
                }
            }
        }
        // Promo fields come from the first promo code of the first fare of the first airline, not
        // from the fare matched above.
        promoId = param?.airlines?.firstOrNull()?.fares?.firstOrNull()?.promoCode?.firstOrNull()?.id
        bonusPointAmount = "${ param?.airlines?.firstOrNull()?.fares?.firstOrNull()?.promoCode?.firstOrNull()?.amount}"
        promoCodeNumber = param?.airlines?.firstOrNull()?.fares?.firstOrNull()?.promoCode?.firstOrNull()?.code
        // The arguments after bonusPointAmount are positional, so the promo code number and the
        // additional-services flag must stay in this order.
        paymentOrder =PaymentOrder(paymentMethodList = paymentMethodList,
            selectedPaymentMethod = selectedPaymentMethod, currentBNPLPosition = selectedBNPLPeriod,
            bonusAmount = bonusAmount, bonusPointAmount = bonusPointAmount,promoCodeNumber, paymentAdditionalServicesData !=null || paymentReservedAdditionalServicesData!=null)

        return paymentOrder!!
    }

    //region processingResult

    fun getServicesInfoFullDetailsResult(result: List<GetServicesInfoFullDetailsResponse>?): PaymentOrder {

        // Only the first order of the result is read: the cart is the first whose status is
        // WaitingForPayment, and first with a predicate throws NoSuchElementException when none
        // has that status, as first() does on an empty result.
        val cart = result?.first()?.carts?.first{ it?.status == "WaitingForPayment" }
        invoiceNumber = cart?.invoiceNumber

        // Services are read from the first cart, which may differ from the waiting cart found
        // above; the cast expects the Avia key to come with the avia subtype and throws
        // ClassCastException otherwise.
        val aviaBooking = result?.first()?.carts?.first()?.servicesInfo?.firstOrNull { it.serviceKey == "Avia" } as BaseServiceInfoResponse.AviaServiceInfoResponse?

        val hotelBooking = result?.first()?.carts?.first()?.servicesInfo?.firstOrNull { it.serviceKey == "Hotels" } as BaseServiceInfoResponse.HotelServiceInfoResponse?
         return if (aviaBooking != null && cart != null) {
            // Avia takes precedence over hotels, and both need a waiting cart; otherwise the
            // snapshot is rebuilt from the current list and selection without changing them.
            startPayAviaBooking(aviaOrderInfo = aviaBooking, cart = cart)
        } else if (hotelBooking != null && cart != null) {
            startPayHotelBooking(hotelOrderInfo = hotelBooking, cart = cart)
        } else
        {
            val order = PaymentOrder(
                paymentMethodList = paymentMethodList,
                selectedPaymentMethod = selectedPaymentMethod,
                currentBNPLPosition = selectedBNPLPeriod,
                bonusAmount = 0,
                isBuyAdditionalServices = (paymentAdditionalServicesData != null || paymentReservedAdditionalServicesData != null),
                bonusPointAmount = bonusPointAmount,
                promoCodeNumber =  promoCodeNumber
            )
            paymentOrder = order
            order
        }
    }

    /**
     * Builds booking methods from the avia order's processing variants, preselects the one whose
     * pay system tag name equals the cart's tag and falls back to the first, then sorts by tag
     * ordinal and takes the price and promo data from the order.
     */
    private fun startPayAviaBooking(aviaOrderInfo: BaseServiceInfoResponse.AviaServiceInfoResponse, cart:CartResponse): PaymentOrder {

        val paySystemTagName = cart.paySystemTag

        val processingVariantList = aviaOrderInfo.orderInfo?.aviaOrderInfo?.processingVariants

        paymentMethodList = getBookingPaymentMethodList(processingVariantsResponseMapper.mapFromEntity(processingVariantList))

        if (paymentMethodList.isNotEmpty()) {

            // The preselected method is marked default before sorting, so it keeps that flag
            // wherever it lands.
            paymentMethodList.firstOrNull { it.category.paySystemTag?.name == paySystemTagName }.let {
                if (it != null) {
                    selectedPaymentMethod = it
                    it.isDefault = true
                } else {
                    selectedPaymentMethod = paymentMethodList.first()
                    paymentMethodList.first().isDefault = true
                }
            }

            if (paymentMethodList.size > 1) {
                // sortBy puts null keys first, so methods whose category has no pay system tag
                // come before tagged ones; the sort is stable, so equal tags keep server order.
                paymentMethodList.sortBy { it.category.paySystemTag?.ordinal }
            }
        }

        // Kept so payment sends this booking total; first() cannot fail here, because the list
        // builders only add methods with at least one pricing variant, and the value becomes null
        // when no method is selected.
        totalPrice = selectedPaymentMethod?.pricingVariants?.first()?.totalPrice()

        promoId = aviaOrderInfo.orderInfo?.aviaOrderInfo?.promoCodes?.firstOrNull()?.id

        bonusPointAmount = aviaOrderInfo.orderInfo?.aviaOrderInfo?.promoCodes?.firstOrNull()?.amount.toString()

        promoCodeNumber = aviaOrderInfo.orderInfo?.aviaOrderInfo?.promoCodes?.firstOrNull()?.code


        // Bonus amount is fixed at 0 for avia bookings.
        val order = PaymentOrder(
            paymentMethodList = paymentMethodList,
            selectedPaymentMethod = selectedPaymentMethod,
            currentBNPLPosition = selectedBNPLPeriod,
            bonusAmount = 0,
            isBuyAdditionalServices = (paymentAdditionalServicesData != null || paymentReservedAdditionalServicesData != null),
            bonusPointAmount = bonusPointAmount,
            promoCodeNumber = promoCodeNumber
        )
        paymentOrder = order

        return order
    }

    /**
     * The hotel booking list holds at most one method, built from the hotel order total under the
     * cart's pay system tag; the bonus comes from the order and promo codes are not used.
     */
    private fun startPayHotelBooking(hotelOrderInfo: BaseServiceInfoResponse.HotelServiceInfoResponse, cart:CartResponse): PaymentOrder {

        val paySystemTagName = cart.paySystemTag

        paymentMethodList = getPaymentListFromHotelBookingPrices(hotelProcessingVariants = hotelOrderInfo.orderInfo?.hotelOrder, paySystemTag = cart.paySystemTag)

        if (paymentMethodList.isNotEmpty()) {

            paymentMethodList.firstOrNull { it.category.paySystemTag?.name == paySystemTagName }.let {
                if (it != null) {
                    selectedPaymentMethod = it
                    it.isDefault = true
                } else {
                    selectedPaymentMethod = paymentMethodList.first()
                    paymentMethodList.first().isDefault = true
                }
            }

            if (paymentMethodList.size > 1) {
                paymentMethodList.sortBy { it.category.paySystemTag?.ordinal }
            }
        }

        totalPrice = selectedPaymentMethod?.pricingVariants?.first()?.totalPrice()

        // The same hotel bonus is kept as text for display and as an integer bonus amount, 0 when
        // absent.
        val amountBonus = hotelOrderInfo.orderInfo?.hotelOrder?.bonus

        bonusPointAmount = amountBonus?.toString()


        val order = PaymentOrder(
            paymentMethodList = paymentMethodList,
            selectedPaymentMethod = selectedPaymentMethod,
            currentBNPLPosition = selectedBNPLPeriod,
            bonusAmount = (amountBonus?.toInt()) ?: 0 ,
            bonusPointAmount = bonusPointAmount,
            promoCodeNumber = null,
            isBuyAdditionalServices = false,
        )
        paymentOrder = order


        return order
    }

    /**
     * Keeps only price results in the user's search currency, makes each a payment method and
     * marks the first as default and selected; unlike the fare path, the list is not sorted.
     */
    fun getHotelPricesResult(result: HotelGetPricesResponse): PaymentOrder {
        hotelPrices = result
        val currentProcessingVariants = result.result?.filter { it.currency == Currency.getUserSearchCurrencyString() }

        paymentMethodList = getPaymentListFromHotelPrices(currentProcessingVariants)

        if (paymentMethodList.isNotEmpty()) {
            paymentMethodList.first().isDefault = true
            selectedPaymentMethod = paymentMethodList.first()
        }

        val order = PaymentOrder(
            paymentMethodList = paymentMethodList,
            selectedPaymentMethod = selectedPaymentMethod,
            currentBNPLPosition = selectedBNPLPeriod,
            bonusAmount = bonusAmount,
            bonusPointAmount = null,
            promoCodeNumber = null,
            isBuyAdditionalServices = (paymentAdditionalServicesData != null || paymentReservedAdditionalServicesData != null),
        )
        paymentOrder = order

        return order
    }

    //endregion

    fun finish3Ds() {
        // Needs the mdOrder of the stored pay invoice result and returns silently without it; the
        // paReq value is passed as the paRes parameter.
        val finishedReq = payInvoiceResult?.result?.mdOrder ?: return
        requestFinish3Ds(finishedReq, payInvoiceResult?.result?.paReq)
    }

    private fun requestFinish3Ds(md: String, paRes: String?) {
        lastRequestType = RequestType.Finish3Ds
        _paymentOrderView.postValue(
            PaymentOrderUIModel.Loading(
                requestType = RequestType.Finish3Ds
            )
        )

        // Positional order matters: the paRes value first, the order id second.
        val params = Finish3DsParams(paRes, md)

        launchCoroutineIO {
            loadRequestFinish3Ds(params)
        }
    }

    private suspend fun loadRequestFinish3Ds(params: Finish3DsParams) {
        finish3DsUseCase.invoke(params).collect(RequestFinish3DsCollector(this))
    }

    /**
     * Maps each processing variant to a category with ProcessingCategory.from or fromCorporator
     * depending on isPhysics, drops pricing variants that carry errors, and skips unmapped
     * categories or those with no variants left. Server order is kept; the toggles then remove
     * SberBNPL and Podeli methods and SBP gets its discount label.
     */
    private fun getPaymentMethodList(
        processingVariants: List<ProcessingVariant>?,
    ): ArrayList<PaymentMethod> {
        val list = arrayListOf<PaymentMethod>()
        processingVariants?.forEach { processingVariant ->
            val category = if (isPhysics) {
                ProcessingCategory.from(processingVariant.name)
            } else {
                ProcessingCategory.fromCorporator(processingVariant.name)
            }
            if (category != null) {
                val pricingVariants =
                    processingVariant.pricingVariants?.filter { it.errors.isNullOrEmpty() }
                if (!pricingVariants.isNullOrEmpty()) {
                    // SberPay is added only when isSberOnlineInstalled and isPhysics are both
                    // true; other categories need nothing more.
                    if (category.paySystemTag == PaySystemTag.SberPay) {
                        if (isSberOnlineInstalled && isPhysics) {
                            list += PaymentMethod(
                                category,
                                pricingVariants!!,
                                sort = processingVariant.sort,
                                isChecked = false,
                                isDefault = false,
                                timeLimit = getTimeLimit(processingVariant.timeLimit)
                            )
                        }
                    } else {
                        list += PaymentMethod(
                            category,
                            pricingVariants!!,
                            sort = processingVariant.sort,
                            isChecked = false,
                            isDefault = false,
                            timeLimit = getTimeLimit(processingVariant.timeLimit)
                        )
                    }
                }
            }
        }
        // The toggles run before the label, so the label only looks at methods that stay in the
        // list.
        list.filterFutureToggle()
        list.setDiscountLabel()
        return list
    }

    /**
     * Each hotel price result becomes its own method with one built pricing variant carrying only
     * the id, tag, currency, payment method type and total; results whose tag maps to no category
     * are skipped, and an empty input returns an empty list without running the toggles.
     */
    private fun getPaymentListFromHotelPrices(
        hotelProcessingVariants: List<HotelGetPricesResultResponse>?,
    ): ArrayList<PaymentMethod> {
        val list = arrayListOf<PaymentMethod>()
        if (!hotelProcessingVariants.isNullOrEmpty()) {
            hotelProcessingVariants.forEach { processingVariant ->
                val category = ProcessingCategory.fromCalculatePrice(processingVariant.paySystemTag)
                if (category != null) {
                    // Only totalFullAmountCeiled holds an amount, so setDiscountLabel and the
                    // payment amount both read this total.
                    val wrapper = PricingVariant(
                        id = processingVariant.id,
                        paySystemTag = PaySystemTag.from(processingVariant.paySystemTag),
                        currency = processingVariant.currency,
                        paymentMethod = PaymentMethodType.from(processingVariant.paymentMethod),
                        totalBaseCeiled = null,
                        totalTaxesCeiled = null,
                        totalBaseAndTaxesCeiled = null,
                        totalMarkupCeiled = null,
                        totalAmountCeiled = null,
                        paySystemMarkupCeiled = null,
                        totalFullAmountCeiled = processingVariant.totalAmount,
                        totalFullAmountCeiledRub = null,
                        commissionToShow = null,
                        commissionAmount = null,
                        amountList = null,
                        errors = null,
                        totalAmountWithoutSale = null,
                        atcPriceTotal = null,
                        sort = null,
                        creditFirstPaymentAmount = null,
                        creditPaymentVariants = null
                    )
                    if (category.paySystemTag == PaySystemTag.SberPay) {
                        if (isSberOnlineInstalled && isPhysics) {
                            list += PaymentMethod(
                                category = category,
                                pricingVariants = listOf(wrapper),
                                sort = null,
                                isChecked = false,
                                isDefault = false,
                                timeLimit = null
                            )
                        }
                    } else {
                        list += PaymentMethod(
                            category = category,
                            pricingVariants = listOf(wrapper),
                            sort = null,
                            isChecked = false,
                            isDefault = false,
                            timeLimit = null
                        )
                    }
                }
            }
            list.filterFutureToggle()
            list.setDiscountLabel()
        }
        return list
    }

    /**
     * Builds at most one method from a hotel order, using the cart's pay system tag for the
     * category and the order's total price for currency and amount; a null order or an unmapped
     * tag gives an empty list.
     */
    private fun getPaymentListFromHotelBookingPrices(
        hotelProcessingVariants: HotelOrderServiceInfoOrderInfoResponse?,
        paySystemTag: String?
    ): ArrayList<PaymentMethod> {
        val list = arrayListOf<PaymentMethod>()
        if (hotelProcessingVariants == null) {
            return list
        }
        val processingVariant = hotelProcessingVariants
        val category = ProcessingCategory.fromCalculatePrice(paySystemTag)
        if (category != null) {
            val wrapper = PricingVariant(
                id = processingVariant.id,
                paySystemTag = PaySystemTag.from(paySystemTag),
                currency = processingVariant.totalPrice?.currency,
                paymentMethod = null,
                totalBaseCeiled = null,
                totalTaxesCeiled = null,
                totalBaseAndTaxesCeiled = null,
                totalMarkupCeiled = null,
                totalAmountCeiled = null,
                paySystemMarkupCeiled = null,
                totalFullAmountCeiled = processingVariant.totalPrice?.amount,
                totalFullAmountCeiledRub = null,
                commissionToShow = null,
                commissionAmount = null,
                amountList = null,
                errors = null,
                totalAmountWithoutSale = null,
                atcPriceTotal = null,
                sort = null,
                creditFirstPaymentAmount = null,
                creditPaymentVariants = null
            )
            if (category.paySystemTag == PaySystemTag.SberPay) {
                if (isSberOnlineInstalled && isPhysics) {
                    list.add(
                        PaymentMethod(
                            category = category,
                            pricingVariants = listOf(wrapper),
                            sort = null,
                            isChecked = false,
                            isDefault = false,
                            timeLimit = null
                        )
                    )
                }
            } else {
                list.add(
                    PaymentMethod(
                        category = category,
                        pricingVariants = listOf(wrapper),
                        sort = null,
                        isChecked = false,
                        isDefault = false,
                        timeLimit = null
                    )
                )
            }
        }
        list.filterFutureToggle()
        list.setDiscountLabel()
        return list
    }

    /**
     * Works like getPaymentMethodList except that categories come from
     * ProcessingCategory.fromBooking whatever isPhysics is, while SberPay still needs isPhysics.
     */
    private fun getBookingPaymentMethodList(
        processingVariants: List<ProcessingVariant>?,
    ): ArrayList<PaymentMethod> {
        val list = arrayListOf<PaymentMethod>()
        processingVariants?.forEach { processingVariant ->
            val category = ProcessingCategory.fromBooking(processingVariant.name)
            if (category != null) {
                val pricingVariants =
                    processingVariant.pricingVariants?.filter { it.errors.isNullOrEmpty() }
                if (!pricingVariants.isNullOrEmpty()) {
                    if (category.paySystemTag == PaySystemTag.SberPay) {
                        if (isSberOnlineInstalled && isPhysics) {
                            list += PaymentMethod(
                                category,
                                pricingVariants!!,
                                sort = processingVariant.sort,
                                isChecked = false,
                                isDefault = false,
                                timeLimit = getTimeLimit(processingVariant.timeLimit)
                            )
                        }
                    } else {
                        list += PaymentMethod(
                            category,
                            pricingVariants!!,
                            sort = processingVariant.sort,
                            isChecked = false,
                            isDefault = false,
                            timeLimit = getTimeLimit(processingVariant.timeLimit)
                        )
                    }
                }
            }
        }
        list.filterFutureToggle()
        list.setDiscountLabel()
        return list
    }

    // Marks SBP with the amount saved against card payment when SBP is cheaper.
    fun ArrayList<PaymentMethod>.setDiscountLabel() {
        val sbp = find { it.category == ProcessingCategory.SBP }
        val card = find { it.category == ProcessingCategory.Card }
        if (sbp != null && card != null) {
            // Only the first pricing variant of each method is compared; if either amount is null,
            // the label is left as it was.
            val sbpAmount = sbp.pricingVariants.first().totalFullAmountCeiled
            val cardAmount = card.pricingVariants.first().totalFullAmountCeiled
            if (sbpAmount != null && cardAmount != null) {
                // Worked example: an SBP total of 9800 against a card total of 10000 gives -200,
                // stored as a negative discountAmount; an SBP total equal to or above the card
                // total clears the label to null.
                val difference = sbpAmount - cardAmount
                if (difference < 0) {
                    sbp.discountAmount = difference.toInt()
                } else {
                    sbp.discountAmount = null
                }
            }
        }
    }

    /**
     * Builds the payment info for the selected category, with null for Booking, DepositBooking or
     * no selection. Card, deposit, SBP and SberPay send totalPrice as text when a booking path set
     * it, else the first pricing variant's total; SberBNPL and Podeli always send that total as it
     * is.
     */
    private fun getPayInvoiceInfoParams(): PaymentInfoParams? {
        return when (selectedPaymentMethod?.category) {
            // Expiry is split after the second character, so "0527" gives month "05" and year
            // "27"; a stored date shorter than two characters makes subSequence throw.
            ProcessingCategory.Card -> PaymentInfoParamsCard(
                amount = totalPrice?.toString()
                    ?: selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled?.toString(),
                currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                termUrl3Ds = termUrl,
                type = selectedPaymentMethod?.category?.paySystemTag?.name,
                cardExpMonth = creditCardDate!!.subSequence(0, 2).toString(),
                cardExpYear = creditCardDate!!.substring(2),
                cardOwnerName = creditCardOwner,
                cardPan = creditCardNumber,
                cvc2 = creditCardCvv
            )
            // The deposit url is EnvironmentCore.host with every "%s." occurrence removed.
            ProcessingCategory.Deposit -> PaymentInfoParamsDeposit(
                amount = totalPrice?.toString()
                    ?: selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled?.toString(),
                currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                termUrl3Ds = termUrl,
                type = selectedPaymentMethod?.category?.paySystemTag?.name,
                url = EnvironmentCore.host.replace("%s.", "")
            )
            ProcessingCategory.SBP -> PaymentInfoParamsSBP(
                amount = totalPrice?.toString()
                    ?: selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled?.toString(),
                currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                termUrl3Ds = termUrl,
                type = selectedPaymentMethod?.category?.paySystemTag?.name,
            )
            ProcessingCategory.SberPay -> PaymentInfoParamsSberPay(
                amount = totalPrice?.toString()
                    ?: selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled?.toString(),
                currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                termUrl3Ds = termUrl,
                type = selectedPaymentMethod?.category?.paySystemTag?.name,
            )
            ProcessingCategory.SberBNPL -> {
                PaymentInfoParamsSberBNPL(
                    type = selectedPaymentMethod?.category?.paySystemTag?.name,
                    amount = selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled,
                    currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                    termUrl3Ds = termUrl
                )
            }
            ProcessingCategory.Podeli -> {
                // Without a phone no Podeli payment info is produced, and payInvoice then sends
                // null.
                if (phone != null) {
                    PaymentInfoParamsPodeli(
                        type = selectedPaymentMethod?.category?.paySystemTag?.name,
                        amount = selectedPaymentMethod?.pricingVariants?.first()?.totalFullAmountCeiled,
                        currency = selectedPaymentMethod?.pricingVariants?.first()?.currency,
                        termUrl3Ds = termUrl,
                        termUrl = termUrl,
                        clientEmail = email,
                        clientPhone = phone!!
                    )
                } else null
            }
            else -> null
        }
    }

    // public methods

    fun continueWithoutAdditionalServices() {
        // Sets the flag that startPayment reads later; the current snapshot is re-posted only when
        // paymentOrderData is set, and paymentOrder must already be built then.
        isWithoutAdditionalServices = true
        paymentOrderData?.let {
            _paymentOrderView.postValue(
                PaymentOrderUIModel.ShowData(
                    data = paymentOrder
                )
            )
        }
    }

    fun setBrowserInfo(params: BrowserInfoParams) {
        this.browserInfoParams = params
    }

    /**
     * Must be called before any request that reads deviceInfoParams.
     */
    fun setDeviceInfo(params: PayInvoiceDeviceInfoParams) {
        this.deviceInfoParams = params
    }

    fun setDeviceDetails(params: DeviceDetailsParams) {
        this.deviceDetailsParams = params
    }

    fun setWebAnonymousId(webAnonymousId: String) {
        this.webAnonymousId = webAnonymousId
    }

    fun setIsSberbankOnlineInstalled(isSberOnlineInstalled: Boolean) {
        this.isSberOnlineInstalled = isSberOnlineInstalled
    }

    fun setIsPhysics(isPhysics: Boolean) {
        this.isPhysics = isPhysics
    }

    fun setBonusLevel(bonusLevel: Int) {
        this.bonusLevel = bonusLevel
    }

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    fun setOneFare2Params(oneFare2Params: OneFare2Params) {
        this.oneFare2Params = oneFare2Params
    }

    fun setPaymentOrderData(data: PaymentOrderData) {
        this.paymentOrderData = data
    }

    fun setPaymentAdditionalServicesData(data: PaymentAdditionalServicesData) {
        this.paymentAdditionalServicesData = data
    }

    /**
     * Besides storing the data it sets invoiceNumber and cartId from it, replacing earlier values,
     * so getTermUrl and getCartStatus can run without creating a cart.
     */
    fun setPaymentReservedAdditionalServicesData(data: PaymentPayReservedAdditionalServicesData) {
        this.paymentReservedAdditionalServicesData = data
        invoiceNumber = data.payInvoice
        cartId = data.cartId
    }

    /**
     * position must be a valid index into the current paymentMethodList, or the list access throws
     * IndexOutOfBoundsException; all flags are cleared first, so exactly one method ends up
     * checked.
     */
    fun setSelectedMethod(position: Int) {
        paymentMethodList.forEach {
            it.isChecked = false
            it.isDefault = false
        }
        selectedPaymentMethod = paymentMethodList[position]
        paymentMethodList[position].isChecked = true

        // This snapshot carries no card fields, unlike the one updateViewStatus builds.
        paymentOrder = PaymentOrder(
            paymentMethodList,
            selectedPaymentMethod,
            selectedBNPLPeriod,
            bonusAmount,
            bonusPointAmount,
            promoCodeNumber,
            paymentAdditionalServicesData != null || paymentReservedAdditionalServicesData != null
        )
        _paymentOrderView.postValue(
            PaymentOrderUIModel.ShowData(
                data = paymentOrder
            )
        )

        // Set even when the same position is chosen again, so without paymentOrderData
        // startPayment may then save the cart.
        isPaymentMethodChanged = true

        val paymentAnalytics = getAnalyticsData() ?: return
        _paymentOrderAnalytics.postValue(
            PaymentOrderAnalyticsModel.SendChangePaymentMethod(
                analytics = paymentAnalytics
            )
        )
    }

    /**
     * Does nothing without a selected method; a card payment starts only with valid card data and
     * otherwise shows the credit card error toast, and the click analytics event is sent in both
     * cases with isCardError set for the invalid card.
     */
    fun onPaymentClick(isCardDataValid: Boolean) {
        val method = selectedPaymentMethod ?: return
        if (method.category != ProcessingCategory.Card) {
            startPayment()
        } else {
            if (isCardDataValid) {
                startPayment()
            } else {
                _paymentOrderView.postValue(
                    PaymentOrderUIModel.ShowErrorToast(ErrorToastType.CreditCard)
                )
            }
        }

        val paymentAnalytics = getAnalyticsData() ?: return
        val isCardInvalidPaymentMethod =
            method.category == ProcessingCategory.Card && !isCardDataValid
        _paymentOrderAnalytics.postValue(
            PaymentOrderAnalyticsModel.SendPayButtonClick(
                paymentAnalytics,
                isCardError = isCardInvalidPaymentMethod
            )
        )
    }

    /**
     * Stores the credit period position, re-posts the full view state including card fields, then
     * reports the change.
     */
    fun setSelectedBNPLPeriod(position: Int) {
        selectedBNPLPeriod = position
        updateViewStatus()

        val paymentAnalytics = getAnalyticsData() ?: return
        _paymentOrderAnalytics.postValue(PaymentOrderAnalyticsModel.SendChangeBNPLPeriod(paymentAnalytics))
    }

    fun onBNPLInfoClick() {
        _paymentOrderView.postValue(PaymentOrderUIModel.ShowBNPLDialogFragment(selectedPaymentMethod?.category))
    }

    /**
     * With a hotel offer id and all four guest contact fields set it navigates to hotel
     * confirmation; otherwise, without paymentOrderData, it runs the cart chain, and with it plus
     * a loaded oneFare2 it navigates to avia confirmation with the chosen additional services.
     */
    private fun startPayment() {
        // HOTELS
        val isHotels = hotelOfferId != null &&
                phoneCountryHotelGuest != null && phoneCodeHotelGuest != null &&
                phoneHotelGuest != null && emailHotelGuest != null
        // Built for any non-null passengersList, the empty default included, but used only in the
        // hotel branch.
        val hotelOrderData = if (passengersList != null)
            HotelOrderData(
                guests = passengersList ?: listOf(),
                offerId = hotelOfferId,
                phoneCountry = phoneCountryHotelGuest,
                phoneNumber = phoneHotelGuest,
                email = emailHotelGuest,
                phoneCode = phoneCodeHotelGuest,
                preorderGroupId = preorderGroup,
            )
        else null
        // The hotel branch reads paymentOrder, so a snapshot must have been built before the pay
        // click.
        if (isHotels) {
            val paymentInfoParams = getPayInvoiceInfoParams()
            _paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToConfirmation(
                    data = paymentOrder,
                    paymentConfirmData = PaymentConfirmData(
                        oneFare2 = null,
                        passengers = null,
                        allowedAirCompaniesForBonusCards = null,
                        phone = null,
                        email = null,
                        fare = null,
                        paymentInfoParams = paymentInfoParams,
                        selectedPaymentMethod = selectedPaymentMethod,
                        segmentIdList = null,
                        insuranceDetails = null,
                        travelAbroadInsuranceDetails = null,
                        onlineCheckinDetails = null,
                        aviaAncillaryDetails = null,
                        additionalServicesCreateCartList = null,
                        hotelOrderData = hotelOrderData
                    )
                )
            )
            return
        }

        val paymentData = paymentOrderData
        if (paymentData == null) {
            // Pure additional-services purchases create a cart first; reserved data already has a
            // cart, which is saved when the method changed and otherwise goes straight to the term
            // URL.
            if (paymentAdditionalServicesData != null && paymentReservedAdditionalServicesData == null) {
                createCart()
            } else if (isPaymentMethodChanged) {
                saveCart()
            } else {
                getTermUrl()
            }
        } else {
            // Returns silently while the fare has not loaded.
            val fare2 = oneFare2 ?: return
            val paymentInfoParams = getPayInvoiceInfoParams()
            // Each detail is the info of the first serviceInfo entry with that key, cast to its
            // type, which throws ClassCastException for info of another type; all four are null
            // after continueWithoutAdditionalServices.
            val insuranceDetails = if (!isWithoutAdditionalServices) {
                paymentOrderData?.calculatePriceParams?.serviceInfo?.find { it.serviceKey == "Insurance" }?.info as InsuranceDetails?
            } else {
                null
            }
            val travelAbroadInsuranceDetails = if (!isWithoutAdditionalServices) {
                paymentOrderData?.calculatePriceParams?.serviceInfo?.find { it.serviceKey == "TravelAbroadInsurance" }?.info as TravelAbroadInsuranceDetails?
            } else {
                null
            }
            val onlineCheckinDetails = if (!isWithoutAdditionalServices) {
                paymentOrderData?.calculatePriceParams?.serviceInfo?.find { it.serviceKey == "OnlineCheckin" }?.info as OnlineCheckinDetails?
            } else {
                null
            }
            val aviaAncillaryDetails = if (!isWithoutAdditionalServices) {
                paymentOrderData?.calculatePriceParams?.serviceInfo?.find { it.serviceKey == "AviaAncillary" }?.info as AviaAncillaryDetails?
            } else {
                null
            }

            // paymentOrderData's list wins over the additional-services one; takeUnless turns it
            // into null when continuing without additional services.
            val additionalServicesParams =
                (paymentOrderData?.additionalServicesCreateCartList ?: paymentAdditionalServicesData?.additionalServicesCreateCartList)
                    .takeUnless { isWithoutAdditionalServices }
            // Bonus amount is passed as 0; the remaining arguments are positional.
            paymentOrder = PaymentOrder(
                paymentMethodList,
                selectedPaymentMethod,
                selectedBNPLPeriod,
                0,
                bonusPointAmount,
                promoCodeNumber,
                paymentAdditionalServicesData != null || paymentReservedAdditionalServicesData != null
            )
            _paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToConfirmation(
                    data = paymentOrder,
                    paymentConfirmData = PaymentConfirmData(
                        oneFare2 = fare2,
                        passengers = paymentData.passengers,
                        allowedAirCompaniesForBonusCards = paymentData.allowedAirCompaniesForBonusCards,
                        phone = paymentData.phone,
                        email = paymentData.email,
                        fare = fare,
                        paymentInfoParams = paymentInfoParams,
                        selectedPaymentMethod = selectedPaymentMethod,
                        segmentIdList = fare?.segmentIdList,
                        insuranceDetails = insuranceDetails,
                        travelAbroadInsuranceDetails = travelAbroadInsuranceDetails,
                        onlineCheckinDetails = onlineCheckinDetails,
                        aviaAncillaryDetails = aviaAncillaryDetails,
                        additionalServicesCreateCartList = additionalServicesParams
                    )
                )
            )
        }
    }

    /**
     * A 16-character value in the form yyyy-MM-ddTHH:mm gets ":00" appended so the pattern with
     * seconds can parse it; other lengths are parsed as they are, and null gives null.
     */
    internal fun getTimeLimit(timeLimitRaw: String?): LocalDateTime? {
        if (timeLimitRaw == null) {
            return null
        }
        val timeLimitFromNet = if (timeLimitRaw.length == 16) "$timeLimitRaw:00"
        else timeLimitRaw
        return TimeAkaJava8.parseToDateTime(timeLimitFromNet, TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss)
    }

    /**
     * Opens the terms screen with the request id, the fare id and whether insurance or
     * travel-abroad insurance appears in any of the three data sources.
     */
    fun onTermsClick() {
        _paymentOrderView.postValue(
            PaymentOrderUIModel.StartTermsActivity(
                getRequestId(),
                oneFare2Params?.fareId,
                isSbpInsurance(),
                isTravelInsurance()
            )
        )
    }

    fun setPromoCodeNumber(number: String?) {
        // null is stored as an empty string, which applyPromoCode then sends as the code.
        this.promoCodeNumber = number ?: ""
    }

    fun getBonusAmount() = this.bonusPointAmount

    fun getOrderId() = orderId

    fun setPhoneHotelGuest(phoneHotelGuest: String?) {
        this.phoneHotelGuest = phoneHotelGuest
    }

    fun setPhoneCodeHotelGuest(phoneCodeHotelGuest: String?) {
        this.phoneCodeHotelGuest = phoneCodeHotelGuest
    }

    fun setPhoneCountryHotelGuest(phoneCountryHotelGuest: String?) {
        this.phoneCountryHotelGuest = phoneCountryHotelGuest
    }

    fun setEmailHotelGuest(emailHotelGuest: String?) {
        this.emailHotelGuest = emailHotelGuest
    }

    fun setHotelOfferId(hotelOfferId: String?) {
        this.hotelOfferId = hotelOfferId
    }

    fun setPassengersList(passengersList: List<HotelsInputDetailAccommodationItemGuest>?) {
        this.passengersList = passengersList
    }

    /**
     * Checks paymentOrderData's calculate params, then the reserved data, then the
     * additional-services data for a serviceInfo entry keyed Insurance; a missing source counts as
     * an empty list.
     */
    private fun isSbpInsurance(): Boolean {
        when {
            paymentOrderData?.calculatePriceParams?.serviceInfo.orEmpty()
                .find { it.serviceKey == "Insurance" } != null -> {
                return true
            }

            paymentReservedAdditionalServicesData?.insuranceParams?.serviceInfo.orEmpty()
                .find { it.serviceKey == "Insurance" } != null -> {
                return true
            }

            paymentAdditionalServicesData?.insuranceParams?.serviceInfo.orEmpty()
                .find { it.serviceKey == "Insurance" } != null -> {
                return true
            }

            else -> return false
        }
    }

    /**
     * Same search as isSbpInsurance, for the TravelAbroadInsurance key.
     */
    private fun isTravelInsurance(): Boolean {
        when {
            paymentOrderData?.calculatePriceParams?.serviceInfo.orEmpty()
                .find { it.serviceKey == "TravelAbroadInsurance" } != null -> {
                return true
            }

            paymentReservedAdditionalServicesData?.insuranceParams?.serviceInfo.orEmpty()
                .find { it.serviceKey == "TravelAbroadInsurance" } != null -> {
                return true
            }

            paymentAdditionalServicesData?.insuranceParams?.serviceInfo.orEmpty()
                .find { it.serviceKey == "TravelAbroadInsurance" } != null -> {
                return true
            }

            else -> return false
        }
    }

    /**
     * Reports the click made without accepting the terms as a pay click with the error flag set.
     */
    fun onTermNonApplied() {
        _paymentOrderView.postValue(PaymentOrderUIModel.ShowErrorToast(ErrorToastType.Terms))
        getAnalyticsData()?.let {
            _paymentOrderAnalytics.postValue(
                PaymentOrderAnalyticsModel.SendPayButtonClick(it, true)
            )
        }
    }

    public fun getFareId() = oneFare2?.fareId
    /**
     * Request synonym id from oneFare2Params, null until setOneFare2Params is called.
     */
    fun getRequestId() = oneFare2Params?.requestSynonymId

    /**
     * A null input clears the field to an empty string, as in the three editors below.
     */
    public fun onEditCreditCardNumber(newNumber: String?) {
        creditCardNumber = newNumber ?: ""
    }
    public fun onEditCreditCardDate(newDate: String?) {
        creditCardDate = newDate ?: ""
    }

    fun onEditCreditCardCvv(newCvv: String?) {
        creditCardCvv = newCvv ?: ""
    }

    fun onEditCreditCardOwner(newOwner: String?) {
        creditCardOwner = newOwner ?: ""
    }

    /**
     * Returns null when no method is selected, so every caller skips its event.
     */
    internal fun getAnalyticsData(): PaymentAnalytics? {
        val category = selectedPaymentMethod?.category ?: return null

        // The when has no else branch, so it must list every ProcessingCategory; a new category
        // needs a branch here before this compiles.
        val paymentType = when (category) {
            ProcessingCategory.SBP -> "SBP"
            ProcessingCategory.SberPay -> "SberPay"
            ProcessingCategory.Card -> "card"
            ProcessingCategory.Deposit -> "deposit"
            ProcessingCategory.SberBNPL -> "SberBNPL"
            ProcessingCategory.Podeli -> "Podeli"
            ProcessingCategory.DepositBooking, ProcessingCategory.Booking -> "booking"
        }

        val price = selectedPaymentMethod?.pricingVariants?.first()?.totalPrice().toString()
        val currency = Currency.getUserSearchCurrencyString()
        // An out-of-range selectedBNPLPeriod makes get throw and an empty variant list makes first
        // throw; both are caught and reported as an empty period.
        val period = try {
            if (selectedBNPLPeriod != -1) {
                selectedPaymentMethod?.pricingVariants?.first()?.creditPaymentVariants?.get(
                    selectedBNPLPeriod
                )?.creditPeriod.toString()
            } else {
                selectedPaymentMethod?.pricingVariants?.first()?.creditPaymentVariants?.first()?.creditPeriod.toString()
            }
        } catch (e: Exception) {
            ""
        }
        return PaymentAnalytics(
            revenue = price,
            currency = currency,
            paymentMethod = paymentType,
            orderNumber = orderNumber,
            cancellationInsurance = cancelInsurance,
            durationInsurance = durationInsurance,
            travelInsurance = travelInsurance,
            checkIn = checkIn,
            context = period,
            isHotel = isHotel
        )
    }

    /**
     * Runs the 3DS finish only when a pay invoice result is stored and the selected method is
     * SberPay.
     */
    fun onResume() {
        if (payInvoiceResult == null) {
            return
        }
        if (selectedPaymentMethod?.category == ProcessingCategory.SberPay) {
            finish3Ds()
        }
    }

    /**
     * Stores the inverse: true makes later list builds drop SberBNPL methods, while lists already
     * built keep them.
     */
    fun setRemoveBNPLMethod(isRemoveBNPL: Boolean) {
        isShowBNPLMethod = !isRemoveBNPL
    }

    fun setRemovePodeliMethod(isRemovePodeli: Boolean) {
        isShowPodeliMethod = !isRemovePodeli
    }

    /**
     * Removes disabled methods from the list in place and returns the same list, so callers may
     * ignore the result.
     */
    internal fun ArrayList<PaymentMethod>.filterFutureToggle(): ArrayList<PaymentMethod> {
        if (!isShowBNPLMethod) {
            removeIf { it.category == ProcessingCategory.SberBNPL }
        }
        if (!isShowPodeliMethod) {
            removeIf { it.category == ProcessingCategory.Podeli }
        }
        return this
    }
}
