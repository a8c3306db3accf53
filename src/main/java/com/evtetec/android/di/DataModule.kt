/*
 * Registers the data layer with Koin: repository implementations, the remote and cache data
 * sources behind them, and a tree of mappers that turn data-layer models into domain models. Each
 * get() is resolved by type when an instance is first requested, so the order of definitions
 * inside the module does not matter. A definition fails at that moment only if no loaded module
 * declares a matching type. A single is built once and shared by every consumer, while a factory
 * is rebuilt on every request. As a result, the short-lived repositories and data-source factories
 * end up wrapping the same long-lived data sources and mappers.
 */
package com.evtetec.android.di

import android.content.Context
import com.evtetec.data.impl.AirportFinderRepositoryImpl
import com.evtetec.data.impl.AirportRepositoryImpl
import com.evtetec.data.impl.AuthRepositoryImpl
import com.evtetec.data.impl.BestFaresRepositoryImpl
import com.evtetec.data.impl.FirebaseRemoteConfigRepositoryImpl
import com.evtetec.data.impl.OnboardingRepositoryImpl
import com.evtetec.data.impl.OrderListRepositoryImpl
import com.evtetec.data.impl.PaymentRepositoryImpl
import com.evtetec.data.impl.SearchAviaRepositoryImpl
import com.evtetec.data.mapper.auth.AuthorizedMapper
import com.evtetec.data.mapper.auth.LogoutMapper
import com.evtetec.data.mapper.auth.UserInfoMapper
import com.evtetec.data.mapper.auth.UserSessionMapper
import com.evtetec.data.mapper.common.ProcessingVariantsMapper
import com.evtetec.data.mapper.common.ProcessingVariantsPricingVariantsCreditPaymentMapper
import com.evtetec.data.mapper.common.ProcessingVariantsPricingVariantsMapper
import com.evtetec.data.mapper.main.AirportFinderMapper
import com.evtetec.data.mapper.main.AirportNamesMapper
import com.evtetec.data.mapper.main.BestFaresDomainMapper
import com.evtetec.data.mapper.orderList.OrderMapper
import com.evtetec.data.mapper.payment.createCartV2.CreateCartV2Mapper
import com.evtetec.data.mapper.payment.createCartV2.CreateCartV2ResultMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFaresBonusLevelCurrencyAmountMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFaresBonusLevelMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsPointsMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageDetailsMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegFareFamilyMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFaresDirectionWithVariantsVariantMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFaresMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFilterDataDirectionsMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineFilterDataMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2AirlineMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2Mapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2ReferencesAirportReferencesMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2ReferencesCarrierMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2ReferencesMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2ReferencesPlaneMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2ReferencesRegionsMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2RequestCustomerMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2RequestDirectionAirportMapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2RequestMapper
import com.evtetec.data.mapper.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartMapper
import com.evtetec.data.mapper.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartServicesInfoMapper
import com.evtetec.data.mapper.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoAviaOrderInfoMapper
import com.evtetec.data.mapper.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoPhoneMapper
import com.evtetec.data.mapper.payment.servicesInfoFullDetails.PaymentGetServicesInfoFullDetailsMapper
import com.evtetec.data.mapper.searchAvia.SearchCitiesAviaMapper
import com.evtetec.data.mapper.searchAvia.SearchHistoryAviaMapper
import com.evtetec.data.repository.main.AirportDataSource
import com.evtetec.data.repository.main.AirportFinderRemote
import com.evtetec.data.source.auth.AuthCacheDataSource
import com.evtetec.data.source.auth.AuthDataSourceFactory
import com.evtetec.data.source.auth.AuthRemoteDataSource
import com.evtetec.data.source.main.AirportDataSourceFactory
import com.evtetec.data.source.main.AirportRemoteDataSource
import com.evtetec.data.source.main.OnboardingLocalDataSource
import com.evtetec.data.source.orderList.OrderListCacheDataSource
import com.evtetec.data.source.orderList.OrderListDataSourceFactory
import com.evtetec.data.source.orderList.OrderListRemoteDataSource
import com.evtetec.data.source.payment.PaymentRemoteDataSource
import com.evtetec.data.source.searchAvia.SearchAviaCacheDataSource
import com.evtetec.data.source.searchAvia.SearchAviaDataSourceFactory
import com.evtetec.data.source.searchAvia.SearchAviaRemoteDataSource
import com.evtetec.domain.repository.AirportFinderRepository
import com.evtetec.domain.repository.AirportRepository
import com.evtetec.domain.repository.AuthRepository
import com.evtetec.domain.repository.BestFaresRepository
import com.evtetec.domain.repository.FirebaseRemoteConfigRepository
import com.evtetec.domain.repository.OnboardingRepository
import com.evtetec.domain.repository.OrderListRepository
import com.evtetec.domain.repository.PaymentRepository
import com.evtetec.domain.repository.SearchAviaRepository
import com.evtetec.remote.mappers.main.AirportFinderResponseMapper
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2RequestDirectionMapper
import com.evtetec.remote.repository.AirportFinderRemoteImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Definitions are lazy. Nothing here runs until a consumer asks for a type, and a single is then
 * created on its first request and cached for the life of the Koin container.
 */
