/*
 * Registers, in a Koin module, how the presentation layer's shared services and its ViewModels are
 * built. Infrastructure objects (the coroutine context provider, the two trackers, the "app_prefs"
 * preferences store with its AppPreferences wrapper, the credentials manager and the location
 * service) are singletons: each is created on its first request and then reused by every consumer.
 * ViewModels use the viewModel DSL, so each ViewModelStoreOwner gets its own instance that
 * survives configuration changes. Their constructor arguments are pulled from the container
 * through get() when the ViewModel is first created. Several definitions call androidContext(), so
 * the module works only in a Koin instance started with an Android context.
 */
package com.evtetec.android.di

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import com.evtetec.android.analytic.galvenor.SearchAviaEventParams
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.common.utils.location.EarlyLocationService
import com.evtetec.core.analytics.AnalyticsTracker
import com.evtetec.core.analytics.GalvenorTracker
import com.evtetec.core.common.utils.AppPreferences
import com.evtetec.core.utils.TimeProvider
import com.evtetec.domain.interactor.auth.AuthorizedUseCase
import com.evtetec.domain.interactor.auth.LoginWithAuthorizeUseCase
import com.evtetec.domain.interactor.auth.LogoutUseCase
import com.evtetec.domain.interactor.auth.RegisterUseCase
import com.evtetec.domain.interactor.auth.ResetPasswordUseCase
import com.evtetec.domain.interactor.main.CheckOnboardingStatusUseCase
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
import com.evtetec.domain.interactor.payment.Request3DsStateUseCase
import com.evtetec.domain.interactor.payment.SaveCartUseCase
import com.evtetec.domain.interactor.searchAvia.GetCitiesHistoryUseCase
import com.evtetec.domain.interactor.searchAvia.GetSearchHistoryAviaUseCase
import com.evtetec.domain.interactor.searchAvia.SaveSearchCityUseCase
import com.evtetec.domain.interactor.searchAvia.SaveSearchHistoryUseCase
import com.evtetec.domain.models.payment.mappers.ProcessingVariantsPricingVariantsCreditPaymentResponseMapper
import com.evtetec.domain.models.payment.mappers.ProcessingVariantsResponseMapper
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.utils.CoroutineContextProviderImpl
import com.evtetec.presentation.utils.GoogleCredentialsManager
import com.evtetec.presentation.viewModel.auth.AuthViewModel
import com.evtetec.presentation.viewModel.auth.LogoutDialogViewModel
import com.evtetec.presentation.viewModel.main.AirportFinderViewModel
import com.evtetec.presentation.viewModel.main.BestFaresUiMapper
import com.evtetec.presentation.viewModel.main.BestFaresViewModel
import com.evtetec.presentation.viewModel.main.FlightSearchViewModel
import com.evtetec.presentation.viewModel.main.MainActivityViewModel
import com.evtetec.presentation.viewModel.main.SearchCityAviaViewModel
import com.evtetec.presentation.viewModel.main.SearchFlightSegmentsViewModel
import com.evtetec.presentation.viewModel.orderList.OrderListViewModel
import com.evtetec.presentation.viewModel.payment.PaymentConfirmViewModel
import com.evtetec.presentation.viewModel.payment.PaymentOrderViewModel
import com.evtetec.presentation.viewModel.payment.PaymentViewModel
import com.evtetec.presentation.viewModel.payment.PaymentWebViewViewModel
import com.evtetec.presentation.viewModel.searchWidget.CalendarViewModel
import com.evtetec.presentation.viewModel.searchWidget.PassengersViewModel
import com.evtetec.presentation.viewModel.splash.SplashViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val presentationModule = module {

    // One provider is shared by every ViewModel below that takes a contextProvider or
    // coroutineContextProvider, so changing this binding changes coroutine dispatching for all of
    // them at once.
    single<CoroutineContextProvider> { CoroutineContextProviderImpl() }

    // Bound under the AnalyticsTracker interface, so consumers must request AnalyticsTracker; a
    // request for SessionManager by its own type does not match this definition.
    single<AnalyticsTracker> { SessionManager() }
    // SearchAviaEventParams is referenced with no constructor call, so the same object is handed
    // out for every GalvenorTracker request.
    single<GalvenorTracker> { SearchAviaEventParams }
    // MODE_PRIVATE keeps the file readable only by this app. The definition is registered as
    // SharedPreferences, which is the type the get<SharedPreferences>() on the next line resolves.
    single { androidContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE) }
    // Built from the singleton above, so AppPreferences and any direct SharedPreferences consumer
    // read and write the same "app_prefs" file.
    single { AppPreferences(get<SharedPreferences>()) }
    // As a singleton it keeps the Context from androidContext() for as long as the container
    // lives.
    single { GoogleCredentialsManager(androidContext()) }

    // factory builds a fresh mapper on every get(), so each BestFaresViewModel receives its own
    // instance rather than a shared one.
    factory { BestFaresUiMapper() }
    // The use case is requested by explicit type. If no definition for GetAirportFinderUseCase can
    // be resolved, the error surfaces when this singleton is first requested, not when the module
    // is loaded.
    single<EarlyLocationService> {
        EarlyLocationService(androidContext(), get<GetAirportFinderUseCase>())
    }

    // The single get() is matched against the type of the constructor's one parameter.
    viewModel { AirportFinderViewModel(get()) }

    viewModel {
        // Named arguments bind each get() to a parameter by name. Each get() still resolves by
        // that parameter's type, so the order of these lines does not matter.
        MainActivityViewModel(
            checkOnboardingStatusUseCase = get(),
            getGateOnboardingUrlUseCase = get(),
            incrementLaunchCountUseCase = get(),
            updatePermissionStatusUseCase = get(),
            getRemoteConfigFlagsUseCase = get()
        )
    }

    viewModel {
        SearchCityAviaViewModel(
            coroutineContextProvider = get(),
            getAirportNamesUseCase = get(),
            getCitiesHistoryUseCase = get(),
            saveSearchCityUseCase = get()
        )
    }

    viewModel {
        FlightSearchViewModel(
            contextProvider = get(),
            validateFlightSearchUseCase = get(),
            getSearchHistoryAviaUseCase = get(),
            saveSearchHistoryUseCase = get()
        )
    }


    viewModel {
        // All seventeen dependencies, including the two processing-variants response mappers, are
        // resolved together when the ViewModel is first created. If any one of them has no
        // definition, creation of the whole ViewModel fails.
        PaymentOrderViewModel(
            contextProvider = get(),
            getOneFare2UseCase = get(),
            getServicesInfoFullDetailsUseCase = get(),
            calculatePriceUseCase = get(),
            saveCartUseCase = get(),
            createCartV2UseCase = get(),
            getCartStatusUseCase = get(),
            getTermUrlUseCase = get(),
            payInvoiceUseCase = get(),
            finish3DsUseCase = get(),
            processingVariantsResponseMapper = get(),
            processingVariantsCreditPaymentResponseMapper = get(),
            addPromoCodeUseCase = get(),
            checkPromoCode = get(),
            deletePromoCode = get(),
            deletePromoCodeFromFare = get(),
            hotelGetPricesUseCase = get()
        )
    }
    viewModel {
        // Takes the same cart-status, term-URL, pay-invoice and 3DS-finish use case types as
        // PaymentOrderViewModel. Whether both ViewModels receive the same instances depends on
        // whether those types are registered as single or factory.
        PaymentConfirmViewModel(
            contextProvider = get(),
            createCartUseCase = get(),
            getCartStatusUseCase = get(),
            getTermUrlUseCase = get(),
            payInvoiceUseCase = get(),
            finish3DsUseCase = get(),
        )
    }

    // No constructor arguments, so nothing is resolved from the container for this ViewModel.
    viewModel { PaymentViewModel() }

    viewModel {
        PaymentWebViewViewModel(
            contextProvider = get(),
            request3DsStateUseCase = get(),
            finish3DsUseCase = get()
        )
    }

    viewModel {
        // Positional get() calls resolve by the type of the parameter in each position. Reordering
        // constructor parameters therefore needs no change here.
        OrderListViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        // The Context from androidContext() fills the first parameter. The six get() calls follow
        // the remaining constructor parameters by position, each resolved by its declared type.
        AuthViewModel(androidContext(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get())
    }
    viewModel {
        // Each of the two arguments is resolved by the type of its position's parameter, the same
        // way as the other short positional definitions below.
        SplashViewModel(
            get(),
            get()
        )
    }
    viewModel {
        LogoutDialogViewModel(
            get(),
            get()
        )
    }

    viewModel {
        PassengersViewModel(
            get()
        )
    }
    viewModel {
        CalendarViewModel(
            get()
        )
    }
    viewModel {
        SearchFlightSegmentsViewModel(
            get(),
            get()
        )
    }

    viewModel {
        // The uiMapper comes from the factory definition above, so every new BestFaresViewModel
        // gets a mapper of its own.
        BestFaresViewModel(
            getBestFaresUseCase = get(),
            uiMapper = get()
        )
    }

    viewModel {
        AirportFinderViewModel(
            get()
        )
    }

}
