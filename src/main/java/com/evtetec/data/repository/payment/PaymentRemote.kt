/*
 * Declares the same sixteen payment operations as PaymentDataSource plus getAvailablePaySystem and
 * getServicesAvailability. Return types and nullability match PaymentDataSource for every shared
 * method, so a data source can pass results through unchanged. Only getCartStatus names its
 * parameter differently between the two interfaces.
 */
package com.evtetec.data.repository.payment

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
import com.evtetec.data.models.CreateCartV2Entity
import com.evtetec.data.models.OneFare2Entity
import com.evtetec.domain.models.payment.CheckPromoCode
import com.evtetec.domain.models.payment.DeletePromoCodeFromOrderParams
import com.evtetec.domain.models.payment.DeletePromoCodeParams
import com.evtetec.domain.models.payment.HotelGetPricesParams
import com.evtetec.domain.models.payment.PromoCodeParams

interface PaymentRemote {
    /**
     * PaymentDataSource declares this same signature.
     */
    suspend fun createCartV2(params: CreateCartV2Params): CreateCartV2Entity

    suspend fun payInvoice(params: PayInvoiceParams): PayInvoiceResponse

    /**
     * The String is named params here, while PaymentDataSource names the same argument cartId.
     */
    suspend fun getCartStatus(params: String): CartStatusResponse?

    suspend fun calculatePrice(params: CalculatePriceParams): CalculatePriceResponse

    suspend fun addPromoCode(params: PromoCodeParams): PromoCodeResponse?

    suspend fun deletePromoCodeFromFare(params: DeletePromoCodeParams): DeletePromoCodeResponse

    /**
     * Order-level removal has its own params and response types, separate from the fare-level call
     * above.
     */
    suspend fun deletePromoCodeFromOrder(params: DeletePromoCodeFromOrderParams): DeletePromoCodeFromOrderResponse

    suspend fun saveCart(params: SaveCartParams): SaveCartResponse

    suspend fun getTermUrl(params: GetTemUrlParams): GetTemUrlResponse

    /**
     * The 3Ds state request and finish are separate calls with separate params beans, and these
     * types impose no order between them.
     */
    suspend fun request3DsState(params: Request3DsParams): Request3DsResponse

    suspend fun finish3Ds(params: Finish3DsParams): Finish3DsResponse

    /**
     * Returns a data-layer entity like createCartV2, not a core response bean.
     */
    suspend fun getOneFare2(params: OneFare2Params): OneFare2Entity

    suspend fun getServicesInfoFullDetails(params: GetServicesInfoFullDetailsParams): List<GetServicesInfoFullDetailsResponse>

    /**
     * Returns nothing, and PaymentDataSource has no counterpart, so the data-source layer exposes
     * no call for it.
     */
    suspend fun getAvailablePaySystem(params: String)

    /**
     * Also returns nothing; like getAvailablePaySystem it takes a bare String whose format is not
     * fixed by the type.
     */
    suspend fun getServicesAvailability(params: String)

    /**
     * Takes a raw String as well, matching PaymentDataSource's repriceCart.
     */
    suspend fun repriceCart(params: String): RepriceResponse

    /**
     * Nullable result, so callers must handle a missing promo response.
     */
    suspend fun addPromoCodeToFare(params: CheckPromoCode): CheckPromoCodeResponse?

    suspend fun hotelGetPrices(params: HotelGetPricesParams): HotelGetPricesResponse
}
