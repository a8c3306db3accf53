/*
 * Declares the Retrofit endpoints for sign-in and session checks, order lists, airport lookup,
 * fares, promo codes, carts, invoice and 3DS payment steps, and hotel prices. Retrofit generates
 * the implementation, and each suspend function makes one HTTP call. Paths without a leading slash
 * resolve under the base URL's path, while paths starting with '/' resolve from the host root.
 * Methods returning a model are decoded by the configured converter and throw on a non-2xx status.
 * register, reset and login return the raw ResponseBody instead, and authorized wraps its result
 * in Response.
 */
package com.evtetec.remote.api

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
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsResponse
import com.evtetec.core.models.payment.GetTemUrlParams
import com.evtetec.remote.models.AirportFinderResponse
import com.evtetec.remote.models.AirportNamesResponse
import com.evtetec.remote.models.AuthorizedParams
import com.evtetec.remote.models.AuthorizedResponse
import com.evtetec.remote.models.BestFaresResponse
import com.evtetec.remote.models.CreateCartV2Response
import com.evtetec.remote.models.LoginParams
import com.evtetec.remote.models.LogoutResponse
import com.evtetec.remote.models.OneFare2Response
import com.evtetec.remote.models.OrderListResponse
import com.evtetec.remote.models.RegisterParams
import com.evtetec.remote.models.ResetParams
import com.evtetec.remote.models.SummaryUserInfoResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AviaService {

    /**
     * The body comes back unparsed, and callers must read and close it so the connection is
     * released.
     */
    @POST("api/v1/auth/register")
    suspend fun register(
        @Body registerParams: RegisterParams
    ): ResponseBody

    @POST("api/v1/auth/reset")
    suspend fun reset(@Body resetParams: ResetParams): ResponseBody

    @POST("api/v1/auth/signin")
    suspend fun login(@Body loginParams: LoginParams): ResponseBody

    /**
     * Returning Response keeps non-2xx replies from throwing, so the caller checks the status code
     * and the nullable body itself.
     */
    @POST("api/v1/auth/authorized")
    suspend fun authorized(@Body sessionId: AuthorizedParams): Response<AuthorizedResponse>

    @GET("api/v1/auth/logout")
    suspend fun logout(): LogoutResponse

    /**
     * lastUpdate is non-null, so the parameter is always present in the query.
     */
    @GET("api/v1/orderlist/orders/")
    suspend fun getOrderList(@Query("lastUpdate") lastUpdate: String): OrderListResponse

    /**
     * Defaults fill the format and partner parameters, so callers pass only the coordinates and
     * radius. Radius is a Long and is written as an integer.
     */
    @GET("/AirportFinder/")
    suspend fun getAirportFinder(
        @Query("Latitude") latitude: Double,
        @Query("Longitude") longitude: Double,
        @Query("Radius") radius: Long,
        @Query("_Serialize") serialize: String = "JSON",
        @Query("Partner") partner: String = "mobile_android"
    ): AirportFinderResponse

    /**
     * Retrofit drops a query parameter whose value is null, so calling without filter sends no
     * filter key at all.
     */
    @GET("/AirportNames/")
    suspend fun getAirportNames(
        @Query("filter") filter: String? = null,
        @Query("Language") language: String,
        @Query("_Serialize") serialize: String = "JSON"
    ): AirportNamesResponse

    /**
     * Nullable order and promo values are left out of the URL when null.
     */
    @GET("Controller/UserFuncs/Promo/AddPromoCodeToAviaOrder/")
    suspend fun addPromoCode(
        @Query("OrderId") orderId: String?,
        @Query("PromoCode") promoCode: String?
    ): PromoCodeResponse

    @GET("Controller/User/GetSummaryUserInfo")
    suspend fun getSummaryUserInfo(): SummaryUserInfoResponse

    /**
     * Starts with '/', so unlike the auth routes it ignores any path segment in the base URL.
     */
    @GET("/api/v1/bestFares/period")
    suspend fun getBestFares(
        @Query("cityFrom") cityFrom: String,
        @Query("cityTo") cityTo: String,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String
    ): BestFaresResponse

    /**
     * Version, format and partner have defaults, and IncludeFareRules is written as true or false
     * in the query string.
     */
    @GET("/api2/OneFare2/")
    suspend fun getOneFare(
        @Query("R") r: String,
        @Query("FareId") fareId: String,
        @Query("Variants") variants: String,
        @Query("IncludeFareRules") includeFareRules: Boolean,
        @Query("C") c: String,
        @Query("Version") version: String = "V10",
        @Query("Language") language: String,
        @Query("_Serialize") serialize: String = "JSON",
        @Query("Partner") partner: String = "mobile_android"
    ): OneFare2Response

    @GET("/Controller/UserFuncs/Promo/Check/")
    suspend fun addPromoCodeToFare(
        @Query("RequestId") requestId: String?,
        @Query("FareId") fareId: String?,
        @Query("PromoCode") promoCode: String?
    ): CheckPromoCodeResponse

    /**
     * Unlike RequestId and FareId, PromoId is non-nullable, so it is always sent.
     */
    @GET("/Controller/UserFuncs/Promo/Delete/")
    suspend fun deletePromoCodeFromFare(
        @Query("RequestId") requestId: String?,
        @Query("FareId") fareId: String?,
        @Query("PromoId") promoId: String
    ): DeletePromoCodeResponse

    @GET("/Controller/UserFuncs/Promo/DeletePromocodeFromAviaOrder/")
    suspend fun deletePromoCodeFromOrder(
        @Query("OrderId") orderId: String?,
        @Query("PromoId") promoId: String
    ): DeletePromoCodeFromOrderResponse

    @POST("/CartReader/CalculatePrice")
    suspend fun calculatePrice(
        @Body params: CalculatePriceParams
    ): CalculatePriceResponse

    @GET("/Cart/Reprice")
    suspend fun repriceCart(@Query("cartId") cartId: String): RepriceResponse

    /**
     * The id is substituted into the path and URL-encoded, so characters such as '/' cannot alter
     * the route.
     */
    @GET("/api/v1/cart/status/{id}")
    suspend fun getCartStatus(@Path("id") cartId: String): CartStatusResponse

    @POST("/Cart/CreateCartV2/")
    suspend fun createCartV2(
        @Body params: CreateCartV2Params
    ): CreateCartV2Response

    @POST("/awad/Cart/SaveCart")
    suspend fun saveCart(
        @Body params: SaveCartParams
    ): SaveCartResponse

    /**
     * The reply is a top-level JSON array decoded into a list, and the Boolean flags are sent as
     * true or false.
     */
    @GET("/api/v1/cart/GetServicesInfoFullDetails")
    suspend fun getServicesInfoFullDetails(
        @Query("OrderIds") orderIds: String,
        @Query("Archive") archive: Boolean,
        @Query("LoadFareRules") loadFareRules: Boolean,
        @Query("NoMultiRoom") noMultiRoom: Boolean,
        @Query("Partner") partner: String = "mobile_android",
        @Query("Language") language: String,
        @Query("_Serialize") serialize: String = "JSON"
    ): List<GetServicesInfoFullDetailsResponse>

    @POST("/MobilePayment/GetTermUrl/")
    suspend fun getTermUrl(@Body params: GetTemUrlParams): GetTemUrlResponse

    @POST("/UpsWeb/PayInvoice/")
    suspend fun payInvoice(@Body param: PayInvoiceParams): PayInvoiceResponse

    @POST("/MobilePayment/Request3DsState/")
    suspend fun request3DsState(@Body params: Request3DsParams): Request3DsResponse

    @POST("/UpsWeb/Finish3Ds/")
    suspend fun finish3Ds(@Body params: Finish3DsParams): Finish3DsResponse

    /**
     * The path is relative to the base URL's path. Every parameter except PreorderGroup is
     * required and none has a default, so the caller supplies the partner, device and version
     * values. mobileDevicePreinstall is sent as a decimal integer.
     */
    @GET("hotels/api/v2/Order/GetPrices")
    suspend fun getHotelPrices(
        @Query("PreorderGroup") preorderGroup: String?,
        @Query("Email") email: String,
        @Query("PromoCode") promoCode: String,
        @Query("PromoAction") promoAction: String,
        @Query("ShowCurrency") showCurrency: String,
        @Query("Currency") currency: String,
        @Query("Language") language: String,
        @Query("mobileDevicePreinstall") mobileDevicePreinstall: Int,
        @Query("deviceModel") deviceModel: String,
        @Query("Partner") partner: String,
        @Query("AppVersion") appVersion: String,
        @Query("OsVersion") osVersion: String,
        @Query("SizeFactor") sizeFactor: String,
        @Query("deviceType") deviceType: String,
        @Query("Conversation") conversation: String
    ): HotelGetPricesResponse
}
