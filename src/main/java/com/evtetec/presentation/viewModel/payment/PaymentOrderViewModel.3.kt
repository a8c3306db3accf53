package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.params.CalculatePriceParams
import com.evtetec.core.models.payment.PaymentAdditionalServicesData
import com.evtetec.core.models.payment.PaymentOrderData
import com.evtetec.core.models.payment.PaymentPayReservedAdditionalServicesData
import com.evtetec.domain.interactor.payment.AddPromoCodeToFareUseCase
import com.evtetec.domain.interactor.payment.AddPromoCodeUseCase
import com.evtetec.domain.interactor.payment.CalculatePriceUseCase
import com.evtetec.domain.interactor.payment.DeletePromoCodeFromFareUseCase
import com.evtetec.domain.interactor.payment.DeletePromoCodeFromOrderUseCase
import com.evtetec.domain.interactor.payment.HotelGetPricesUseCase
import com.evtetec.domain.models.payment.CheckPromoCode
import com.evtetec.domain.models.payment.DeletePromoCodeFromOrderParams
import com.evtetec.domain.models.payment.DeletePromoCodeParams
import com.evtetec.domain.models.payment.HotelGetPricesParams
import com.evtetec.domain.models.payment.PromoCodeParams
import com.evtetec.presentation.utils.UiAwareLiveData
import com.evtetec.presentation.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

// Loaders that fetch hotel prices, apply and remove promo codes, and calculate the price of the order.
class PaymentOrderViewModel(
    private val calculatePriceUseCase: CalculatePriceUseCase,
    private val addPromoCodeUseCase: AddPromoCodeUseCase,
    private val checkPromoCode: AddPromoCodeToFareUseCase,
    private val deletePromoCode: DeletePromoCodeFromOrderUseCase,
    private val deletePromoCodeFromFare: DeletePromoCodeFromFareUseCase,
    private val hotelGetPricesUseCase: HotelGetPricesUseCase,
) : BaseViewModel() {




    private val _paymentOrderView = UiAwareLiveData<PaymentOrderUIModel>()


    var paymentOrderData: PaymentOrderData? = null

    private var paymentAdditionalServicesData: PaymentAdditionalServicesData? = null
    private var paymentReservedAdditionalServicesData: PaymentPayReservedAdditionalServicesData? =
        null
    private var calculatePriceParams: CalculatePriceParams? = null

    private var lastRequestType: RequestType? = null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException. calculatePrice
     * reads it only when paymentOrderData is non-null, so it must be set by then.
     */
    private lateinit var calculatePriceExceptionHandler: CoroutineExceptionHandler

    private suspend fun loadGetHotelPrices(hotelGetPricesParams: HotelGetPricesParams) {
        // The collector gets this view model and handles each emitted result.
        hotelGetPricesUseCase.invoke(hotelGetPricesParams)
            .collect(LoadGetHotelPricesCollector(this))
    }

    private fun calculatePrice() {
        // The first non-null source wins: explicit params, then the order's params, then insurance
        // params from additional services, then from reserved services. If all are null, it
        // returns without posting Loading or starting a request.
        val params = calculatePriceParams
            ?: paymentOrderData?.calculatePriceParams
            ?: paymentAdditionalServicesData?.insuranceParams
            ?: paymentReservedAdditionalServicesData?.insuranceParams
            ?: return

        // Loading is posted only while no order data exists, so recalculating an already loaded
        // order does not replace what is shown.
        if (paymentOrderData == null) {
            _paymentOrderView.postValue(
                PaymentOrderUIModel.Loading(RequestType.CalculatePrice)
            )
        }
        // Before order data exists, failures go to the base handler; afterwards they go to the
        // dedicated calculate-price handler.
        val handler = if (paymentOrderData == null) getCoroutineExceptionHandler()
        else calculatePriceExceptionHandler
        // This is set before the coroutine starts, so it already names this request while the
        // request is running.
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
        addPromoCodeUseCase.invoke(promoCodeParams).collect(LoadAddPromocodeCollector(this))
    }

    /**
     * This method add promo code to the fare.
     * */
    private suspend fun loadAddPromoСodeToFare(promoCodeParams: CheckPromoCode) {
        checkPromoCode.invoke(promoCodeParams).collect(LoadAddPromoCodeToFareCollector(this))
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
        calculatePriceUseCase.invoke(calculatePriceParams).collect(LoadCalculatePriceCollector(this))
    }
}
