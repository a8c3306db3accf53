/*
 * Implements PaymentDataSource by handing each call straight to the injected PaymentRemote and
 * returning its result unchanged, with no caching, mapping or error handling of its own. Every
 * method is a suspend function, so the caller's coroutine suspends for as long as the matching
 * PaymentRemote call does, and any exception that call throws reaches the caller as is. The
 * methods share no state and need no set call order here. Any ordering of the cart, price, promo
 * code and 3Ds steps is left to whoever calls them.
 */
package com.evtetec.data.source.payment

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
import com.evtetec.data.repository.payment.PaymentDataSource
import com.evtetec.data.repository.payment.PaymentRemote
import com.evtetec.domain.models.payment.CheckPromoCode
import com.evtetec.domain.models.payment.DeletePromoCodeFromOrderParams
import com.evtetec.domain.models.payment.DeletePromoCodeParams
import com.evtetec.domain.models.payment.HotelGetPricesParams
import com.evtetec.domain.models.payment.PromoCodeParams

/**
 * Holds no state of its own beyond paymentRemote, which is set once in the constructor and used by
 * every method.
 */
class PaymentRemoteDataSource(private val paymentRemote: PaymentRemote) : PaymentDataSource {
	override suspend fun getOneFare2(params: OneFare2Params): OneFare2Entity {
		return paymentRemote.getOneFare2(params)
	}

	override suspend fun createCartV2(params: CreateCartV2Params): CreateCartV2Entity {
		return paymentRemote.createCartV2(params)
	}

	/**
	 * Returns whatever list paymentRemote yields, so an empty list passes through as empty and is
	 * not turned into an error here.
	 */
	override suspend fun getServicesInfoFullDetails(params: GetServicesInfoFullDetailsParams): List<GetServicesInfoFullDetailsResponse> {
		return paymentRemote.getServicesInfoFullDetails(params)
	}

	/**
	 * The result is nullable, and a null from paymentRemote is returned as null rather than
	 * replaced or thrown, so callers must handle a missing cart status themselves.
	 */
	override suspend fun getCartStatus(cartId: String): CartStatusResponse? {
		return paymentRemote.getCartStatus(cartId)
	}

	override suspend fun payInvoice(params: PayInvoiceParams): PayInvoiceResponse {
		return paymentRemote.payInvoice(params)
	}

	override suspend fun getTermUrl(params: GetTemUrlParams): GetTemUrlResponse {
		return paymentRemote.getTermUrl(params)
	}

	override suspend fun request3DsState(params: Request3DsParams): Request3DsResponse {
		return paymentRemote.request3DsState(params)
	}

	override suspend fun finish3Ds(params: Finish3DsParams): Finish3DsResponse {
		return paymentRemote.finish3Ds(params)
	}

	override suspend fun calculatePrice(params: CalculatePriceParams): CalculatePriceResponse {
		return paymentRemote.calculatePrice(params)
	}

	override suspend fun saveCart(params: SaveCartParams): SaveCartResponse {
		return paymentRemote.saveCart(params)
	}

	/**
	 * Takes a bare String rather than a params object, and forwards it unchanged as the single
	 * argument of paymentRemote.repriceCart.
	 */
	override suspend fun repriceCart(params: String): RepriceResponse {
		return paymentRemote.repriceCart(params)
	}

	/**
	 * As with getCartStatus, a null response from paymentRemote is passed back untouched, so
	 * callers need a null check before reading it.
	 */
	override suspend fun addPromoCode(params: PromoCodeParams): PromoCodeResponse? {
		return paymentRemote.addPromoCode(params)
	}

	/**
	 * Also nullable; unlike addPromoCode it takes a CheckPromoCode model and returns
	 * CheckPromoCodeResponse, while the two delete methods below return non-null types.
	 */
	override suspend fun addPromoCodeToFare(params: CheckPromoCode): CheckPromoCodeResponse? {
		return paymentRemote.addPromoCodeToFare(params)
	}

	override suspend fun deletePromoCodeFromFare(params: DeletePromoCodeParams): DeletePromoCodeResponse {
		return paymentRemote.deletePromoCodeFromFare(params)
	}

	override suspend fun deletePromoCodeFromOrder(params: DeletePromoCodeFromOrderParams): DeletePromoCodeFromOrderResponse {
		return paymentRemote.deletePromoCodeFromOrder(params)
	}

	override suspend fun hotelGetPrices(params: HotelGetPricesParams): HotelGetPricesResponse {
		return paymentRemote.hotelGetPrices(params)
	}
}