val dataModule = module {
    //Payment start
    factory {
        // This is a factory, so every class that injects it gets its own wrapper. All of those
        // wrappers still receive whatever paymentRemote instance Koin holds.
        PaymentRemoteDataSource(
            paymentRemote = get()
        )
    }

    factory<PaymentRepository> {
        // This is rebuilt on every injection, but its three mappers are singles. Resolving it
        // twice yields two repositories that share the same mapper objects and the mapper subtrees
        // built beneath them.
        PaymentRepositoryImpl(
            paymentRemote = get(),
            oneFare2Mapper = get(),
            getServicesInfoFullDetailsMapper = get(),
            createCartV2Mapper = get()
        )
    }
    //Payment end

    //OrderList start
    factory<OrderListRepository> {
        // The dataSourceFactory passed in here is new each time, yet it is assembled from the two
        // OrderList data sources declared as singles below. That means any state those sources
        // keep is shared by all repository instances.
        OrderListRepositoryImpl(
            dataSourceFactory = get(),
            mapper = get()
        )
    }
    factory {
        OrderListDataSourceFactory(
            orderListRemote = get(),
            orderListCache = get()
        )
    }
    // Declared as a single so that every OrderListDataSourceFactory receives this same object.
    single {
        OrderListRemoteDataSource(
            orderListRemote = get()
        )
    }
    // As a single, one instance serves every factory, so whatever it caches is visible to all
    // OrderListRepository instances.
    single {
        OrderListCacheDataSource(
            orderListCache = get()
        )
    }
    //OrderList end

    //Search start
    factory {
        // A new factory is made for each SearchAviaRepositoryImpl, but it is wired to the
        // singleton remote and cache sources below.
        SearchAviaDataSourceFactory(
            searchAviaRemote = get(),
            searchAviaCache = get()
        )
    }
    single {
        SearchAviaRemoteDataSource(
            searchAviaRemote = get()
        )
    }
    // A single, so search cache state is shared across every search repository instance.
    single {
        SearchAviaCacheDataSource(
            searchAviaCache = get()
        )
    }
    factory<SearchAviaRepository> {
        SearchAviaRepositoryImpl(
            dataSourceFactory = get(),
            searchCityMapper = get(),
            searchHistoryMapper = get()
        )
    }
    //Search end

    //Auth start
    factory<AuthRepository> {
        // The secureStorage argument is resolved by type just like the other arguments. It is
        // created only when an AuthRepository is first requested, and resolution fails at that
        // point if no loaded module declares that type.
        AuthRepositoryImpl(
            dataSourceFactory = get(),
            logoutMapper = get(),
            userInfoMapper = get(),
            secureStorage = get()
        )
    }

    // Registers the object returned by FirebaseRemoteConfig.getInstance() under the
    // FirebaseRemoteConfig type, so the repository below can take it through get() instead of
    // calling getInstance() itself.
    single<FirebaseRemoteConfig>{
        FirebaseRemoteConfig.getInstance()
    }
    // A single, so all consumers read and fetch through one repository that wraps the one remote
    // config instance.
    single<FirebaseRemoteConfigRepository>{
        FirebaseRemoteConfigRepositoryImpl(
            remoteConfig = get()
        )
    }

    factory {
        AuthDataSourceFactory(
            authRemote = get(),
            authCache = get()
        )
    }
    // A single shared by every AuthDataSourceFactory built by the factory above.
    single {
        AuthRemoteDataSource(
            authRemote = get()
        )
    }
    // A single; every auth repository instance therefore reads and writes through this one cache
    // source.
    single {
        AuthCacheDataSource(
            authCache = get()
        )
    }
    //Auth end

    //Mappers start
    single {
        // The top of a three-level chain: ProcessingVariantsMapper takes
        // ProcessingVariantsPricingVariantsMapper, which in turn takes the credit payment mapper.
        // The first request builds all three once.
        ProcessingVariantsMapper(
            pricingVariantMapper = get()
        )
    }
    single {
        ProcessingVariantsPricingVariantsMapper(
            pricingVariantsCreditPaymentMapper = get()
        )
    }
    single {
        // A leaf of the chain with no dependencies, so it can be created without anything else
        // being registered.
        ProcessingVariantsPricingVariantsCreditPaymentMapper()
    }
    single {
        CreateCartV2Mapper(
            resultMapper = get()
        )
    }
    single {
        CreateCartV2ResultMapper()
    }
    single {
        // The root of the one-fare mapper tree. Its first resolution pulls in the request,
        // processing variants, airline and references mappers and then all of their descendants.
        // For example, the airline branch descends through fares, direction with variants, variant
        // and leg, and ends at the baggage details and fare family leaf mappers.
        PaymentOneFare2Mapper(
            requestMapper = get(),
            processingVariantsMapper = get(),
            airlineMapper = get(),
            referencesMapper = get()
        )
    }
    single {
        // processingVariantsMapper is the same singleton that PaymentOneFare2Mapper and the avia
        // order info mapper receive, so all three share one instance.
        PaymentOneFare2AirlineMapper(
            processingVariantsMapper = get(),
            fareMapper = get(),
            filterDataMapper = get()
        )
    }
    single {
        // The dependency named bonusLevel is resolved by type like every other get(), so the
        // parameter name has no effect on which definition is injected.
        PaymentOneFare2AirlineFaresMapper(
            bonusLevel = get(),
            directionWithVariantsMapper = get(),
            pricingVariantMapper = get()
        )
    }
    single {
        PaymentOneFare2AirlineFaresBonusLevelMapper(
            currencyAmountMapper = get()
        )
    }
    single {
        PaymentOneFare2AirlineFaresBonusLevelCurrencyAmountMapper()
    }
    single {
        PaymentOneFare2AirlineFaresDirectionWithVariantsMapper(
            pointsMapper = get(),
            variantMapper = get()
        )
    }
    single {
        PaymentOneFare2AirlineFaresDirectionWithVariantsPointsMapper()
    }
    single {
        PaymentOneFare2AirlineFaresDirectionWithVariantsVariantMapper(
            legEntityMapper = get()
        )
    }
    single {
        // Needs both the baggage mapper and the fare family mapper. Both are registered further
        // down, which works because resolution happens only when this mapper is first requested.
        PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegMapper(
            baggageMapper = get(),
            fareFamilyMapper = get()
        )
    }
    single {
        PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageMapper(
            baggageDetailsMapper = get()
        )
    }
    single {
        PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageDetailsMapper()
    }
    single {
        PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegFareFamilyMapper()
    }
    single {
        PaymentOneFare2AirlineFilterDataMapper(
            directionMapper = get()
        )
    }
    single {
        PaymentOneFare2AirlineFilterDataDirectionsMapper()
    }
    single {
        // The aggregate references mapper. It combines four leaf mappers (airports, planes,
        // carriers, regions), each of which has no dependencies of its own.
        PaymentOneFare2ReferencesMapper(
            airportReferenceMapper = get(),
            planesMapper = get(),
            carriersMapper = get(),
            regionsMapper = get()
        )
    }
    single {
        PaymentOneFare2ReferencesAirportReferencesMapper()
    }
    single {
        PaymentOneFare2ReferencesCarrierMapper()
    }
    single {
        PaymentOneFare2ReferencesPlaneMapper()
    }
    single {
        PaymentOneFare2ReferencesRegionsMapper()
    }
    single {
        PaymentOneFare2RequestMapper(
            customerEntityMapper = get(),
            directionEntityMapper = get()
        )
    }
    single {
        PaymentOneFare2RequestCustomerMapper()
    }
    single {
        PaymentOneFare2RequestDirectionAirportMapper()
    }
    single {
        // This class comes from the remote mappers package but is registered here like the data
        // mappers. Any definition that resolves its type by get() receives this singleton, whose
        // airport mapper is the one declared just above.
        PaymentOneFare2RequestDirectionMapper(
            airportEntityMapper = get()
        )
    }
    single {
        // The root of the services-info chain. It runs from the cart mapper down through the
        // services info and avia order info mappers, and ends with the phone mapper.
        PaymentGetServicesInfoFullDetailsMapper(
            cartsMapper = get()
        )
    }
    single {
        PaymentGetServicesInfoFullDetailsCartMapper(
            serviceInfoMapper = get()
        )
    }
    single {
        PaymentGetServicesInfoFullDetailsCartServicesInfoMapper(
            orderInfoMapper = get()
        )
    }
    single {
        PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoAviaOrderInfoMapper(
            phoneMapper = get(),
            processingVariantsMapper = get()
        )
    }
    single {
        PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoPhoneMapper()
    }
    single {
        OrderMapper()
    }
    single {
        SearchCitiesAviaMapper()
    }
    single {
        SearchHistoryAviaMapper()
    }
    single {
        // userSessionMapper is resolved by type from the UserSessionMapper single defined next.
        AuthorizedMapper(userSessionMapper = get())
    }
    single {
        UserSessionMapper()
    }
    single {
        LogoutMapper()
    }
    single {
        UserInfoMapper()
    }

    //Mappers end

    factory { AirportDataSourceFactory(get()) }
    // Koin binds this definition only to the AirportDataSource type. A request for
    // AirportRemoteDataSource itself would therefore not resolve, while the
    // AirportDataSourceFactory above receives a new one on each creation.
    factory<AirportDataSource> {
        AirportRemoteDataSource(get())
    }
    factory<AirportRepository> {
        // Both arguments are positional and are resolved purely by their constructor parameter
        // types.
        AirportRepositoryImpl(get(), get())
    }

    factory<BestFaresRepository> {
        BestFaresRepositoryImpl(
            bestFaresRemote = get(),
            bestFaresDomainMapper = get()
        )
    }

    factory {
        // Declared as a factory, so each BestFaresRepositoryImpl receives its own mapper instance.
        BestFaresDomainMapper()
    }


    factory<BestFaresRepository> { BestFaresRepositoryImpl(bestFaresRemote = get(), bestFaresDomainMapper = get()) }

    single { AirportNamesMapper() }

    single {
        // Opens the app-private preferences file named OnboardingPrefs and registers it under the
        // SharedPreferences type. androidContext() throws if the Android context was not given to
        // Koin when it was started.
        androidContext().getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE)
    }

    // The one get() here resolves by type, so this data source receives the OnboardingPrefs
    // instance registered above.
    single { OnboardingLocalDataSource(get()) }
    single<OnboardingRepository> { OnboardingRepositoryImpl(get()) }

    // Although these two mappers are factories, each single that consumes them receives one
    // instance at creation and keeps it for its lifetime.
    factory { AirportFinderMapper() }
    factory { AirportFinderResponseMapper() }

    // Bound only as AirportFinderRemote, which is the type AirportFinderRepositoryImpl resolves
    // for its remote argument. aviaService must be declared by some loaded module by the time this
    // single is first requested.
    single<AirportFinderRemote> { AirportFinderRemoteImpl(
        aviaService = get(),
        responseMapper = get()
    ) }
    // A single, so the whole app shares one airport finder repository along with the remote and
    // the mapper it captured at creation.
    single<AirportFinderRepository> { AirportFinderRepositoryImpl(
        remote = get(),
        mapper = get()
    ) }
}
