/*
 * Records a permission outcome by storing its inverse, so a granted permission is saved as not
 * denied.
 */
package com.evtetec.domain.interactor.main

import com.evtetec.domain.repository.OnboardingRepository

class UpdatePermissionStatusUseCase(private val repository: OnboardingRepository) {
    suspend operator fun invoke(isGranted: Boolean) {
        repository.setPermissionDenied(!isGranted)
    }
}
