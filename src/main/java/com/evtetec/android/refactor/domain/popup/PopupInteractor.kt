/*
 * Passes each popup request straight to the repository and returns its Single unchanged. Unlike
 * the passenger and search interactors, it never sets a host on an interceptor.
 */
package com.evtetec.android.refactor.domain.popup

import com.evtetec.android.refactor.data.popup.PopupRepository
import com.evtetec.android.refactor.model.popup.PopupResponse

import io.reactivex.Single

import javax.inject.Inject

class PopupInteractor @Inject constructor(
    private val popupRepository: PopupRepository
) : PopupInteractorUseCase {

    override fun getSearchInformation(): Single<PopupResponse> = popupRepository.getSearchInformation()

    override fun getMainInformation():Single<PopupResponse> = popupRepository.getMainInformation()

    override fun getProfileInformation(): Single<PopupResponse> = popupRepository.getProfileInformation()

    override fun getMakeOrderInformation(): Single<PopupResponse> = popupRepository.getMakeOrderInformation()
}
