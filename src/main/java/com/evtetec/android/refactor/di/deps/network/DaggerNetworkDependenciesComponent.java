/*
 * Wires the network object graph from a RetrofitModule, a CookieStoreModule and a
 * ContextDependencies. It builds providers for Gson, the interceptors, the cookie store, device
 * info, the SSL socket factory, the OkHttpClient, the Retrofit instance and the AviaApiService.
 * Callers obtain a Builder, set at least contextDependencies, call build, then use provideApi or
 * provideHostSelectionInterceptor. initialize links each provider to the ones it depends on, so
 * requesting the API service pulls Retrofit, which pulls the client, which pulls the interceptors
 * and cookie store. Most providers are DoubleCheck-wrapped, so each of those objects is built at
 * most once per component and shared by later calls.
 */
package com.evtetec.android.refactor.di.deps.network;

import android.content.Context;

import com.evtetec.android.refactor.core.networking.AviaApiService;
import com.evtetec.android.refactor.di.deps.context.ContextDependencies;
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;
import com.evtetec.remote.models.DeviceInfo;
import com.evtetec.remote.utils.DefaultCookieStore;
import com.evtetec.remote.utils.interceptors.auth.CookiesAddInterceptor;
import com.evtetec.remote.utils.interceptors.auth.CookiesReceiveInterceptor_Factory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerNetworkDependenciesComponent implements NetworkDependenciesComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<AviaApiService> provideAviaApiProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<HostSelectionInterceptor> provideHostInterceptorProvider;

  private Provider<DefaultCookieStore> provideCookieStoreProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<CookiesAddInterceptor> provideCookiesAddInterceptorProvider;

  /**
   * Not wrapped in DoubleCheck, so it is not memoized at component level. It is read only when the
   * memoized client is first built.
   */
  private CookiesReceiveInterceptor_Factory cookiesReceiveInterceptorProvider;

  private Provider<SSLSocketFactory> provideSocketFactoryProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Also not memoized: each get asks ContextDependencies for the Context again.
   */
  private ContextProvider provideContextProvider;

  private DaggerNetworkDependenciesComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: every provider field must be assigned before it is passed to a factory
   * that depends on it, or that factory would capture a null. For example,
   * provideCookieStoreProvider is set before both cookie interceptors, and
   * provideHttpClientProvider is set before provideRetrofitProvider. No network object is created
   * at this point, because DoubleCheck defers construction until the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGsonProvider =
        DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(builder.retrofitModule));
    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideLoggingInterceptorFactory.create(builder.retrofitModule));
    // This provider is memoized and is also returned by provideHostSelectionInterceptor, so
    // callers receive the same instance the OkHttpClient was built with.
    this.provideHostInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideHostInterceptorFactory.create(builder.retrofitModule));
    this.provideContextProvider = new ContextProvider(builder.contextDependencies);
    // One memoized store provider feeds both the add and receive interceptors, so both get the
    // same DefaultCookieStore instance.
    this.provideCookieStoreProvider =
        DoubleCheck.provider(
            CookieStoreModule_ProvideCookieStoreFactory.create(
                builder.cookieStoreModule, provideContextProvider));
    this.provideDeviceInfoProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideDeviceInfoFactory.create(builder.retrofitModule));
    this.provideCookiesAddInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideCookiesAddInterceptorFactory.create(
                builder.retrofitModule, provideCookieStoreProvider, provideDeviceInfoProvider));
    this.cookiesReceiveInterceptorProvider =
        CookiesReceiveInterceptor_Factory.create(provideCookieStoreProvider);
    this.provideSocketFactoryProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideSocketFactoryFactory.create(builder.retrofitModule));
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideHttpClientFactory.create(
                builder.retrofitModule,
                provideLoggingInterceptorProvider,
                provideHostInterceptorProvider,
                provideCookiesAddInterceptorProvider,
                cookiesReceiveInterceptorProvider,
                provideSocketFactoryProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                builder.retrofitModule, provideGsonProvider, provideHttpClientProvider));
    this.provideAviaApiProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideAviaApiFactory.create(builder.retrofitModule, provideRetrofitProvider));
  }

  /**
   * The first call builds the whole chain down to the OkHttpClient; later calls return the cached
   * service.
   */
  @Override
  public AviaApiService provideApi() {
    return provideAviaApiProvider.get();
  }

  @Override
  public HostSelectionInterceptor provideHostSelectionInterceptor() {
    return provideHostInterceptorProvider.get();
  }

  public static final class Builder {
    private RetrofitModule retrofitModule;

    private CookieStoreModule cookieStoreModule;

    private ContextDependencies contextDependencies;

    private Builder() {
    }

    /**
     * Missing modules are defaulted with their no-arg constructors. ContextDependencies has no
     * default, so build throws IllegalStateException if it was never set.
     */
    public NetworkDependenciesComponent build() {
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (cookieStoreModule == null) {
        this.cookieStoreModule = new CookieStoreModule();
      }
      if (contextDependencies == null) {
        throw new IllegalStateException(ContextDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetworkDependenciesComponent(this);
    }

    /**
     * Setters reject null right away through checkNotNull instead of leaving the default to build.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder cookieStoreModule(CookieStoreModule cookieStoreModule) {
      this.cookieStoreModule = Preconditions.checkNotNull(cookieStoreModule);
      return this;
    }

    public Builder contextDependencies(ContextDependencies contextDependencies) {
      this.contextDependencies = Preconditions.checkNotNull(contextDependencies);
      return this;
    }
  }

  /**
   * Bridges the external ContextDependencies into a Provider<Context> so it can be passed to the
   * cookie store factory. It fails fast if provideContext returns null.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ContextDependencies contextDependencies;

    ContextProvider(ContextDependencies contextDependencies) {
      this.contextDependencies = contextDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(contextDependencies.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
