/*
 * Handles payment, cart, 3-D Secure, promo-code and hotel-price requests by forwarding each one to
 * AviaService. Parameter objects are either passed whole or unpacked field by field into the
 * service's arguments. Most responses come back unchanged. Only the fare and cart-creation results
 * go through mappers, and both mapped results are asserted non-null. The class keeps no state
 * beyond the injected service and mappers, so its methods can be called in any order.
 */
package com.evtetec.remote.repository

import com.evtetec.core.beans.payment.params.CalculatePriceParams
import com.evtetec.core.beans.payment.params.CreateCartV2Params
import com.evtetec.core.beans.payment.params.Finish3DsParams
import com.evtetec.core.beans.payment.params.PayInvoiceParams
import com.evtetec.core.beans.payment.params.Request3DsParams
import com.evtetec.core.beans.payment.params.SaveCartParams
import com.evtetec.core.beans.payment.response.CalculatePriceResponse
import com.evtetec.core.beans.payment.response.CartStatusResponse
import com.evtetec.core.beans.payment.response.CheckPromoCodeResponse
import com.evtetec.core.beans.payment.response.DeletePromoCodeResponse
import com.evtetec.core.beans.payment.response.Finish3DsResponse
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
import com.evtetec.core.beans.payment.response.PromoCodeResponse
import com.evtetec.core.beans.payment.response.RepriceResponse
import com.evtetec.core.beans.payment.response.Request3DsResponse
import com.evtetec.core.beans.payment.response.SaveCartResponse
import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsParams
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsResponse
import com.evtetec.core.models.payment.GetTemUrlParams
import com.evtetec.core.models.payment.OneFare2Params
import com.evtetec.data.repository.payment.PaymentRemote
import com.evtetec.domain.models.payment.CheckPromoCode
import com.evtetec.domain.models.payment.DeletePromoCodeFromOrderParams
import com.evtetec.domain.models.payment.DeletePromoCodeParams
import com.evtetec.domain.models.payment.HotelGetPricesParams
import com.evtetec.domain.models.payment.PromoCodeParams
import com.evtetec.remote.api.AviaService
import com.evtetec.remote.mappers.payment.createCartV2.CreateCartV2EntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2EntityMapper
import com.evtetec.remote.mappers.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsEntityMapper

/**
 * paymentOneFare2EntityMapper serves only getOneFare2 and paymentCreateCartV2EntityMapper serves
 * only createCartV2; every other method returns service output directly.
 */
