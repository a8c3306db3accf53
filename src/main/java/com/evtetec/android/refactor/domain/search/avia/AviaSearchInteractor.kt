/*
 * Finds airport names, either for a city the caller names or for the city located from the
 * device's IP address. Before calling the repository, each method sets the shared interceptor to
 * the environment host with its subdomain placeholder removed. The IP path chains two requests:
 * first the location, then the airport search for that city.
 */
package com.evtetec.android.refactor.domain.search.avia

import android.net.Uri

import com.evtetec.android.common.utils.Environment
import com.evtetec.android.network.parser.wrappers.SearchAirportWrapper
import com.evtetec.android.refactor.data.search.avia.AviaSearchRepository
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor
import com.evtetec.android.refactor.model.response.LocationByIpResponse

import io.reactivex.Single

import javax.inject.Inject

class AviaSearchInteractor @Inject constructor(
    private val aviaSearchRepository: AviaSearchRepository,
    private val hostSelectionInterceptor: HostSelectionInterceptor
) {

    fun getLocation(): Single<LocationByIpResponse> {
        // Use the host template without its subdomain placeholder
        hostSelectionInterceptor.host = Environment.getHost().replace("%s.", "")
        return aviaSearchRepository.getLocationByIp()
    }

    fun getAirportNameByIp(language: String): Single<SearchAirportWrapper>
    {
        // getLocation sets the same host again, so the value is unchanged when the second request
        // is built.
        hostSelectionInterceptor.host = Environment.getHost().replace("%s.", "")
        // The airport search starts only after the location Single succeeds; if the location
        // request fails, the error passes through and no search is made.
        return getLocation().flatMap {
            aviaSearchRepository.getAirportNames(language, Uri.encode(it.cityName))
        }
    }

    fun getGetAirportName(language: String, city: String) : Single<SearchAirportWrapper>{
        hostSelectionInterceptor.host = Environment.getHost().replace("%s.", "")
        // Uri.encode escapes the city for the request, so "New York" becomes "New%20York".
        return aviaSearchRepository.getAirportNames(language, Uri.encode(city))
    }
}
