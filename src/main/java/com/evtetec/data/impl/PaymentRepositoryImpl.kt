/*
 * Adapts payment remote calls to the repository interface by wrapping each one in a cold Flow that
 * emits at most one value. Calling a method does no work: the remote request runs each time the
 * returned flow is collected, and any exception it throws reaches the collector. Each result is
 * handled in one of three ways. It is passed on unchanged, or passed through a mapper whose null
 * result is rejected with `!!`, or emitted only when not null, so that a null reply ends the flow
 * with no items. Apart from the collaborators injected through the constructor, nothing is kept
 * between calls.
 */
package com.evtetec.data.impl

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
import com.evtetec.data.mapper.payment.createCartV2.CreateCartV2Mapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2Mapper
import com.evtetec.data.mapper.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsMapper
import com.evtetec.data.source.payment.PaymentRemoteDataSource
import com.evtetec.domain.models.payment.CheckPromoCode
import com.evtetec.domain.models.payment.CreateCartV2
import com.evtetec.domain.models.payment.DeletePromoCodeFromOrderParams
import com.evtetec.domain.models.payment.DeletePromoCodeParams
import com.evtetec.domain.models.payment.HotelGetPricesParams
import com.evtetec.domain.models.payment.OneFare2
import com.evtetec.domain.models.payment.PromoCodeParams
import com.evtetec.domain.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The remote source and mappers are fixed for the life of the instance and shared by every flow it
 * returns.
 */
class PaymentRepositoryImpl(
    private val paymentRemote: PaymentRemoteDataSource,
    private val oneFare2Mapper: PaymentOneFare2Mapper,
    private val getServicesInfoFullDetailsMapper: PaymentGetServicesInfoFullDetailsMapper,
    private val createCartV2Mapper: CreateCartV2Mapper,
) : PaymentRepository {

    override suspend fun getOneFare2(
        params: OneFare2Params
    ): Flow<OneFare2> = flow {
        // If the mapper returns null, `!!` throws NullPointerException inside the flow, so the
        // collector sees an error rather than an empty flow; otherwise exactly one mapped value is
        // emitted.
        emit(
            value = oneFare2Mapper.mapFromEntity(
                model = paymentRemote.getOneFare2(params = params),
            )!!
        )
    }

    override suspend fun createCartV2(
        params: CreateCartV2Params
    ): Flow<CreateCartV2> = flow {
        // The remote call here is createCartV2; its result goes through createCartV2Mapper before
        // it is emitted.
        emit(
            value = createCartV2Mapper.mapFromEntity(
                model = paymentRemote.createCartV2(params = params),
            )!!
        )
    }

    override suspend fun getServicesInfoFullDetails(
        params: GetServicesInfoFullDetailsParams
    ): Flow<List<GetServicesInfoFullDetailsResponse>> = flow {
        // The list is emitted without mapping, so an empty list still arrives as one item rather
        // than as an empty flow.
        emit(
            value = paymentRemote.getServicesInfoFullDetails(
                params = params,
            )
        )
    }

    override suspend fun getCartStatus(
        cartId: String
    ): Flow<CartStatusResponse> = flow {
        // A null status makes the flow complete without emitting, so a collector using first()
        // gets NoSuchElementException, while one using firstOrNull() gets null.
        paymentRemote.getCartStatus(
            cartId = cartId,
        )?.let {
            emit(
                value = it
            )
        }
    }

    /**
     * The response is emitted unchanged, and the request is sent on every collection, so
     * collecting this flow twice calls payInvoice on the remote twice.
     */
    override suspend fun payInvoice(
        params: PayInvoiceParams
    ): Flow<PayInvoiceResponse> = flow {
        emit(
            value = paymentRemote.payInvoice(
                params = params,
            )
        )
    }

    override suspend fun getTermUrl(
        params: GetTemUrlParams
    ): Flow<GetTemUrlResponse> = flow {
        emit(
            value = paymentRemote.getTermUrl(
                params = params
            )
        )
    }

    /**
     * Nothing is cached between collections, so collecting again issues a fresh state request.
     */
    override suspend fun request3DsState(
        params: Request3DsParams
    ): Flow<Request3DsResponse> = flow {
        emit(
            value = paymentRemote.request3DsState(
                params = params
            )
        )
    }

    /**
     * Like the other pass-through methods, any exception from the remote call propagates to the
     * collector untouched.
     */
    override suspend fun finish3Ds(
        params: Finish3DsParams
    ): Flow<Finish3DsResponse> = flow {
        emit(
            value = paymentRemote.finish3Ds(
                params = params
            )
        )
    }

    override suspend fun calculatePrice(
        params: CalculatePriceParams
    ): Flow<CalculatePriceResponse> = flow {
        emit(
            value = paymentRemote.calculatePrice(
                params = params
            )
        )
    }

    override suspend fun saveCart(
        params: SaveCartParams
    ): Flow<SaveCartResponse> = flow {
        emit(
            value = paymentRemote.saveCart(
                params = params
            )
        )
    }

    /**
     * The cart is identified by a plain String handed to the remote as is.
     */
    override suspend fun repriceCart(
        params: String
    ): Flow<RepriceResponse> = flow {
        emit(
            value = paymentRemote.repriceCart(
                params = params
            )
        )
    }

    /**
     * A null reply yields an empty flow rather than an error, which differs from the `!!` handling
     * in the mapped methods.
     */
    override suspend fun addPromoCode(
        params: PromoCodeParams
    ): Flow<PromoCodeResponse> = flow {
        paymentRemote.addPromoCode(
            params = params
        )?.let {
            emit(
                value = it
            )
        }
    }

    /**
     * Same null-skipping rule: only a non-null check result is emitted.
     */
    override suspend fun addPromoCodeToFare(
        params: CheckPromoCode
    ): Flow<CheckPromoCodeResponse> = flow {
        paymentRemote.addPromoCodeToFare(
            params = params
        )?.let {
            emit(
                value = it
            )
        }
    }

    override suspend fun deletePromoCodeFromFare(
        params: DeletePromoCodeParams
    ): Flow<DeletePromoCodeResponse> = flow {
        paymentRemote.deletePromoCodeFromFare(
            params = params
        )?.let {
            emit(
                value = it
            )
        }
    }

    /**
     * All four promo-code methods share this pattern, so a missing response from any of them
     * completes the flow silently.
     */
    override suspend fun deletePromoCodeFromOrder(
        params: DeletePromoCodeFromOrderParams
    ): Flow<DeletePromoCodeFromOrderResponse> = flow {
        paymentRemote.deletePromoCodeFromOrder(
            params = params
        )?.let {
            emit(
                value = it
            )
        }
    }

    /**
     * The hotel price response is emitted as returned, once per collection, with no mapping step.
     */
    override suspend fun hotelsGetPrices(
        params: HotelGetPricesParams
    ): Flow<HotelGetPricesResponse> = flow {
        emit(
            value = paymentRemote.hotelGetPrices(
                params = params
            )
        )
    }
}