class PaymentRemoteImpl(
    private val aviaService: AviaService,
    private val paymentGetServiceMapper: PaymentGetServicesInfoFullDetailsEntityMapper,
    private val paymentOneFare2EntityMapper: PaymentOneFare2EntityMapper,
    private val paymentCreateCartV2EntityMapper: CreateCartV2EntityMapper
) : PaymentRemote {

    /**
     * The variants list is sent as one string joined with ";". Fare rules are never requested by
     * this call.
     */
    override suspend fun getOneFare2(params: OneFare2Params) = paymentOneFare2EntityMapper.mapFromModel(
        aviaService.getOneFare(
            r = params.requestSynonymId,
            fareId = params.fareId,
            variants = CommonUtils.ArrayListToStringBySymbol(params.variants, ";"),
            includeFareRules = false,
            c = params.currency,
            language = params.language
        )
    )!!

    /**
     * The params object goes to the service whole, and the mapped result is asserted with !!, so a
     * null from mapFromModel throws NullPointerException instead of reaching the caller.
     */
    override suspend fun createCartV2(params: CreateCartV2Params) =
        paymentCreateCartV2EntityMapper.mapFromModel(aviaService.createCartV2(params))!!

    /**
     * The service's list is returned as is, with no mapping; the fields are passed by name, so
     * params.ordersIds feeds the orderIds argument.
     */
    override suspend fun getServicesInfoFullDetails(params: GetServicesInfoFullDetailsParams): List<GetServicesInfoFullDetailsResponse> =
        aviaService.getServicesInfoFullDetails(
            orderIds = params.ordersIds,
            archive = params.archive,
            loadFareRules = params.loadFareRules,
            noMultiRoom = params.noMultiRoom,
            language = params.language
        )

    /**
     * The string is handed to the service unchanged; no checking of it happens here.
     */
    override suspend fun getCartStatus(params: String): CartStatusResponse = aviaService.getCartStatus(params)

    override suspend fun payInvoice(params: PayInvoiceParams): PayInvoiceResponse = aviaService.payInvoice(params)

    override suspend fun getAvailablePaySystem(params: String) = Unit

    /**
     * No explicit return type is declared, so this override returns whatever type
     * aviaService.getTermUrl declares.
     */
    override suspend fun getTermUrl(params: GetTemUrlParams) = aviaService.getTermUrl(params)

    override suspend fun request3DsState(params: Request3DsParams): Request3DsResponse =
        aviaService.request3DsState(params)

    /**
     * Like request3DsState above, the params object passes straight through; only the argument
     * style differs (named here, positional there).
     */
    override suspend fun finish3Ds(params: Finish3DsParams): Finish3DsResponse =
        aviaService.finish3Ds(params = params)

    override suspend fun getServicesAvailability(params: String) = Unit

    override suspend fun calculatePrice(params: CalculatePriceParams): CalculatePriceResponse =
        aviaService.calculatePrice(params)

    /**
     * The cart is identified by a plain string rather than a params object, and the
     * RepriceResponse comes back unchanged.
     */
    override suspend fun repriceCart(params: String): RepriceResponse = aviaService.repriceCart(params)

    override suspend fun saveCart(params: SaveCartParams): SaveCartResponse = aviaService.saveCart(params)

    /**
     * Only orderId and number are read from PromoCodeParams, and they are sent positionally in
     * that order.
     */
    override suspend fun addPromoCode(params: PromoCodeParams): PromoCodeResponse =
        aviaService.addPromoCode(params.orderId, params.number)

    /**
     * The three values go positionally as requestId, fareId and promoCode, so their order must
     * match the service method's parameter list.
     */
    override suspend fun addPromoCodeToFare(params: CheckPromoCode): CheckPromoCodeResponse =
        aviaService.addPromoCodeToFare(params.requestId, params.fareId, params.promoCode)

    /**
     * Fare-level removal identifies the promo by requestId and fareId, whereas the order-level
     * removal below uses only orderId.
     */
    override suspend fun deletePromoCodeFromFare(params: DeletePromoCodeParams): DeletePromoCodeResponse =
        aviaService.deletePromoCodeFromFare(
            requestId = params.requestId,
            fareId = params.fareId,
            promoId = params.promoId
        )

    /**
     * The result type is inferred from aviaService.deletePromoCodeFromOrder, so changing that
     * service signature also changes this override.
     */
    override suspend fun deletePromoCodeFromOrder(params: DeletePromoCodeFromOrderParams) =
        aviaService.deletePromoCodeFromOrder(params.orderId, params.promoId)

    /**
     * Fifteen HotelGetPricesParams fields are unpacked into named arguments; any field not listed
     * here is not sent to the service.
     */
    override suspend fun hotelGetPrices(params: HotelGetPricesParams) = aviaService.getHotelPrices(
        preorderGroup = params.preorderGroup,
        email = params.email,
        promoCode = params.promoCode,
        promoAction = params.promoAction,
        showCurrency = params.showCurrency,
        currency = params.currency,
        language = params.language,
        mobileDevicePreinstall = params.mobileDevicePreinstall,
        deviceModel = params.deviceModel,
        partner = params.partner,
        appVersion = params.appVersion,
        osVersion = params.osVersion,
        sizeFactor = params.sizeFactor,
        deviceType = params.deviceType,
        conversation = params.conversation
    )
}
