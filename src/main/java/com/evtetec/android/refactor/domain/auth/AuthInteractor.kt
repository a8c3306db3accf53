/*
 * Signs a user in by setting the shared host interceptor to the main-prefixed host, then passing
 * the credentials to the repository, which returns the user as a Single.
 */
package com.evtetec.android.refactor.domain.auth

import com.evtetec.android.common.utils.Environment
import com.evtetec.android.main.account.profile.beans.UserBean
import com.evtetec.android.refactor.data.auth.AuthRepository
import com.evtetec.android.refactor.domain.util.Host
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor
import io.reactivex.Single
import javax.inject.Inject

class AuthInteractor @Inject constructor(
    private val authRepository: AuthRepository,
    private val hostSelectionInterceptor: HostSelectionInterceptor
) : AuthUseCase {

    override fun auth(email: String, password: String): Single<UserBean> {
        // The host is set before the repository call, so the interceptor already holds it when
        // auth runs; String.format fills the host template with the main prefix.
        hostSelectionInterceptor.host =
            String.format(
                Environment.getHost(), Host.Main.prefix
            )
        return authRepository.auth(email, password)
    }
}
