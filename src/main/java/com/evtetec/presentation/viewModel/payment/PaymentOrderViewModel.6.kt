package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.params.Finish3DsParams
import com.evtetec.core.beans.payment.response.HotelGetPricesResponse
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.models.payment.BaseServiceInfoResponse
import com.evtetec.core.models.payment.CartResponse
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsResponse
import com.evtetec.core.models.payment.PaymentAdditionalServicesData
import com.evtetec.core.models.payment.PaymentPayReservedAdditionalServicesData
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.domain.models.payment.PaymentOrder
import com.evtetec.domain.models.payment.mappers.ProcessingVariantsResponseMapper
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel

class PaymentOrderViewModel(

    private val _paymentOrderView: UiAwareLiveData<PaymentOrderUIModel>,

    private val processingVariantsResponseMapper: ProcessingVariantsResponseMapper

) : BaseViewModel() {

    var promoCodeNumber: String? = null

    var bonusPointAmount: String? = null

    var selectedBNPLPeriod: Int = 0

    var payInvoiceResult: PayInvoiceResponse? = null

    var selectedPaymentMethod: PaymentMethod? = null


    var paymentOrder: PaymentOrder? = null


    var paymentAdditionalServicesData: PaymentAdditionalServicesData? = null


    var paymentReservedAdditionalServicesData: PaymentPayReservedAdditionalServicesData? = null


    var bonusAmount: Int = 0


    var invoiceNumber: String? = null

    var paymentMethodList: ArrayList<PaymentMethod> = ArrayList()

    private var hotelPrices: HotelGetPricesResponse? = null

    private var totalPrice: Int? = null

    private var promoId: Int? = null

    //region processingResult

    fun getServicesInfoFullDetailsResult(result: List<GetServicesInfoFullDetailsResponse>?): PaymentOrder {

        // Preconditions: result must be non-empty, and its first item must hold a cart with status
        // WaitingForPayment; otherwise first throws. The invoice number comes from that matching
        // cart.
        val cart = result?.first()?.carts?.first{ it.status == "WaitingForPayment" }
        invoiceNumber = cart?.invoiceNumber

        // Service info is read from the first cart, which need not be the WaitingForPayment cart
        // matched above.
        val aviaBooking = result?.first()?.carts?.first()?.servicesInfo?.firstOrNull { it.serviceKey == "Avia" } as BaseServiceInfoResponse.AviaServiceInfoResponse?

        val hotelBooking = result?.first()?.carts?.first()?.servicesInfo?.firstOrNull { it.serviceKey == "Hotels" } as BaseServiceInfoResponse.HotelServiceInfoResponse?
         return if (aviaBooking != null && cart != null) {
            // Avia takes precedence: hotel is used only when no Avia service is present, and both
            // branches need the matched cart.
            startPayAviaBooking(aviaOrderInfo = aviaBooking, cart = cart)
        } else if (hotelBooking != null && cart != null) {
            startPayHotelBooking(hotelOrderInfo = hotelBooking, cart = cart)
        } else
        {
            // Without a matched cart or a known service, the order is rebuilt from whatever the
            // fields already hold, with the bonus selection reset to 0.
            val order = PaymentOrder(
                paymentMethodList = paymentMethodList,
                selectedPaymentMethod = selectedPaymentMethod,
                selectedBNPLPeriod = selectedBNPLPeriod,
                selectedBonusPointAmount = 0,
                hasAdditionalServices = (paymentAdditionalServicesData != null || paymentReservedAdditionalServicesData != null),
                amountOfBonus = bonusPointAmount,
                promoCodeNumber =  promoCodeNumber
            )
            paymentOrder = order
            order
        }
    }

    private fun startPayAviaBooking(aviaOrderInfo: BaseServiceInfoResponse.AviaServiceInfoResponse, cart:CartResponse): PaymentOrder {

        val paySystemTagName = cart.paySystemTag

        val processingVariantList = aviaOrderInfo.orderInfo?.aviaOrderInfo?.processingVariants

        paymentMethodList = getBookingPaymentMethodList(processingVariantsResponseMapper.mapFromEntity(processingVariantList))

        if (paymentMethodList.isNotEmpty()) {

            // The default is chosen before sorting, so the flag follows the object rather than a
            // position. If no method's tag name equals the cart's pay system tag, the first method
            // becomes the default.
            paymentMethodList.firstOrNull { it.category.paySystemTag?.name == paySystemTagName }.let {
                if (it != null) {
                    selectedPaymentMethod = it
                    it.default = true
                } else {
                    selectedPaymentMethod = paymentMethodList.first()
                    paymentMethodList.first().default = true
                }
            }

            if (paymentMethodList.size > 1) {
                // Sorts by the enum ordinal of the pay system tag. Methods with no tag have a null
                // key and come first, and sortBy is stable for equal keys.
                paymentMethodList.sortBy { it.category.paySystemTag?.ordinal }
            }
        }

        // Null when nothing is selected; if the selected method has an empty pricingVariants list,
        // first throws.
        totalPrice = selectedPaymentMethod?.pricingVariants?.first()?.totalPrice()

        promoId = aviaOrderInfo.orderInfo?.aviaOrderInfo?.promoCodes?.firstOrNull()?.id

        // With no promo codes this stores the text "null", because toString is called on a
        // nullable value.
        bonusPointAmount = aviaOrderInfo.orderInfo?.aviaOrderInfo?.promoCodes?.firstOrNull()?.amount.toString()

        promoCodeNumber = aviaOrderInfo.orderInfo?.aviaOrderInfo?.promoCodes?.firstOrNull()?.code


        val order = PaymentOrder(
            paymentMethodList = paymentMethodList,
            selectedPaymentMethod = selectedPaymentMethod,
            selectedBNPLPeriod = selectedBNPLPeriod,
            selectedBonusPointAmount = 0,
            hasAdditionalServices = (paymentAdditionalServicesData != null || paymentReservedAdditionalServicesData != null),
            amountOfBonus = bonusPointAmount,
            promoCodeNumber = promoCodeNumber
        )
        paymentOrder = order

        return order
    }

    private fun startPayHotelBooking(hotelOrderInfo: BaseServiceInfoResponse.HotelServiceInfoResponse, cart:CartResponse): PaymentOrder {

        val paySystemTagName = cart.paySystemTag

        paymentMethodList = getPaymentListFromHotelBookingPrices(hotelProcessingVariants = hotelOrderInfo.orderInfo?.hotelOrder, paySystemTag = cart.paySystemTag)

        if (paymentMethodList.isNotEmpty()) {

            // Same selection rule as the avia flow: match the cart's pay system tag, else fall
            // back to the first method.
            paymentMethodList.firstOrNull { it.category.paySystemTag?.name == paySystemTagName }.let {
                if (it != null) {
                    selectedPaymentMethod = it
                    it.default = true
                } else {
                    selectedPaymentMethod = paymentMethodList.first()
                    paymentMethodList.first().default = true
                }
            }

            if (paymentMethodList.size > 1) {
                paymentMethodList.sortBy { it.category.paySystemTag?.ordinal }
            }
        }

        totalPrice = selectedPaymentMethod?.pricingVariants?.first()?.totalPrice()

        val amountBonus = hotelOrderInfo.orderInfo?.hotelOrder?.bonus

        // Stays null when the hotel order has no bonus, unlike the avia flow.
        bonusPointAmount = amountBonus?.toString()


        // Hotel bookings always report no additional services and no promo code, and preselect the
        // whole bonus (0 when absent).
        val order = PaymentOrder(
            paymentMethodList = paymentMethodList,
            selectedPaymentMethod = selectedPaymentMethod,
            selectedBNPLPeriod = selectedBNPLPeriod,
            selectedBonusPointAmount = (amountBonus?.toInt()) ?: 0 ,
            amountOfBonus = bonusPointAmount,
            promoCodeNumber = null,
            hasAdditionalServices = false,
        )
        paymentOrder = order


        return order
    }

    fun getHotelPricesResult(result: HotelGetPricesResponse): PaymentOrder {
        hotelPrices = result
        // Only variants priced in the user's search currency are kept. A null result passes null
        // through.
        val currentProcessingVariants = result.result?.filter { it.currency == Currency.getUserSearchCurrencyString() }

        paymentMethodList = getPaymentListFromHotelPrices(currentProcessingVariants)

        // Here the first method is always the default, since there is no cart tag to match.
        if (paymentMethodList.isNotEmpty()) {
            paymentMethodList.first().default = true
            selectedPaymentMethod = paymentMethodList.first()
        }

        val order = PaymentOrder(
            paymentMethodList = paymentMethodList,
            selectedPaymentMethod = selectedPaymentMethod,
            selectedBNPLPeriod = selectedBNPLPeriod,
            selectedBonusPointAmount = bonusAmount,
            amountOfBonus = null,
            promoCodeNumber = null,
            hasAdditionalServices = (paymentAdditionalServicesData != null || paymentReservedAdditionalServicesData != null),
        )
        paymentOrder = order

        return order
    }

    //endregion

    fun finish3Ds() {
        // Without an mdOrder nothing is posted and no request starts.
        val finishedReq = payInvoiceResult?.result?.mdOrder ?: return
        requestFinish3Ds(finishedReq, payInvoiceResult?.result?.paReq)
    }

    private fun requestFinish3Ds(md: String, paRes: String?) {
        // Loading is posted before the IO coroutine starts, so the view shows progress first.
        _paymentOrderView.postValue(
            PaymentOrderUIModel.Loading(
                requestType = RequestType.Finish3Ds
            )
        )

        // Constructor order is (paRes, md), the reverse of this method's parameters.
        val params = Finish3DsParams(paRes, md)

        launchCoroutineIO {
            loadRequestFinish3Ds(params)
        }
    }


}
