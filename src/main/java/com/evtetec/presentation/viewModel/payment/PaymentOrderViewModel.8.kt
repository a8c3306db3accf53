package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.params.AviaAncillaryDetails
import com.evtetec.core.beans.payment.params.BrowserInfoParams
import com.evtetec.core.beans.payment.params.CalculatePriceParams
import com.evtetec.core.beans.payment.params.DeviceDetailsParams
import com.evtetec.core.beans.payment.params.HotelsInputDetailAccommodationItemGuest
import com.evtetec.core.beans.payment.params.InsuranceDetails
import com.evtetec.core.beans.payment.params.OnlineCheckinDetails
import com.evtetec.core.beans.payment.params.PayInvoiceDeviceInfoParams
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetails
import com.evtetec.core.common.utils.TimeAkaJava8
import com.evtetec.core.models.payment.OneFare2Params
import com.evtetec.core.models.payment.PaymentAdditionalServicesData
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.core.models.payment.PaymentPayReservedAdditionalServicesData
import com.evtetec.domain.models.payment.Fare
import com.evtetec.domain.models.payment.HotelOrderData
import com.evtetec.domain.models.payment.OneFare2
import com.evtetec.domain.models.payment.PaymentConfirmData
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.domain.models.payment.PaymentOrder
import com.evtetec.domain.models.payment.ProcessingCategory
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel
import org.threeten.bp.LocalDateTime

class PaymentOrderViewModel : BaseViewModel() {

    internal val _paymentOrderView = UiAwareLiveData<PaymentOrderUIModel>()
    internal val _paymentOrderAnalytics = UiAwareLiveData<PaymentOrderAnalyticsModel>()


    /**
     * This holds the position chosen in setSelectedBNPLPeriod, and it is passed into every
     * PaymentOrder built here.
     */
    internal var selectedBNPLPeriod = 0

    /**
     * BONUS
     */
    internal var bonusAmount = 0
    internal var bonusPointAmount: String? = null
    internal var promoCodeNumber: String? = null
    private var bonusLevel: Int = 0

    private var calculatePriceParams: CalculatePriceParams? = null
    private var webAnonymousId: String? = null
    private var oneFare2Params: OneFare2Params? = null
    internal var paymentOrderData: PaymentOrderData? = null
    private var oneFare2: OneFare2? = null
    internal var paymentMethodList: ArrayList<PaymentMethod> = arrayListOf()
    internal var selectedPaymentMethod: PaymentMethod? = null
    /**
     * Must be assigned, for example by setSelectedMethod, before continueWithoutAdditionalServices
     * posts with order data or before a payment starts. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var paymentOrder: PaymentOrder
    internal var paymentAdditionalServicesData: PaymentAdditionalServicesData? = null
    internal var paymentReservedAdditionalServicesData: PaymentPayReservedAdditionalServicesData? =
        null
    private var browserInfoParams: BrowserInfoParams? = null
    private var deviceDetailsParams: DeviceDetailsParams? = null
    private var deviceInfoParams: PayInvoiceDeviceInfoParams? = null

    private var orderId: String? = null
    private var isWithoutAdditionalServices = false
    private var fare: Fare? = null
    private var isPaymentMethodChanged = false

    private var isPhysics: Boolean = false
    private var isSberOnlineInstalled: Boolean = false

    internal var invoiceNumber: String? = null
    internal var cartId: String? = null

    // public methods

    fun continueWithoutAdditionalServices() {
        isWithoutAdditionalServices = true
        // The view is updated only when order data is present. The skip flag is kept either way
        // and clears the service details in startPayment.
        paymentOrderData?.let {
            _paymentOrderView.postValue(
                PaymentOrderUIModel.ShowData(
                    paymentOrder = paymentOrder
                )
            )
        }
    }

    fun setBrowserInfo(params: BrowserInfoParams) {
        this.browserInfoParams = params
    }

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

    fun setPaymentReservedAdditionalServicesData(data: PaymentPayReservedAdditionalServicesData) {
        this.paymentReservedAdditionalServicesData = data
        // The invoice number and cart id are copied out here, so they follow the latest reserved
        // data.
        invoiceNumber = data.payInvoice
        cartId = data.cartId
    }

    fun setSelectedMethod(position: Int) {
        paymentMethodList.forEach {
            it.isChecked = false
            it.isDefault = false
        }
        // A position outside the list throws IndexOutOfBoundsException. Every other entry was
        // cleared above, so this is the only checked method and none is default.
        selectedPaymentMethod = paymentMethodList[position]
        paymentMethodList[position].isChecked = true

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
                paymentOrder = paymentOrder
            )
        )

        // Set only after the view update. startPayment reads it to choose saveCart over
        // getTermUrl.
        isPaymentMethodChanged = true

        val paymentAnalytics = getAnalyticsData() ?: return
        _paymentOrderAnalytics.postValue(
            PaymentOrderAnalyticsModel.SendChangePaymentMethod(
                data = paymentAnalytics
            )
        )
    }

    fun onPaymentClick(isCardDataValid: Boolean) {
        // With no method selected, neither payment nor analytics happens.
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

        // Analytics is sent whether payment started or the card toast was shown. The flag is true
        // only for a card method with invalid card data.
        val paymentAnalytics = getAnalyticsData() ?: return
        val isCardInvalidPaymentMethod =
            method.category == ProcessingCategory.Card && !isCardDataValid
        _paymentOrderAnalytics.postValue(
            PaymentOrderAnalyticsModel.SendPayButtonClick(
                paymentAnalytics,
                isCardInvalidPaymentMethod = isCardInvalidPaymentMethod
            )
        )
    }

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
     * The hotel branch runs only when the offer id and all four guest contact fields are set. It
     * posts a confirmation with only hotel data and returns, so none of the avia or cart logic
     * below runs.
     */
    private fun startPayment() {
        // HOTELS
        val isHotels = hotelOfferId != null &&
                phoneCountryHotelGuest != null && phoneCodeHotelGuest != null &&
                phoneHotelGuest != null && emailHotelGuest != null
        // The guest list alone decides whether hotel data is built. If the offer and contacts are
        // set but the guest list is null, the confirmation still goes out, with hotelData null.
        val hotelOrderData = if (passengersList != null)
            HotelOrderData(
                guests = passengersList ?: listOf(),
                offerId = hotelOfferId,
                mobilePhoneCountry = phoneCountryHotelGuest,
                phoneNumber = phoneHotelGuest,
                eMailAddress = emailHotelGuest,
                mobilePhoneNumberCode = phoneCodeHotelGuest,
                preorderGroup = preorderGroup,
            )
        else null
        if (isHotels) {
            val paymentInfoParams = getPayInvoiceInfoParams()
            _paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToConfirmation(
                    paymentOrder = paymentOrder,
                    paymentParams = PaymentConfirmData(
                        fare = null,
                        passengers = null,
                        allowedCompanies = null,
                        phone = null,
                        email = null,
                        paymentFare = null,
                        payInvoiceInfoParams = paymentInfoParams,
                        paymentMethod = selectedPaymentMethod,
                        flights = null,
                        insuranceDetails = null,
                        travelAbroadInsuranceDetails = null,
                        onlineCheckinDetails = null,
                        aviaAncillaryDetails = null,
                        additionalServicesParams = null,
                        isSbp = false,
                        hotelData = hotelOrderData
                    )
                )
            )
            return
        }

