package com.evtetec.android.refactor.di.deps.network

import android.os.Build
import com.evtetec.android.App
import com.evtetec.android.BuildConfig
import com.evtetec.android.common.utils.Environment
import com.evtetec.android.di.provideLoggingInterceptor as loggingInterceptor
import com.evtetec.android.di.provideSocketFactory as socketFactory
import com.evtetec.android.refactor.core.networking.AviaApiService
import com.evtetec.android.refactor.core.networking.annotations.Xml
import com.evtetec.android.refactor.di.scope.ApplicationScope
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor
import com.evtetec.remote.models.DeviceInfo
import com.evtetec.remote.utils.DefaultCookieStore
import com.evtetec.remote.utils.interceptors.auth.CookiesAddInterceptor
import com.evtetec.remote.utils.interceptors.auth.CookiesReceiveInterceptor
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import java.security.KeyStore
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule {

    @Provides
    @ApplicationScope
    fun provideGson(): Gson = Gson()

    @Provides
    @ApplicationScope
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = loggingInterceptor(BuildConfig.DEBUG)

    /**
     * Because this is scoped, the instance that NetworkDependencies exposes is the same one the
     * client runs.
     */
    @Provides
    @ApplicationScope
    fun provideHostInterceptor(): HostSelectionInterceptor = HostSelectionInterceptor()

    @Provides
    @ApplicationScope
    fun provideDeviceInfo(): DeviceInfo {
        // With VM version V, release R, model M and build id B, this gives "Dalvik/V (Linux; U;
        // Android R; M Build/B)".
        val userAgent = String.format(
            "Dalvik/%s (Linux; U; Android %s; %s Build/%s)",
            System.getProperty("java.vm.version"),
            Build.VERSION.RELEASE,
            Build.MODEL,
            Build.ID)
        // Reads App.instance, so the application must be set up before DeviceInfo is first
        // requested.
        return DeviceInfo(userAgent, BuildConfig.VERSION_NAME, "android", Build.VERSION.RELEASE, Build.BRAND, Build.MODEL,
            language = App.instance.getDeviceData().languageString)
    }

    @Provides
    @ApplicationScope
    fun provideCookiesAddInterceptor(cookieStore: DefaultCookieStore, deviceInfo: DeviceInfo): CookiesAddInterceptor =
        CookiesAddInterceptor(cookieStore, deviceInfo)

    @Provides
    @ApplicationScope
    fun provideSocketFactory(): SSLSocketFactory = socketFactory()

    /**
     * OkHttp runs application interceptors in the order they are added, so logging sees each
     * request before the other three interceptors run and sees each response after them. Connect,
     * write and read each wait up to 30 seconds, and a failed connection is retried.
     */
    @Provides
    @ApplicationScope
    fun provideHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor,
                          hostSelectionInterceptor: HostSelectionInterceptor,
                          cookiesAddInterceptor: CookiesAddInterceptor,
                          cookiesReceiveInterceptor: CookiesReceiveInterceptor,
                          sslSocketFactory: SSLSocketFactory): OkHttpClient = OkHttpClient().newBuilder()
        .sslSocketFactory(sslSocketFactory, defaultTrustManager())
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(hostSelectionInterceptor)
        .addInterceptor(cookiesAddInterceptor)
        .addInterceptor(cookiesReceiveInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Base URL from the app's host; methods marked @Xml are read with Simple XML, the rest with Gson.
     */
    @Provides
    @ApplicationScope
    fun provideRetrofit(gson: Gson, httpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(Environment.getHost().replace("%s.", "www."))
        .client(httpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(JsonOrXmlConverterFactory(GsonConverterFactory.create(gson)))
        .build()

    /**
     * Retrofit implements the interface as a proxy, and scoping makes that one proxy shared.
     */
    @Provides
    @ApplicationScope
    fun provideAviaApi(retrofit: Retrofit): AviaApiService = retrofit.create(AviaApiService::class.java)

    /**
     * Initialising the factory with a null KeyStore gives the platform's default trusted
     * certificates, and OkHttp needs this trust manager next to a custom SSLSocketFactory. first()
     * throws NoSuchElementException if the factory has no X509TrustManager.
     */
    private fun defaultTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private class JsonOrXmlConverterFactory(private val json: Converter.Factory) : Converter.Factory() {

        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (annotations.any { it is Xml }) Converter<ResponseBody, Any> { body -> body.use { Persister().read(type as Class<*>, it.charStream(), false) } }
            else json.responseBodyConverter(type, annotations, retrofit)

        /**
         * Request bodies are always written as JSON, whatever annotations the method has.
         */
        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit) =
            json.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
