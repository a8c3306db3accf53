/*
 * Implements startup work against the flight API service and the local database. At construction
 * it reads the app version once and trims any suffix; every other device field is read again on
 * each validation call. validateVersion builds a fresh parameter map and returns the API's Single
 * unchanged. clearDataBaseCache clears two cache tables, but only once the Completable is
 * subscribed.
 */
package com.evtetec.android.refactor.data.splash

import android.os.Build

import com.evtetec.android.App
import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.main.account.notebook.refactor.NewPassengersCache
import com.evtetec.android.main.calendar.model.DatesWithPricesCache
import com.evtetec.android.refactor.core.networking.AviaApiService
import com.evtetec.android.refactor.model.response.VersionValidationResponse

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SplashRepositoryImpl @Inject constructor(private val api: AviaApiService) : SplashRepository {
    /**
     * Keeps only the text before the first "-", e.g. "3.2.1-debug" becomes "3.2.1"; a version with
     * no "-" is kept whole.
     */
    private val applicationVersion = App.instance.getDeviceData().appVersion.substringBefore("-")

    override fun validateVersion(): Single<VersionValidationResponse> {
        return api.validateAppVersion(getValidationParams())
    }

    override fun clearDataBaseCache(): Completable {
        // fromCallable defers the clearing to subscription time; if the first clearTable throws,
        // the second is skipped and the error is emitted.
        return Completable.fromCallable {
            DatabaseFactory.INSTANCE.clearTable(DatesWithPricesCache::class.java)
            DatabaseFactory.INSTANCE.clearTable(NewPassengersCache::class.java)
        }
    }

    private fun getValidationParams() = HashMap<String, String>().apply {
        put("OS", "Android")
        put("AppVersion", applicationVersion)
        put("OsVersion", Build.VERSION.RELEASE)
        put("SizeFactor", App.instance.getDeviceData().sizeFactor)
        put("DeviceBrand", App.instance.getDeviceData().deviceType)
        put("DeviceModel", App.instance.getDeviceData().deviceModel)
        put("ScreenSize", App.instance.getDeviceData().screenSize)
        put("Language", App.instance.getDeviceData().languageString)
    }
}
