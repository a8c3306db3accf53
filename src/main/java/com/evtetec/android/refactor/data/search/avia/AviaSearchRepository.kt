/*
 * Declares an airport-name lookup by language and city text and a location lookup by IP, both as
 * RxJava Singles.
 */
package com.evtetec.android.refactor.data.search.avia

import com.evtetec.android.network.parser.wrappers.SearchAirportWrapper
import com.evtetec.android.refactor.model.response.LocationByIpResponse
import io.reactivex.Single

interface AviaSearchRepository {

    fun getAirportNames(language: String, city: String): Single<SearchAirportWrapper>

    fun getLocationByIp() : Single<LocationByIpResponse>
}
