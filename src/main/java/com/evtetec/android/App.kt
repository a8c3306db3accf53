/*
 * Sets up process-wide services when the app process starts. onCreate does light setup
 * synchronously on the main thread: dependency resolvers, preferences, a cookie store installed as
 * the default java.net cookie handler, the database and device data. It then launches a coroutine
 * for heavy initialisation and Galvenor, and goes on to set the theme, Firebase, ThreeTen, the
 * locale, AppMetrica and Koin. Once Koin is started, EarlyLocationService is resolved from it and
 * asked for a location after a delay. onConfigurationChanged reacts to a language change by
 * resetting the default locale, the locale-sensitive formatters and the cached terms.
 */
package com.evtetec.android

import android.content.Context
import android.content.res.Configuration
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration

import com.evtetec.android.analytic.GTM
import com.evtetec.android.common.utils.AwadLanguage
import com.evtetec.core.common.utils.DateConverter
import com.evtetec.android.common.utils.Environment
import com.evtetec.android.common.utils.NumberManager
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.common.utils.location.EarlyLocationService
import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.developer.DeviceData
import com.evtetec.android.di.cacheModule
import com.evtetec.android.di.coreModule
import com.evtetec.android.di.dataModule
import com.evtetec.android.di.domainModule
import com.evtetec.android.di.presentationModule
import com.evtetec.android.di.remoteModule
import com.evtetec.android.main.account.orders.utils.OrderAutoLoadBean
import com.evtetec.android.main.beans.LikeAppData
import com.evtetec.android.main.start.AdjustLifecycleCallbacks
import com.evtetec.android.main.terms.beans.TermsBean
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.network.mvp.VolleyHelper
import com.evtetec.android.refactor.di.core.DependencyResolver
import com.evtetec.core.common.utils.PreferenceManager
import com.evtetec.remote.utils.DefaultCookieStore
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.utils.L
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class App : MultiDexApplication() {
    /**
     * SupervisorJob keeps a failure in one launched child from cancelling the scope or the other
     * child. Dispatchers.Main makes every launched block start on the main thread.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Null until onCreate runs, so clearCookie does nothing before then.
     */
    private var mCookieStore: DefaultCookieStore? = null
    /**
     * Reading this before onCreate or initDeviceData throws UninitializedPropertyAccessException.
     * initHeavyStuff and onConfigurationChanged both read it.
     */
    private lateinit var mDeviceData: DeviceData
    private var earlyLocationService: EarlyLocationService? = null

    private val APP_METRICA_API_KEY = "00000000-0000-0000-0000-000000000000"
    private val APP_METRICA_API_KEY_DEV = "YOUR_APPMETRICA_API_KEY_DEV"

    override fun onCreate() {
        super.onCreate()

        // Assigned first so anything that runs later in onCreate can already use App.appContext
        // and App.instance.
        appContext = applicationContext
        instance = this

        DependencyResolver.initDependencies(this)
        PreferenceManager.INSTANCE.init(this)

        // Инициализация cookies
        mCookieStore = DefaultCookieStore(this)
        // With ACCEPT_ALL, java.net connections in this process store and send every cookie
        // through mCookieStore.
        CookieHandler.setDefault(
            CookieManager(mCookieStore, CookiePolicy.ACCEPT_ALL)
        )

        // Базы данных
        DatabaseFactory.INSTANCE.init(this)
        // Must run before the heavy-init coroutine, because initHeavyStuff reads
        // mDeviceData.appVersion.
        initDeviceData()

        // Отложенная инициализация для тяжёлых операций (Volley, ImageLoader и т.п.)
        applicationScope.launch {
            // Launching on Dispatchers.Main from onCreate posts the block to the main looper. Its
            // body therefore starts only after onCreate returns, after Koin and the other
            // synchronous setup below.
            try {
                // Heavy initialisation runs on the IO dispatcher. Galvenor setup starts back on the
                // main thread only after it completes and a further 100 ms pass.
                withContext(Dispatchers.IO) {
                    initHeavyStuff()
                }

                delay(100)

                initGalvenorSafely()

            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope stops the coroutine instead of being
                // logged as an initialisation error.
                throw e
            } catch (e: Exception) {
                Log.e("App", "Initialization error", e)
            }
        }

        // Оставляем критичное для UI в главном потоке
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Forces the dark theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        FirebaseApp.initializeApp(this)
        AndroidThreeTen.init(this)
        initDefaultLocale()
        initAppMetrica()

        // Must come before GlobalContext.get() below, which throws if Koin has not been started.
        startKoin {
            androidContext( this@App)
            androidLogger()
            modules(listOf(
                presentationModule,
                dataModule,
                remoteModule,
                cacheModule,
                domainModule,
                coreModule
            ))
        }

        // Throws here if none of the listed modules provides EarlyLocationService.
        val earlyLocationService = GlobalContext.get()
            .get<EarlyLocationService>()

        applicationScope.launch {
            try {

                // The 500 ms are counted from when this coroutine starts, which is after onCreate
                // returns.
                delay(500)

                earlyLocationService.fetchLocationEarly()
            } catch (e: Exception) {
                Log.e("App", "Early location fetch failed", e)
            }
        }
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        // Turns off Firebase Analytics collection. This needs the FirebaseApp initialised above.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false)
    }

    fun clearCookie() {
        // Later requests that go through the default cookie handler carry no cookies until the
        // server sets new ones.
        mCookieStore?.removeAll()
    }

    /**
     * Activates AppMetrica with location tracking off, SDK logging on and a fixed app version
     * string.
     */
    private fun initAppMetrica() {
        // Creating an extended library configuration.
        val config =
            YandexMetricaConfig.newConfigBuilder(APP_METRICA_API_KEY)
                    .withLocationTracking(false)
                    .withAppVersion("9.2")
                // Enabling logging.
                    .withLogs()
                    .build()
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(this, config)
    }

    /**
     * Builds a configuration that creates a customer and subscribes it if it was created, then
     * initialises Galvenor with the GalvenorFirebase module.
     */
    private fun initGalvenor() {
        val configuration = GalvenorConfiguration.Builder(
            applicationContext,
            "api.galvenor.ru",
            "evtetec.AndroidApp"
        )
            .shouldCreateCustomer(true)
            .subscribeCustomerIfCreated(true)
            .build()

        Galvenor.init(this, configuration, listOf(GalvenorFirebase))
    }

    fun initDeviceData() {
        mDeviceData = DeviceData()
    }

    fun getDeviceData(): DeviceData {
        return mDeviceData
    }

    fun setDeviceData(deviceData: DeviceData?) {
        // A null argument falls back to a fresh DeviceData, so mDeviceData is never null once set.
        mDeviceData = deviceData ?: DeviceData()
    }

    private fun initImageLoader() {
        val metrics = resources.displayMetrics
        val maxFactor = Math.max(metrics.widthPixels.toDouble(), metrics.heightPixels.toDouble())
        // Example: a 1080x2400 screen gives max 2400, and 2400 / 1.5 = 1600. Bitmaps are then held
        // in the memory cache at up to 1600x1600.
        val rate = maxFactor / 1.5f
        ImageLoader.getInstance().init(ImageLoaderConfiguration.Builder(this).memoryCacheExtraOptions(rate.toInt(), rate.toInt()).build())
        L.writeLogs(false)
    }

    private fun initDefaultLocale() {
        // Only English changes the JVM default locale. Any other language leaves the default as it
        // is.
        if (Environment.getLanguage() === AwadLanguage.en) {
            Locale.setDefault(Locale.US)
        }
    }

    private fun initLocaleSensitiveData() {
        DateConverter.init()
        NumberManager.init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Compares the language stored in mDeviceData with the one Environment reports now, before
        // the superclass handles the change.
        val languageChanged = mDeviceData.language != Environment.getLanguage()
        super.onConfigurationChanged(newConfig)
        if (languageChanged) {
            initDefaultLocale()
            // Runs after initDefaultLocale so that DateConverter and NumberManager pick up the new
            // default locale.
            initLocaleSensitiveData()

            clearTermsCacheForChangingLanguage()
        }
    }

    // Clears the cached terms as soon as one of them is in another language
    private fun clearTermsCacheForChangingLanguage() {
        // A null or empty list leaves the table untouched.
        val allTerm = DatabaseFactory.INSTANCE.getList(TermsBean::class.java)
        if (allTerm != null) {
            for (`object` in allTerm) {
                // One mismatching row is enough to clear the whole table. Example: cached en, en,
                // ru while the current language is en; the ru row clears the table and the loop
                // ends.
                if (`object`.language != Environment.getLanguage()) {
                    DatabaseFactory.INSTANCE.clearTable(TermsBean::class.java)
                    return
                }
            }
        }
    }

    /**
     * Called on the IO dispatcher from onCreate's coroutine. Every step is synchronous, and
     * Galvenor setup waits for all of them.
     */
    internal fun initHeavyStuff() {
        VolleyManager.INSTANCE.init(this)
        VolleyHelper.INSTANCE.init(this)
        // Локале-зависимые
        initLocaleSensitiveData()

        // ImageLoader
        initImageLoader()


        // Кэш условий, GTM и LikeAppData (ошибки LikeAppData логируем)
        clearTermsCacheForChangingLanguage()
        GTM.INSTANCE.init(applicationContext)

        try {
            // Failures are printed and swallowed, so the version check below still runs.
            LikeAppData.init(SessionManager.hasDataForAuth())
        } catch (e: Exception) {

            e.printStackTrace()

        }

        // logic with db
        val version = mDeviceData.appVersion
        // Example: stored "9.1" and current "9.2" differ, so the stored order-update time, the
        // auto-load orders table and the promo-cities timestamp are cleared, then "9.2" is saved.
        // On a first run nothing is stored yet, so this branch runs. A null or empty version skips
        // it.
        if (!version.isNullOrEmpty() && version != PreferenceManager.INSTANCE.getString("key_preference_last_app_version")) {

            PreferenceManager.INSTANCE.remove("key_preference_last_update_orders")
            try {
                // A failed clear is ignored so the new version is still recorded.
                DatabaseFactory.INSTANCE.clearTable(OrderAutoLoadBean::class.java)
            } catch (e: Exception) {

            }
            PreferenceManager.INSTANCE.remove("key_last_update_promo_cities_unix")
            // Written only after the resets, so a crash before this line repeats them on the next
            // launch.
            PreferenceManager.INSTANCE.put("key_preference_last_app_version", version)
            LikeAppData.updateAppVersion()
        }
    }

    private fun initGalvenorSafely() {
        try {
            initGalvenor()

            // Logs each device UUID Galvenor delivers at debug level. Exceptions thrown here are
            // caught below.
            Galvenor.subscribeDeviceUuid { deviceUuid ->
                Log.d(
                    "TAG",
                    deviceUuid
                )
            }
        } catch (e: Exception) {
            Log.e("App", "Galvenor init failed", e)
        }
    }

    companion object {
        /**
         * Assigned only in onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
            private set

        lateinit var instance: App
            private set
    }


}
