/*
 * Configures a Koin module that wires the network layer: remote repository implementations, the
 * entity and response mappers they depend on, and one Retrofit AviaService. The AviaService
 * definition reads the configured host and the shared cookie store, builds a user agent and device
 * description, and hands them to interceptors on a single OkHttpClient. The top-level provide
 * functions assemble that client from a logging interceptor, host and cookie interceptors, an SSL
 * socket factory seeded with the platform's default trust manager, and fixed timeouts. Koin
 * resolves each get() lazily by type when a definition is first requested, so every type a
 * constructor needs must be registered in some loaded module before the consumer is created.
 */
package com.evtetec.android.di

import android.os.Build
import com.evtetec.android.App
import com.evtetec.android.common.utils.Environment
import com.evtetec.data.mapper.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoAviaOrderInfoMapper
import com.evtetec.data.mapper.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoMapper
import com.evtetec.data.repository.auth.AuthRemote
import com.evtetec.data.repository.main.AirportRemote
import com.evtetec.data.repository.main.BestFaresRemote
import com.evtetec.data.repository.orderList.OrderListRemote
import com.evtetec.data.repository.payment.PaymentRemote
import com.evtetec.data.repository.searchAvia.SearchAviaRemote
import com.evtetec.domain.models.payment.mappers.ProcessingVariantsPricingVariantsCreditPaymentResponseMapper
import com.evtetec.domain.models.payment.mappers.ProcessingVariantsPricingVariantsResponseMapper
import com.evtetec.domain.models.payment.mappers.ProcessingVariantsResponseMapper
import com.evtetec.remote.api.AviaService
import com.evtetec.remote.mappers.auth.AuthorizedEntityMapper
import com.evtetec.remote.mappers.auth.LogoutEntityMapper
import com.evtetec.remote.mappers.auth.SummaryUserInfoEntityMapper
import com.evtetec.remote.mappers.auth.UserInfoEntityMapper
import com.evtetec.remote.mappers.auth.UserSessionEntityMapper
import com.evtetec.remote.mappers.common.ProcessingVariantsEntityMapper
import com.evtetec.remote.mappers.common.ProcessingVariantsPricingVariantsCreditPaymentEntityMapper
import com.evtetec.remote.mappers.common.ProcessingVariantsPricingVariantsEntityMapper
import com.evtetec.remote.mappers.main.AirportNamesEntityMapper
import com.evtetec.remote.mappers.main.BestFaresResponseMapper
import com.evtetec.remote.mappers.orderList.OrderEntityMapper
import com.evtetec.remote.mappers.payment.createCartV2.CreateCartV2EntityMapper
import com.evtetec.remote.mappers.payment.createCartV2.CreateCartV2ResultEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFaresBonusLevelCurrencyAmountEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFaresBonusLevelEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsPointsEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsVariantEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageDetailsEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegFareFamilyEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFaresEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFilterDataDirectionsEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2AirlineFilterDataEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2EntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2ReferencesAirportReferencesEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2ReferencesCarrierEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2ReferencesEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2ReferencesPlaneEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2ReferencesRegionsEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2RequestCustomerEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2RequestDirectionAirportEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2RequestDirectionEntityMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2RequestEntityMapper
import com.evtetec.remote.mappers.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartEntityMapper
import com.evtetec.remote.mappers.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartServicesInfoEntityMapper
import com.evtetec.remote.mappers.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoAviaOrderInfoEntityMapper
import com.evtetec.remote.mappers.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoEntityMapper
import com.evtetec.remote.mappers.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoPhoneEntityMapper
import com.evtetec.remote.mappers.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsEntityMapper
import com.evtetec.remote.models.DeviceInfo
import com.evtetec.remote.repository.AirportRemoteImpl
import com.evtetec.remote.repository.AuthRemoteImpl
import com.evtetec.remote.repository.BestFaresRemoteImpl
import com.evtetec.remote.repository.OrderListRemoteImpl
import com.evtetec.remote.repository.PaymentRemoteImpl
import com.evtetec.remote.repository.SearchAviaRemoteImpl
import com.evtetec.remote.utils.DefaultCookieStore
import com.evtetec.remote.utils.interceptors.HostSelectionInterceptor
import com.evtetec.remote.utils.interceptors.auth.CookiesAddInterceptor
import com.evtetec.remote.utils.interceptors.auth.CookiesReceiveInterceptor
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * In Koin, factory builds a new instance on every resolution, while single builds one on first
 * request and reuses it for the container's lifetime. Each get() is resolved by the type of the
 * constructor parameter it fills, so the number of get() calls must match the constructor's
 * arguments.
 */
