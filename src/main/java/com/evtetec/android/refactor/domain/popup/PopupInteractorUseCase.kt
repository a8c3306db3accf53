/*
 * Declares four requests for popup content, named for the search, main, profile and order screens.
 */
package com.evtetec.android.refactor.domain.popup

import com.evtetec.android.refactor.model.popup.PopupResponse

import io.reactivex.Single

interface PopupInteractorUseCase {
    fun getSearchInformation(): Single<PopupResponse>

    fun getMainInformation():Single<PopupResponse>

    fun getProfileInformation(): Single<PopupResponse>

    fun getMakeOrderInformation(): Single<PopupResponse>
}
