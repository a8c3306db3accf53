/*
 * Builds a request parameter map from the credentials and sends it through the API login call. It
 * returns that call's Single unchanged.
 */
package com.evtetec.android.refactor.data.auth

import com.evtetec.android.main.account.profile.beans.UserBean
import com.evtetec.android.refactor.core.networking.AviaApiService
import com.evtetec.android.refactor.core.networking.core.ParamsMapBuilder

import io.reactivex.Single

import javax.inject.Inject

class AuthRepositoryImpl
@Inject constructor(private val apiService: AviaApiService) : AuthRepository {

    override fun auth(email: String, password: String): Single<UserBean> {
        val builder = ParamsMapBuilder()
        // The chain's result is discarded and build() is called on builder, so this relies on each
        // call changing builder itself.
        builder
                .userEmail(email)
                .userPassword(password)
                .serialize("JSON")
        return apiService.loginRequest(builder.build())
    }
}
