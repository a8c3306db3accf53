/*
 * Defines the payment and cart operations the domain layer calls: pricing, cart creation, status
 * and repricing, 3-D Secure steps, invoice payment, hotel prices, promo codes and fare lookups.
 * Each is a suspend function that returns a Flow of a single response type. Most parameter and
 * response types come from the core beans and models packages. A few are domain models, so some
 * methods mix a core input with a domain output, or the reverse.
 */
package com.evtetec.domain.repository

import com.evtetec.core.beans.payment.params.CalculatePriceParams
import com.evtetec.core.beans.payment.params.CreateCartV2Params
import com.evtetec.core.beans.payment.params.Finish3DsParams
import com.evtetec.core.beans.payment.params.PayInvoiceParams
import com.evtetec.core.beans.payment.params.Request3DsParams
import com.evtetec.core.beans.payment.params.SaveCartParams
import com.evtetec.core.beans.payment.response.CalculatePriceResponse
import com.evtetec.core.beans.payment.response.CartStatusResponse
import com.evtetec.core.beans.payment.response.CheckPromoCodeResponse
import com.evtetec.core.beans.payment.response.DeletePromoCodeFromOrderResponse
import com.evtetec.core.beans.payment.response.DeletePromoCodeResponse
import com.evtetec.core.beans.payment.response.Finish3DsResponse
import com.evtetec.core.beans.payment.response.GetTemUrlResponse
import com.evtetec.core.beans.payment.response.HotelGetPricesResponse
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
import com.evtetec.core.beans.payment.response.PromoCodeResponse
import com.evtetec.core.beans.payment.response.RepriceResponse
import com.evtetec.core.beans.payment.response.Request3DsResponse
import com.evtetec.core.beans.payment.response.SaveCartResponse
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsParams
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsResponse
import com.evtetec.core.models.payment.GetTemUrlParams
import com.evtetec.core.models.payment.OneFare2Params
import com.evtetec.domain.models.payment.CheckPromoCode
import com.evtetec.domain.models.payment.CreateCartV2
import com.evtetec.domain.models.payment.DeletePromoCodeFromOrderParams
import com.evtetec.domain.models.payment.DeletePromoCodeParams
import com.evtetec.domain.models.payment.HotelGetPricesParams
import com.evtetec.domain.models.payment.OneFare2
import com.evtetec.domain.models.payment.PromoCodeParams
import kotlinx.coroutines.flow.Flow

interface PaymentRepository {
    suspend fun calculatePrice(params: CalculatePriceParams): Flow<CalculatePriceResponse>
    /**
     * Identifies the cart by a bare id string, not a params object.
     */
    suspend fun getCartStatus(cartId: String): Flow<CartStatusResponse>
    /**
     * The emitted list is the remote list as is, with no mapping.
     */
    suspend fun getServicesInfoFullDetails(params: GetServicesInfoFullDetailsParams): Flow<List<GetServicesInfoFullDetailsResponse>>
    suspend fun saveCart(params: SaveCartParams): Flow<SaveCartResponse>
    /**
     * Takes a core params type but emits the domain CreateCartV2, while saveCart emits the core
     * SaveCartResponse.
     */
    suspend fun createCartV2(params: CreateCartV2Params): Flow<CreateCartV2>
    suspend fun request3DsState(params: Request3DsParams): Flow<Request3DsResponse>
    /**
     * Takes a plain String instead of a dedicated params type, unlike the other cart calls.
     */
    suspend fun repriceCart(params: String): Flow<RepriceResponse>
    suspend fun finish3Ds(params: Finish3DsParams): Flow<Finish3DsResponse>
    suspend fun payInvoice(params: PayInvoiceParams): Flow<PayInvoiceResponse>
    /**
     * Takes domain params and emits a core response type.
     */
    suspend fun hotelsGetPrices(params: HotelGetPricesParams): Flow<HotelGetPricesResponse>
    suspend fun deletePromoCodeFromFare(params: DeletePromoCodeParams): Flow<DeletePromoCodeResponse>
    /**
     * Takes the domain CheckPromoCode as input, although its name says it adds a code, and emits
     * the core CheckPromoCodeResponse.
     */
    suspend fun addPromoCodeToFare(params: CheckPromoCode): Flow<CheckPromoCodeResponse>
    /**
     * Order-scoped, unlike deletePromoCodeFromFare, which is scoped by request and fare.
     */
    suspend fun deletePromoCodeFromOrder(params: DeletePromoCodeFromOrderParams): Flow<DeletePromoCodeFromOrderResponse>
    /**
     * Separate from addPromoCodeToFare, it has its own params and response types.
     */
    suspend fun addPromoCode(params: PromoCodeParams): Flow<PromoCodeResponse>
    /**
     * Takes core OneFare2Params and emits the domain OneFare2.
     */
    suspend fun getOneFare2(params: OneFare2Params): Flow<OneFare2>
    suspend fun getTermUrl(params: GetTemUrlParams): Flow<GetTemUrlResponse>
}
