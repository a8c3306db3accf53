package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.PaymentAnalytics
import com.evtetec.core.beans.payment.params.HotelsInputDetailAccommodationItemGuest
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.models.payment.OneFare2Params
import com.evtetec.core.models.payment.PaymentAdditionalServicesData
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.core.models.payment.PaymentPayReservedAdditionalServicesData
import com.evtetec.domain.models.payment.OneFare2
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.domain.models.payment.ProcessingCategory
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel

class PaymentOrderViewModel : BaseViewModel() {

    private val _paymentOrderView: UiAwareLiveData<PaymentOrderUIModel> = mutableLiveDataOf(this)

    private val _paymentOrderAnalytics: UiAwareLiveData<PaymentOrderAnalyticsModel> = mutableLiveDataOf(this)

    private var paymentOrderData: PaymentOrderData? = null
    private var paymentAdditionalServicesData: PaymentAdditionalServicesData? = null
    private var paymentReservedAdditionalServicesData: PaymentPayReservedAdditionalServicesData? =
        null
    private var payInvoiceResult: PayInvoiceResponse? = null
    private var oneFare2Params: OneFare2Params? = null
    private var oneFare2: OneFare2? = null
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * -1 is the "no BNPL period selected" sentinel used by getAnalyticsData.
     */
    private var selectedBNPLPeriod = -1
    private var promoCodeNumber: String? = null
    private var checkIn = false
    private var isHotel = false
    private var orderNumber: String? = null
    private var bonusPointAmount: String? = null
    private var orderId: String? = null
    private var creditCardNumber: String? = null
    private var creditCardDate: String? = null
    private var creditCardCvv: String? = null
    private var creditCardOwner: String? = null
    private var passengersList: List<HotelsInputDetailAccommodationItemGuest>? = null
    private var phoneCountryHotelGuest: String? = null
    private var phoneCodeHotelGuest: String? = null
    private var phoneHotelGuest: String? = null
    private var emailHotelGuest: String? = null
    private var hotelOfferId: String? = null
    private var travelInsurance = false
    private var cancelInsurance = false
    private var durationInsurance = false
    private var isShowBNPLMethod = false
    private var isShowPodeliMethod = false

    /**
     * The fare id comes from oneFare2Params here, while getFareId reads oneFare2.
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

    /**
     * Null is stored as an empty string, so after any call the code is never null.
     */
    fun setPromoCodeNumber(number: String?) {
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
     * Sources are checked in order and any match returns true. The key must equal "Insurance"
     * exactly, so "TravelAbroadInsurance" does not count here.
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
     * Same three sources as isSbpInsurance, matched on "TravelAbroadInsurance".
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
     * The error toast is always posted. The analytics event is sent only when a payment method is
     * selected.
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
    fun getRequestId() = oneFare2Params?.requestSynonymId

    /**
     * Card fields store null as an empty string, like the other edit handlers.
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

    private fun getAnalyticsData(): PaymentAnalytics? {
        // With no selected method there is no analytics payload, and callers skip sending the
        // event.
        val category = selectedPaymentMethod?.category ?: return null

        // The when is exhaustive over ProcessingCategory, so a new category will not compile until
        // it gets a label. DepositBooking and Booking share "booking".
        val paymentType = when (category) {
            ProcessingCategory.SBP -> "SBP"
            ProcessingCategory.SberPay -> "SberPay"
            ProcessingCategory.Card -> "card"
            ProcessingCategory.Deposit -> "deposit"
            ProcessingCategory.SberBNPL -> "SberBNPL"
            ProcessingCategory.Podeli -> "Podeli"
            ProcessingCategory.DepositBooking, ProcessingCategory.Booking -> "booking"
        }

        // Price and period both come from the first pricing variant only.
        val price = selectedPaymentMethod?.pricingVariants?.first()?.totalPrice().toString()
        val currency = Currency.getUserSearchCurrencyString()
        // The try turns an index outside creditPaymentVariants or an empty list into an empty
        // period. -1 means no period was chosen, so the first credit variant is reported. A null
        // creditPeriod becomes the text "null".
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
            price = price,
            currency = currency,
            category = paymentType,
            orderId = orderNumber,
            cancelInsurance = cancelInsurance,
            durationInsurance = durationInsurance,
            outOfBorderInsurance = travelInsurance,
            checkIn = checkIn,
            period = period,
            isHotel = isHotel
        )
    }

    fun onResume() {
        // Nothing happens on resume until an invoice result exists. After that, only SberPay
        // triggers finish3Ds.
        if (payInvoiceResult == null) {
            return
        }
        if (selectedPaymentMethod?.category == ProcessingCategory.SberPay) {
            finish3Ds()
        }
    }

    /**
     * The flag is stored inverted: passing true hides the BNPL method.
     */
    fun setRemoveBNPLMethod(isRemoveBNPL: Boolean) {
        isShowBNPLMethod = !isRemoveBNPL
    }

    fun setRemovePodeliMethod(isRemovePodeli: Boolean) {
        isShowPodeliMethod = !isRemovePodeli
    }

    /**
     * Removes items from the receiver itself and returns that same list. Both flags start false,
     * so BNPL and Podeli methods are dropped unless they are explicitly enabled.
     */
    private fun ArrayList<PaymentMethod>.filterFutureToggle(): ArrayList<PaymentMethod> {
        if (!isShowBNPLMethod) {
            removeIf { it.category == ProcessingCategory.SberBNPL }
        }
        if (!isShowPodeliMethod) {
            removeIf { it.category == ProcessingCategory.Podeli }
        }
        return this
    }
}
