/*
 * Forwards airport-name and IP-location lookups to AviaApiService unchanged.
 */
package com.evtetec.android.refactor.data.search.avia

import com.evtetec.android.network.parser.wrappers.SearchAirportWrapper
import com.evtetec.android.refactor.core.networking.AviaApiService
import com.evtetec.android.refactor.model.response.LocationByIpResponse
import io.reactivex.Single
import javax.inject.Inject

class AviaSearchRepositoryImpl @Inject constructor(
        private val aviaApiService: AviaApiService
) : AviaSearchRepository {

    /**
     * The third argument is fixed to the string "JSON", so callers choose only the language and
     * the city text.
     */
    override fun getAirportNames(language: String, city: String): Single<SearchAirportWrapper> =
            aviaApiService.airportRequest(language, city, "JSON")

    override fun getLocationByIp(): Single<LocationByIpResponse> = aviaApiService.locationRequest()
}
