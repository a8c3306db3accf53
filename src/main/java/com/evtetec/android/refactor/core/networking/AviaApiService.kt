/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method returns an RxJava Single that sends one GET request when
 * subscribed, then emits the parsed body or an error. Every method carries either the @Json or the
 * @Xml marker annotation. Parameters come in three forms: a Map like the one
 * ParamsMapBuilder.build() returns, individual @Query values, or none at all for the static
 * information files.
 */
package com.evtetec.android.refactor.core.networking

import com.evtetec.android.App
import com.evtetec.android.main.account.beans.BonusCardAirlineBean
import com.evtetec.android.main.account.profile.beans.UserBean
import com.evtetec.android.network.parser.wrappers.SearchAirportWrapper
import com.evtetec.android.refactor.core.networking.annotations.Json
import com.evtetec.android.refactor.core.networking.annotations.Xml
import com.evtetec.android.refactor.model.popup.PopupResponse
import com.evtetec.android.refactor.model.response.DeletePassengerResponse
import com.evtetec.android.refactor.model.response.LocationByIpResponse
import com.evtetec.android.refactor.model.response.PassengerResponse
import com.evtetec.android.refactor.model.response.VersionValidationResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AviaApiService {

    // JSON

    @GET("/MobileCompatibilityService/GetCompatibilityStatus")
    @Json
    fun validateAppVersion(@QueryMap params: Map<String, String?>): Single<VersionValidationResponse>

    @GET("/Controller/UserFuncs/BackOffice/GetAirlines/")
    @Json
    fun loadAirlinesBonusCards(): Single<List<BonusCardAirlineBean>>

    @GET("/Controller/UserFuncs/BackOffice/DeletePassenger2/")
    @Json
    fun deletePassenger(@QueryMap params: Map<String, String?>): Single<DeletePassengerResponse>

    @GET("/Controller/UserFuncs/BackOffice/AddPassenger2/")
    @Json
    fun addNewPassenger(@QueryMap params: Map<String, String?>,
                        @Query("Number") numbers: List<String>,
                        @Query("CountryCode") countryCodes: List<String>,
                        @Query("PassportValidity") passportValidity: List<String>,
                        @Query("IssueDate") issueDates: List<String>,
                        @Query("IssueCity") issueCities: List<String>,
                        @Query("CardNumber") cardNumbers: List<String>,
                        @Query("Airline") airlines: List<String>): Single<PassengerResponse>

    /**
     * Same parameter shape and list rules as addNewPassenger, sent to ChangePassenger2.
     */
    @GET("/Controller/UserFuncs/BackOffice/ChangePassenger2/")
    @Json
    fun savePassenger(@QueryMap params: Map<String, String?>,
                      @Query("Number") numbers: List<String>,
                      @Query("CountryCode") countryCodes: List<String>,
                      @Query("PassportValidity") passportValidity: List<String>,
                      @Query("IssueDate") issueDates: List<String>,
                      @Query("IssueCity") issueCities: List<String>,
                      @Query("CardNumber") cardNumbers: List<String>,
                      @Query("Airline") airlines: List<String>): Single<PassengerResponse>

    /**
     * A leading slash makes Retrofit resolve the path from the host root and ignore any path
     * segment in the base URL.
     */
    @GET("/mob/MainInformation.json")
    @Json
    fun getMainInformation(): Single<PopupResponse>



    @GET("/mob/SearchInformation.json")
    @Json
    fun getSearchInformation(): Single<PopupResponse>

    @GET("/mob/ProfileInformation.json")
    @Json
    fun getProfileInformation(): Single<PopupResponse>

    @GET("/mob/MakeOrderInformation.json")
    @Json
    fun getMakeOrderInformation(): Single<PopupResponse>

    /**
     * With no leading slash, the path is appended to the base URL's own path instead of the host
     * root, as in locationRequest.
     */
    @GET("Controller/User/Authorize")
    @Json
    fun loginRequest(@QueryMap params: Map<String, String?>): Single<UserBean>

    /**
     * The language default is recomputed at each call from the device data and upper-cased, so
     * "ru" becomes "RU". Passing only city by name, as in airportRequest(city = "Mos"), keeps
     * _Serialize at "JSON".
     */
    @GET("/AirportNames/")
    @Json
    fun airportRequest(
            @Query("language") language: String = App.instance.getDeviceData().languageString.uppercase(),
            @Query("filter") city: String,
            @Query("_Serialize") json: String = "JSON"): Single<SearchAirportWrapper>


    // XML

    @GET("Controller/GeoInfoController/GetGeoLocation")
    @Xml
    fun locationRequest(): Single<LocationByIpResponse>

}
