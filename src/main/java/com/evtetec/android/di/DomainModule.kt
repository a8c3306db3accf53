/*
 * Registers the domain-layer use cases with Koin so that other classes can inject them. Every
 * registration except FetchRemoteConfigUseCase is a factory, so each injection builds a new use
 * case. FetchRemoteConfigUseCase is a single: one instance is created on first request and then
 * shared by every consumer. Each get() call is resolved by Koin from the type of the constructor
 * parameter it fills, using definitions from other loaded modules.
 */
package com.evtetec.android.di

import com.evtetec.domain.interactor.auth.AuthorizedUseCase
import com.evtetec.domain.interactor.auth.GetSummaryInfoUseCase
import com.evtetec.domain.interactor.auth.LoginUseCase
import com.evtetec.domain.interactor.auth.LoginWithAuthorizeUseCase
import com.evtetec.domain.interactor.auth.LogoutUseCase
import com.evtetec.domain.interactor.auth.RegisterUseCase
import com.evtetec.domain.interactor.auth.ResetPasswordUseCase
import com.evtetec.domain.interactor.main.CheckOnboardingStatusUseCase
import com.evtetec.domain.interactor.main.FetchRemoteConfigUseCase
import com.evtetec.domain.interactor.main.GetAirportFinderUseCase
import com.evtetec.domain.interactor.main.GetAirportNamesUseCase
import com.evtetec.domain.interactor.main.GetBestFaresUseCase
import com.evtetec.domain.interactor.main.GetGateOnboardingUrlUseCase
import com.evtetec.domain.interactor.main.GetRemoteConfigFlagsUseCase
import com.evtetec.domain.interactor.main.IncrementLaunchCountUseCase
import com.evtetec.domain.interactor.main.UpdatePermissionStatusUseCase
import com.evtetec.domain.interactor.main.ValidateFlightSearchUseCase
import com.evtetec.domain.interactor.orderList.ClearOrderListUseCase
import com.evtetec.domain.interactor.orderList.GetCachedOrderListUseCase
import com.evtetec.domain.interactor.orderList.GetFullOrderListUseCase
import com.evtetec.domain.interactor.orderList.GetOrderListUseCase
import com.evtetec.domain.interactor.payment.AddPromoCodeToFareUseCase
import com.evtetec.domain.interactor.payment.AddPromoCodeUseCase
import com.evtetec.domain.interactor.payment.CalculatePriceUseCase
import com.evtetec.domain.interactor.payment.CreateCartV2UseCase
import com.evtetec.domain.interactor.payment.DeletePromoCodeFromFareUseCase
import com.evtetec.domain.interactor.payment.DeletePromoCodeFromOrderUseCase
import com.evtetec.domain.interactor.payment.Finish3DsUseCase
import com.evtetec.domain.interactor.payment.GetCartStatusUseCase
import com.evtetec.domain.interactor.payment.GetOneFare2UseCase
import com.evtetec.domain.interactor.payment.GetServicesInfoFullDetailsUseCase
import com.evtetec.domain.interactor.payment.GetTermUrlUseCase
import com.evtetec.domain.interactor.payment.HotelGetPricesUseCase
import com.evtetec.domain.interactor.payment.PayInvoiceUseCase
import com.evtetec.domain.interactor.payment.RepriceCartUseCase
import com.evtetec.domain.interactor.payment.Request3DsStateUseCase
import com.evtetec.domain.interactor.payment.SaveCartUseCase
import com.evtetec.domain.interactor.searchAvia.GetCitiesHistoryUseCase
import com.evtetec.domain.interactor.searchAvia.GetSearchHistoryAviaUseCase
import com.evtetec.domain.interactor.searchAvia.SaveSearchCityUseCase
import com.evtetec.domain.interactor.searchAvia.SaveSearchHistoryUseCase
import org.koin.dsl.module

/**
 * Koin resolves the get() calls only when a use case is requested. If the module that provides a
 * needed dependency is not loaded alongside this one, the failure shows up as a resolution
 * exception at injection time rather than at startup.
 */
val domainModule = module {
    // Factory definitions are rebuilt for each injection, so any state a use case keeps in its
    // fields is not shared between two consumers that inject it.
    factory { GetServicesInfoFullDetailsUseCase(get()) }
    factory { CreateCartV2UseCase(get()) }
    factory { GetOneFare2UseCase(get()) }
    factory { GetTermUrlUseCase(get()) }
    factory { PayInvoiceUseCase(get()) }
    factory { GetCartStatusUseCase(get()) }
    factory { Request3DsStateUseCase(get()) }
    factory { Finish3DsUseCase(get()) }
    factory { CalculatePriceUseCase(get()) }
    factory { SaveCartUseCase(get()) }
    factory { RepriceCartUseCase(get()) }
    factory { AddPromoCodeUseCase(get()) }
    factory { AddPromoCodeToFareUseCase(get()) }
    factory { DeletePromoCodeFromOrderUseCase(get()) }
    factory { DeletePromoCodeFromFareUseCase(get()) }
    factory { HotelGetPricesUseCase(get()) }
    factory { GetOrderListUseCase(get()) }
    factory { GetFullOrderListUseCase(get()) }
    factory { GetCachedOrderListUseCase(get()) }
    factory { ClearOrderListUseCase(get()) }
    // The authentication use cases each take one dependency and are rebuilt for each injection,
    // like the payment and order list ones above.
    factory { LoginUseCase(get()) }
    factory { LoginWithAuthorizeUseCase(get()) }
    factory { AuthorizedUseCase(get()) }
    factory { RegisterUseCase(get()) }
    factory { ResetPasswordUseCase(get()) }
    factory { LogoutUseCase(get()) }
    factory { GetSummaryInfoUseCase(get()) }

    // Main module use cases
    single { FetchRemoteConfigUseCase(get()) }
    // These main-flow use cases stay factories even though they sit next to the single
    // FetchRemoteConfigUseCase, so only that one instance is shared across consumers.
    factory { GetAirportNamesUseCase(get()) }
    // Constructed with no arguments, so this use case needs no binding from any other module and
    // cannot fail resolution for lack of a dependency.
    factory { ValidateFlightSearchUseCase() }
    factory { CheckOnboardingStatusUseCase(get()) }
    factory { IncrementLaunchCountUseCase(get()) }
    // The two get() calls are resolved independently, each by the type of the constructor
    // parameter in its position, so both dependency types must be bound in a loaded module.
    factory { GetGateOnboardingUrlUseCase(get(), get()) }
    factory { UpdatePermissionStatusUseCase(get()) }
    factory { GetRemoteConfigFlagsUseCase(get()) }

    // SearchAvia use cases
    factory { GetCitiesHistoryUseCase(get()) }
    factory { GetSearchHistoryAviaUseCase(get()) }
    factory { SaveSearchCityUseCase(get()) }
    factory { SaveSearchHistoryUseCase(get()) }

    // BestFares
    factory { GetBestFaresUseCase(get()) }

    // AirportFinder
    factory { GetAirportFinderUseCase(get()) }
}
