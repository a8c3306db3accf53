/*
 * Declares four PopupResponse fetches as RxJava Singles, one each for search, main, profile and
 * make-order information.
 */
package com.evtetec.android.refactor.data.popup

import com.evtetec.android.refactor.model.popup.PopupResponse
import io.reactivex.Single

interface PopupRepository {

    fun getSearchInformation(): Single<PopupResponse>

    fun getMainInformation(): Single<PopupResponse>

    fun getProfileInformation(): Single<PopupResponse>

    fun getMakeOrderInformation(): Single<PopupResponse>
}
