/*
 * Keeps onboarding state: an onboarding flag observed as a Flow, a permission-denied flag and a
 * launch counter, read and written through suspend calls.
 */
package com.evtetec.domain.repository

import kotlinx.coroutines.flow.Flow

interface OnboardingRepository {
    fun observeOnboardingStatus(): Flow<Boolean>
    suspend fun setPermissionDenied(denied: Boolean)
    suspend fun isPermissionDenied(): Boolean
    suspend fun incrementLaunchCount()
    suspend fun getLaunchCount(): Int
}
