/*
 * Passes onboarding state straight through to the local data source without caching or switching
 * threads, so property reads and writes run on the caller's dispatcher.
 */
package com.evtetec.data.impl

import com.evtetec.data.source.main.OnboardingLocalDataSource
import com.evtetec.domain.repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow

class OnboardingRepositoryImpl(
    private val localDataSource: OnboardingLocalDataSource
) : OnboardingRepository {

    override suspend fun incrementLaunchCount() {
        localDataSource.incrementLaunchCount()
    }

    override suspend fun getLaunchCount(): Int = localDataSource.launchCount

    override suspend fun setPermissionDenied(denied: Boolean) {
        localDataSource.isPermissionDenied = denied
    }

    override suspend fun isPermissionDenied(): Boolean = localDataSource.isPermissionDenied

    /**
     * Returns the data source's flow unchanged, so when it emits is defined entirely by that
     * source.
     */
    override fun observeOnboardingStatus(): Flow<Boolean> = localDataSource.observeOnboardingStatus()
}
