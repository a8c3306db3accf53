/*
 * Drives the splash screen: it checks the app version, sends a launch analytics event, logs in
 * again with stored credentials to pass the profile id to Galvenor, and triggers a database
 * update. Each Rx call is wrapped with async(), and its subscription is handed to
 * unsubscribeOnDestroy from BasePresenter. Version results reach the view only through viewState.
 * They therefore pass through SplashView$$State and wait there if no view is attached.
 */
package com.evtetec.android.refactor.presentation.splash

import android.content.Context
import cloud.galvenor.mobile_sdk.Galvenor
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.main.account.profile.beans.UserBean
import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.rx.async
import com.evtetec.android.refactor.domain.airlines.GetAirlinesBonusCardsUseCase
import com.evtetec.android.refactor.domain.auth.AuthUseCase
import com.evtetec.android.refactor.domain.splash.ValidationUseCase
import com.evtetec.android.refactor.model.response.VersionValidationResponse
import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonObject
import javax.inject.Inject

@InjectViewState
class SplashPresenter @Inject constructor(
    private val authUseCase: AuthUseCase,
    private val validationUseCase: ValidationUseCase,
    private val getAirlinesBonusCardsUseCase: GetAirlinesBonusCardsUseCase
) : BasePresenter<SplashView>() {

    fun sendSplashScreenAnalytics() {
        val params = HashMap<String, Any>()
        params["eventType"] = "openScreen"
        params["screenName"] = "StartApp"
        SessionManager.sendAppMetricaAnalytics("Запуск приложения", params)
    }

    /**
     * Any error from the version check falls back to startAuth, so the splash never stalls on a
     * failed request.
     */
    fun validateVersion() {
        val disposable = validationUseCase.validateVersion()
            .async()
            .subscribe(
                ::processValidateResponse,
                { viewState.startAuth() })
        unsubscribeOnDestroy(disposable)
    }

    /**
     * Chooses the view command: CannotRun shows the blocking message and CanRun shows the
     * non-blocking one. A null result or any other status goes straight to startAuth.
     */
    private fun processValidateResponse(validationResponse: VersionValidationResponse) {
        if (validationResponse.result != null && validationResponse.result.status == VersionValidationResponse.VersionValidationStatus.CannotRun) {
            viewState.showViewCannotRun(validationResponse.result.message)
        } else if (validationResponse.result != null && validationResponse.result.status == VersionValidationResponse.VersionValidationStatus.CanRun) {
            viewState.showViewCanRun(validationResponse.result.message)
        } else {
            viewState.startAuth()
        }
    }

    fun sendDataToGalvenor(context: Context) {
        // Runs only when stored credentials exist. It logs in again with them and passes the
        // profile id to Galvenor only when the status is exactly "Authorized".
        if (SessionManager.hasDataForAuth()) {
            // Login errors go to the empty handler, so a failed re-login sends nothing to Galvenor
            // and shows nothing on screen.
            val disposable = authUseCase.auth(SessionManager.getEmail(), SessionManager.getPassword())
                .async()
                .subscribe({ bean: UserBean ->
                    if (bean.authorized == "Authorized") {
                        val idUser = bean.userProfileId
                        // Builds the nested payload {"customer":{"ids":{"websiteID":<profile
                        // id>}}} from the inside out before it is serialised.
                        val customerJson = JsonObject()
                        val idsJson = JsonObject()
                        val dataJson = JsonObject()

                        idsJson.addProperty("websiteID", idUser)
                        customerJson.add("ids", idsJson)
                        dataJson.add("customer", customerJson)

                        val dataString = dataJson.toString()

                        Galvenor.executeAsyncOperation(context, "Mobile.AuthorizeCustomer", dataString)
                    }
                }, { })
            unsubscribeOnDestroy(disposable)
        }
    }

    /**
     * Fire-and-forget: both the result and any error of the update are ignored.
     */
    fun updateDatabase() {
        val disposable = validationUseCase.updateDataBase()
            .async()
            .subscribe({ }, { })

        unsubscribeOnDestroy(disposable)
    }
}