        val paymentData = paymentOrderData
        // With no order data, the cart flow is used. createCart runs only while additional
        // services data is set and no reserved data has arrived yet. After that, a method change
        // made through setSelectedMethod leads to saveCart, and otherwise getTermUrl runs.
        if (paymentData == null) {
            if (paymentAdditionalServicesData != null && paymentReservedAdditionalServicesData == null) {
                createCart()
            } else if (isPaymentMethodChanged) {
                saveCart()
            } else {
                getTermUrl()
            }
        } else {
            // Without oneFare2, nothing is posted and the click ends silently.
            val fare2 = oneFare2 ?: return
            val paymentInfoParams = getPayInvoiceInfoParams()
            // Each service's details are found by its serviceKey. The lookup gives null when the
            // key is absent. The nullable cast throws ClassCastException if the info under that
            // key is another type. All four stay null after continueWithoutAdditionalServices.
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

            // The list from the order data wins, and the one from additional services data is the
            // fallback. The result is null when additional services were skipped.
            val additionalServicesParams =
                (paymentOrderData?.additionalServicesCreateCartList ?: paymentAdditionalServicesData?.additionalServicesCreateCartList)
                    .takeUnless { isWithoutAdditionalServices }
            // Rebuilt with a bonus amount of 0, so the confirmation carries 0 whatever bonusAmount
            // holds. The last argument is true when either kind of additional services data is
            // set.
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
                    paymentOrder = paymentOrder,
                    paymentParams = PaymentConfirmData(
                        fare = fare2,
                        passengers = paymentData.passengers,
                        allowedCompanies = paymentData.allowedAirCompaniesForBonusCards,
                        phone = paymentData.phone,
                        email = paymentData.email,
                        paymentFare = fare,
                        payInvoiceInfoParams = paymentInfoParams,
                        paymentMethod = selectedPaymentMethod,
                        flights = fare?.segmentIdList,
                        insuranceDetails = insuranceDetails,
                        travelAbroadInsuranceDetails = travelAbroadInsuranceDetails,
                        onlineCheckinDetails = onlineCheckinDetails,
                        aviaAncillaryDetails = aviaAncillaryDetails,
                        additionalServicesParams = additionalServicesParams
                    )
                )
            )
        }
    }

    internal fun getTimeLimit(timeLimitRaw: String?): LocalDateTime? {
        if (timeLimitRaw == null) {
            return null
        }
        // A 16-character value in the form yyyy-MM-ddTHH:mm lacks seconds. Appending ":00" makes
        // it 19 characters, matching the pattern below. Other lengths are parsed unchanged.
        val timeLimitFromNet = if (timeLimitRaw.length == 16) "$timeLimitRaw:00"
        else timeLimitRaw
        return TimeAkaJava8.parseToDateTime(timeLimitFromNet, TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss)
    }

    // HOTELS
    private var hotelOfferId: String? = null
    /**
     * Unlike the other hotel fields, this one is not part of the isHotels check in startPayment.
     */
    private var passengersList: List<HotelsInputDetailAccommodationItemGuest>? = null
    private var phoneHotelGuest: String? = null
    private var phoneCodeHotelGuest: String? = null
    private var phoneCountryHotelGuest: String? = null
    private var emailHotelGuest: String? = null
    private var preorderGroup: String? = null


}
