package com.evtetec.presentation.viewModel.payment

import androidx.lifecycle.LiveData
import com.evtetec.core.beans.payment.params.BrowserInfoParams
import com.evtetec.core.beans.payment.params.CalculatePriceParams
import com.evtetec.core.beans.payment.params.DeviceDetailsParams
import com.evtetec.core.beans.payment.params.HotelsInputDetailAccommodationItemGuest
import com.evtetec.core.beans.payment.params.PayInvoiceDeviceInfoParams
import com.evtetec.core.beans.payment.response.HotelGetPricesResponse
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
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
import com.evtetec.domain.models.payment.OneFare2
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.domain.models.payment.PaymentOrder
import com.evtetec.domain.models.payment.PromoCodeParams
import com.evtetec.domain.models.payment.mappers.ProcessingVariantsPricingVariantsCreditPaymentResponseMapper
import com.evtetec.domain.models.payment.mappers.ProcessingVariantsResponseMapper
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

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
    
    private var bonusAmount: Int = 0
    private var bonusLevel: Int = 0
    private var bonusPointAmount: String? = null
    private var browserInfoParams: BrowserInfoParams? = null
    private var calculatePriceParams: CalculatePriceParams? = null
    private var cancelInsurance: Boolean = false
    private var checkIn: Boolean = false
    private var deviceDetailsParams: DeviceDetailsParams? = null
    private var deviceInfoParams: PayInvoiceDeviceInfoParams? = null
    private var durationInsurance: Boolean = false
    private var fare: Fare? = null
    private var hotelPrices: HotelGetPricesResponse? = null
    private var isHotel: Boolean = false
    private var isPaymentMethodChanged: Boolean = false
    private var isPhysics: Boolean = false
    private var isSberOnlineInstalled: Boolean = false
    private var isShowBNPLMethod: Boolean = false
    private var isShowPodeliMethod: Boolean = false
    private var isWithoutAdditionalServices: Boolean = false
    private var oneFare2: OneFare2? = null
    private var oneFare2Params: OneFare2Params? = null
    private var orderId: String? = null
    private var paymentAdditionalServicesData: PaymentAdditionalServicesData? = null
    private var paymentOrderData: PaymentOrderData? = null
    private var paymentReservedAdditionalServicesData: PaymentPayReservedAdditionalServicesData? = null
    private var promoCodeNumber: String? = null
    private var promoId: Int? = null
    private var totalPrice: Int? = null
    private var travelInsurance: Boolean = false
    private var webAnonymousId: String? = null
    
    val _paymentOrderView = UiAwareLiveData<PaymentOrderUIModel>()
    /**
     * getView exposes this read-only type over _paymentOrderView.
     */
    private var paymentOrderView: LiveData<PaymentOrderUIModel> = _paymentOrderView
    
    val _paymentOrderAnalytics = UiAwareLiveData<PaymentOrderAnalyticsModel>()
    /**
     * getAnalytics exposes this read-only type over _paymentOrderAnalytics.
     */
    private var paymentOrderAnalytics: LiveData<PaymentOrderAnalyticsModel> = _paymentOrderAnalytics
    
    var payInvoiceResult: PayInvoiceResponse? = null
    var termUrl: String? = null
    var invoiceNumber: String? = null
    var cartId: String? = null
    var selectedPaymentMethod: PaymentMethod? = null
    var paymentOrder: PaymentOrder? = null
    private var email: String = ""
    private var phone: String? = ""
    private var preorderGroup: String? = ""
    private var phoneHotelGuest: String = ""
    private var phoneCodeHotelGuest: String = ""
    private var phoneCountryHotelGuest: String = ""
    private var emailHotelGuest: String = ""
    private var hotelOfferId: String = ""
    private var passengersList: List<HotelsInputDetailAccommodationItemGuest>? = listOf()
    var paymentMethodList = arrayListOf<PaymentMethod>()
    var selectedBNPLPeriod = -1
    private var creditCardNumber: String = ""
    private var creditCardDate: String = ""
    private var creditCardCvv: String = ""
    private var creditCardOwner: String = ""
    /**
     * Starts at BaseRetry, so retryLastRequest is a no-op until another type is set.
     */
    private var lastRequestType: RequestType = RequestType.BaseRetry
    var orderNumber: String = ""
    
    /**
     * Handler for coroutines that have no dedicated one. When lastRequestType is AddPromoCode, the
     * screen is redrawn from the oneFare2, oneFare2Params and paymentOrderData already held. This
     * replaces the Loading(AddPromoCode) state that addPromoCode posted, so the view does not wait
     * on a request that failed.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
        if (lastRequestType == RequestType.AddPromoCode) {
            val oneFare2 = oneFare2
            _paymentOrderView.postValue(
                PaymentOrderUIModel.Content(
                    ProcessingVariants.DataHelper.createData(
                        oneFare2Params,
                        oneFare2,
                        paymentOrderData,
                        false
                    )
                )
            )
        }
    }
    
    /**
     * Each dedicated handler passes handleError the RequestType of its own step as retryAction.
     * This ties an error to the call that retryLastRequest can repeat.
     */
    private val oneFare2ExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable, retryAction = RequestType.OneFare2)
    }
    
    private val calculatePriceExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable, retryAction = RequestType.CalculatePrice)
    }
    
    private val gSFIDExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable, retryAction = RequestType.GSIFD)
    }
    
    /**
     * The general handler is the one handed to BaseViewModel. The fare, price and services
     * handlers are separate.
     */
    override fun getCoroutineExceptionHandler(): CoroutineExceptionHandler = coroutineExceptionHandler
    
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
     * Branch order decides the flow. A non-empty passengersList always means hotel prices, even if
     * paymentOrderData is also set. A null or empty list falls through to the fare check. Price
     * calculation runs directly only when at least one of the additional-services data objects is
     * present. Otherwise the full service details are loaded first.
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
                calculatePrice()
            }
        }
    }
    
    fun retryLastRequest() {
        // AddPromoCode does nothing here, like BaseRetry. A failed promo request is not repeated,
        // and the exception handler restores the content instead.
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
    
    private fun addPromoCode(id: String?, promoCode: String?, fareId: String?) {
        // Loading is posted before the coroutine starts, so progress shows at once. It is tagged
        // AddPromoCode, while removal uses BaseRetry.
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading(RequestType.AddPromoCode))
        launchCoroutineIO {
            // A null paymentOrderData selects the order-based request, keyed by order id.
            // Otherwise the promo code is checked against the fare, using the request id and
            // fareId.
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
                    loadAddPromoСodeToFare(params)
                }
            }
        }
    }
    
    private fun removePromoCode(orderId: String?, promoId: Int?) {
        _paymentOrderView.postValue(PaymentOrderUIModel.Loading(RequestType.BaseRetry))
        launchCoroutineIO {
            // Uses the same split as addPromoCode. Without paymentOrderData the code is deleted
            // from the order, otherwise from the fare. The fare branch reads the fare id through
            // getFareId() rather than taking it as an argument.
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
        // Values are read at call time. fareId is null while oneFare2 has not been loaded.
        val id = orderId
        val promoCode = promoCodeNumber
        val fareId = oneFare2?.fareId
        addPromoCode(id, promoCode, fareId)
    }
    
    /**
     * Вызвать метод для подачи команды на удаление промокода
     */
    fun cancelPromoCode() {
        // Uses the orderId and promoId fields as they are now, with no check for null.
        removePromoCode(orderId, promoId)
    }
}
