/*
 * Contract for signing a user in with email and password, yielding the user.
 */
package com.evtetec.android.refactor.data.auth

import com.evtetec.android.main.account.profile.beans.UserBean

import io.reactivex.Single

interface AuthRepository {
    fun auth(email: String, password: String): Single<UserBean>
}
