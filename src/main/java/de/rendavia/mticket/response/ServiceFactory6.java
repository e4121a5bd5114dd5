package de.rendavia.mticket.response;

import com.squareup.moshi.Moshi;

import java.util.Set;
import dagger.internal.Preconditions;

/**
 * Factory for the API client: every get() pulls fresh values from all four providers and builds a
 * new client from them.
 */
public final class ServiceFactory6 implements TrackableResult<ApiClient> {
  private final Provider3<NetworkClient> networkClientProvider;

  private final Provider3<Moshi> moshiProvider;

  private final Provider3<AppSettings> appSettingsProvider;

  private final Provider3<Set<ApiInterceptor.Factory>> interceptorsProvider;

  public ServiceFactory6(Provider3<NetworkClient> networkClientProvider,
      Provider3<Moshi> moshiProvider, Provider3<AppSettings> appSettingsProvider,
      Provider3<Set<ApiInterceptor.Factory>> interceptorsProvider) {
    this.networkClientProvider = networkClientProvider;
    this.moshiProvider = moshiProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public ApiClient get() {
    // The providers are read in constructor order, so any side effects of the providers happen in
    // that order.
    return provideService(networkClientProvider.get(), moshiProvider.get(), appSettingsProvider.get(), interceptorsProvider.get());
  }

  public static ServiceFactory6 create(
      Provider3<NetworkClient> networkClientProvider, Provider3<Moshi> moshiProvider,
      Provider3<AppSettings> appSettingsProvider, Provider3<Set<ApiInterceptor.Factory>> interceptorsProvider) {
    return new ServiceFactory6(networkClientProvider, moshiProvider, appSettingsProvider, interceptorsProvider);
  }

  public static ApiClient provideService(NetworkClient networkClient, Moshi moshi,
      AppSettings appSettings, Set<ApiInterceptor.Factory> interceptors) {
    // The client is the Retrofit-backed instance from AppModule; a null result is rejected rather
    // than passed on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(networkClient, moshi, appSettings, interceptors));
  }
}