val remoteModule = module {
    //Repository
    factory<PaymentRemote> { PaymentRemoteImpl(get(), get(), get(), get()) }
    factory<OrderListRemote> { OrderListRemoteImpl(get(), get()) }
    factory<AuthRemote> { AuthRemoteImpl(get(), get(), get()) }
    factory { AirportRemoteImpl(get(), get()) }
    // One shared instance, reused by every resolution that asks for AirportNamesEntityMapper.
    single { AirportNamesEntityMapper() }
    factory<AirportRemote> { AirportRemoteImpl(get(), get()) }
    // Constructed without dependencies, unlike the other remotes here.
    factory<SearchAviaRemote> { SearchAviaRemoteImpl() }
    factory<BestFaresRemote> { BestFaresRemoteImpl(get(), get()) }
    // Registered as a factory, so each consumer gets its own BestFaresResponseMapper rather than a
    // shared one.
    factory { BestFaresResponseMapper() }

    // Built once; every repository that resolves AviaService shares this Retrofit proxy and
    // therefore one OkHttpClient, cookie store and set of interceptors.
    single<AviaService> {
        val host = Environment.getHost()!!.let { if (it.contains("%s.")) it.replace("%s.", "www.") else it }
        // Must be initialised before this singleton is created, for the same !! reason; both
        // cookie interceptors receive this same store instance, so whatever one writes the other
        // can read.
        val cookieStore = DefaultCookieStore.mInstance!!
        // The four placeholders are filled in order with the VM version property, the OS release,
        // the device model and the build ID, giving a string shaped like "Dalvik/<vm> (Linux; U;
        // Android <release>; <model> Build/<id>)". If System.getProperty returns null,
        // String.format prints "null" in its place.
        val userAgent = String.format(
                "Dalvik/%s (Linux; U; Android %s; %s Build/%s)",
                System.getProperty("java.vm.version"),
                Build.VERSION.RELEASE,
                Build.MODEL,
                Build.ID)

        // The positional values after the user agent are passed literally; language is read once
        // from App.instance, so because this singleton is built only once, a later language change
        // does not reach this DeviceInfo.
        val deviceInfo = DeviceInfo(userAgent, "9.2", "android", Build.VERSION.RELEASE, Build.BRAND, Build.MODEL,
                language = App.instance.getDeviceData().languageString)

        // Gson converts JSON bodies, the adjusted host serves both as base URL and as the host
        // interceptor's value, and passing false keeps logging off.
        val aviaService = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(provideHttpClient(provideLoggingInterceptor(false),
                        provideHostInterceptor(host),
                        CookiesAddInterceptor(cookieStore, deviceInfo),
                        CookiesReceiveInterceptor(cookieStore),
                        provideSocketFactory()))
                .baseUrl(host)
                .build()
                .create(AviaService::class.java)
        // The lambda's last expression is the value Koin stores as the AviaService singleton.
        aviaService

    }

    //Entity Mapper
    single { ProcessingVariantsEntityMapper(get()) }
    // Mappers with no constructor arguments end a dependency chain; those taking get() pull in
    // another mapper registered by type, built on first use.
    single { ProcessingVariantsPricingVariantsEntityMapper(get()) }
    single { ProcessingVariantsPricingVariantsCreditPaymentEntityMapper() }
    single { CreateCartV2EntityMapper(get()) }
    single { CreateCartV2ResultEntityMapper() }
    // Requesting this mapper makes Koin build its four dependencies, and theirs, once; afterwards
    // every consumer shares those same instances.
    single { PaymentOneFare2EntityMapper(get(), get(), get(), get()) }
    single { PaymentOneFare2AirlineEntityMapper(get(), get(), get()) }
    single { PaymentOneFare2AirlineFaresEntityMapper(get(), get(), get()) }
    single { PaymentOneFare2AirlineFaresBonusLevelEntityMapper(get()) }
    single { PaymentOneFare2AirlineFaresBonusLevelCurrencyAmountEntityMapper() }
    single { PaymentOneFare2AirlineFaresDirectionWithVariantsEntityMapper(get(), get()) }
    single { PaymentOneFare2AirlineFaresDirectionWithVariantsPointsEntityMapper() }
    single { PaymentOneFare2AirlineFaresDirectionWithVariantsVariantEntityMapper(get()) }
    single { PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegEntityMapper(get(), get()) }
    single { PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageEntityMapper(get()) }
    single { PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageDetailsEntityMapper() }
    single { PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegFareFamilyEntityMapper() }
    single { PaymentOneFare2AirlineFilterDataEntityMapper(get()) }
    single { PaymentOneFare2AirlineFilterDataDirectionsEntityMapper() }
    single { PaymentOneFare2ReferencesEntityMapper(get(), get(), get(), get()) }
    single { PaymentOneFare2ReferencesAirportReferencesEntityMapper() }
    single { PaymentOneFare2ReferencesCarrierEntityMapper() }
    single { PaymentOneFare2ReferencesPlaneEntityMapper() }
    single { PaymentOneFare2ReferencesRegionsEntityMapper() }
    single { PaymentOneFare2RequestEntityMapper(get(), get()) }
    single { PaymentOneFare2RequestCustomerEntityMapper() }
    single { PaymentOneFare2RequestDirectionAirportEntityMapper() }
    single { PaymentOneFare2RequestDirectionEntityMapper(get()) }
    single { PaymentGetServicesInfoFullDetailsEntityMapper(get()) }
    single { PaymentGetServicesInfoFullDetailsCartEntityMapper(get()) }
    single { PaymentGetServicesInfoFullDetailsCartServicesInfoEntityMapper(get()) }
    // Lives in the data layer's mapper package, yet it is provided here as a single, so any
    // definition needing it resolves this instance.
    single { PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoMapper(get()) }
    single { PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoEntityMapper(get()) }
    single { PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoAviaOrderInfoEntityMapper(get(), get()) }
    single { PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoPhoneEntityMapper() }


    //Response Mapper
    single { ProcessingVariantsResponseMapper(get()) }
    // Domain response mappers share the container with the entity mappers, so their get() calls
    // resolve against the same graph.
    single { ProcessingVariantsPricingVariantsResponseMapper(get()) }
    single { ProcessingVariantsPricingVariantsCreditPaymentResponseMapper() }
    single { OrderEntityMapper() }
    single { AuthorizedEntityMapper(get()) }
    single { UserSessionEntityMapper() }
    single { LogoutEntityMapper() }
    single { SummaryUserInfoEntityMapper(get()) }
    single { UserInfoEntityMapper() }

}

