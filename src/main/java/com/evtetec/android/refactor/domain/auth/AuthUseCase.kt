/*
 * Declares sign-in by email and password, yielding the user as a Single.
 */
package com.evtetec.android.refactor.domain.auth

import com.evtetec.android.main.account.profile.beans.UserBean
import io.reactivex.Single

interface AuthUseCase {

    fun auth(email: String, password: String): Single<UserBean>
}
