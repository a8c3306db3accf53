/*
 * Implements PopupRepository by handing each call straight to the matching AviaApiService method,
 * with no caching, retries or mapping, so the returned Single is the API's own.
 */
package com.evtetec.android.refactor.data.popup

import com.evtetec.android.refactor.core.networking.AviaApiService
import com.evtetec.android.refactor.model.popup.PopupResponse
import io.reactivex.Single
import javax.inject.Inject

class PopupRepositoryImpl @Inject constructor(
        private val aviaApiService: AviaApiService
) : PopupRepository {

    /**
     * Because nothing is added here, any threading or error handling is left to the subscriber.
     */
    override fun getSearchInformation(): Single<PopupResponse> {
        return aviaApiService.getSearchInformation()
    }

    override fun getMainInformation(): Single<PopupResponse> {
        return aviaApiService.getMainInformation()
    }

    override fun getProfileInformation(): Single<PopupResponse> {
        return aviaApiService.getProfileInformation()
    }

    override fun getMakeOrderInformation(): Single<PopupResponse> {
        return aviaApiService.getMakeOrderInformation()
    }
}