/**
 * Returns an interceptor at level BODY, which logs headers and bodies of requests and responses,
 * when isDebug is true, and at NONE, which logs nothing, otherwise.
 */
fun provideLoggingInterceptor(isDebug: Boolean): HttpLoggingInterceptor {
    val loggingInterceptor = HttpLoggingInterceptor()
    loggingInterceptor.level = if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    return loggingInterceptor
}

/**
 * Wraps the given host string in a new HostSelectionInterceptor; each call creates a separate
 * instance.
 */
fun provideHostInterceptor(host: String): HostSelectionInterceptor = HostSelectionInterceptor(host)

// The platform's default trust manager, backed by the system key store
private fun defaultTrustManager(): X509TrustManager {
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    trustManagerFactory.init(null as KeyStore?)
    // first() throws NoSuchElementException if the factory yields no X509TrustManager.
    return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
}

/**
 * The context's only trust manager is the platform default, so server certificate chains are
 * checked against the system key store.
 */
fun provideSocketFactory(): SSLSocketFactory {
    val trustManagers = arrayOf<TrustManager>(defaultTrustManager())

    val sslContext = SSLContext.getInstance("SSL")
    // Null key managers mean no client certificate is offered during the handshake; SecureRandom
    // supplies the handshake's randomness.
    sslContext.init(null, trustManagers, SecureRandom())
    return sslContext.socketFactory
}

/**
 * OkHttp runs application interceptors in the order added for requests and in reverse for
 * responses, so logging sees each request before the others change it and each response after they
 * finish. The trust manager passed with the factory is built afresh from the same system store as
 * the one inside it. Connect, write and read each time out after 30 seconds, and
 * retryOnConnectionFailure lets OkHttp retry after certain connection failures.
 */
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
        .addInterceptor(hostSelectionInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()
