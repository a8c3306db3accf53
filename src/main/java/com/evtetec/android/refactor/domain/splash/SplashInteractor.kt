/*
 * Runs the splash-screen checks. validateVersion points the shared HostSelectionInterceptor at the
 * main host, then asks SplashRepository to validate the app version. updateDataBase only clears
 * the repository's database cache.
 */
package com.evtetec.android.refactor.domain.splash

import com.evtetec.android.common.utils.Environment
import com.evtetec.android.refactor.data.splash.SplashRepository
import com.evtetec.android.refactor.domain.util.Host
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor
import com.evtetec.android.refactor.model.response.VersionValidationResponse
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class SplashInteractor @Inject constructor(
  private val hostSelectionInterceptor: HostSelectionInterceptor,
  private val splashRepository: SplashRepository
) : ValidationUseCase {
  override fun validateVersion(): Single<VersionValidationResponse> {
    // Must run before the repository call so its requests use the host template filled with the
    // Main prefix "www".
    hostSelectionInterceptor.host = Environment.getHost().format(Host.Main.prefix)
    return splashRepository.validateVersion()
  }

  override fun updateDataBase(): Completable {
    return splashRepository.clearDataBaseCache()
  }
}
