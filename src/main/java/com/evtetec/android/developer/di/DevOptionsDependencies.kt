/*
 * Dependency type for developer options, with a SingletonWithProvider companion.
 */
package com.evtetec.android.developer.di

import com.evtetec.android.refactor.di.core.SingletonWithProvider

interface DevOptionsDependencies {
    companion object : SingletonWithProvider<DevOptionsDependencies>()
}
