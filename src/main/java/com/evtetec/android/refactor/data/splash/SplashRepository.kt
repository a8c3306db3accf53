/*
 * Contract for startup work: clearing cached database tables and checking whether this app version
 * is accepted.
 */
package com.evtetec.android.refactor.data.splash

import com.evtetec.android.refactor.model.response.VersionValidationResponse

import io.reactivex.Completable
import io.reactivex.Single

interface SplashRepository {
    fun clearDataBaseCache(): Completable
    fun validateVersion(): Single<VersionValidationResponse>
}
