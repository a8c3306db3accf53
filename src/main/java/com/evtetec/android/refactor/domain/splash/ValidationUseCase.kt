/*
 * Splash contract: a version check emitting one response, and a completable database update.
 */
package com.evtetec.android.refactor.domain.splash

import com.evtetec.android.refactor.model.response.VersionValidationResponse
import io.reactivex.Completable
import io.reactivex.Single

interface ValidationUseCase {
  fun validateVersion(): Single<VersionValidationResponse>
  fun updateDataBase(): Completable
}
