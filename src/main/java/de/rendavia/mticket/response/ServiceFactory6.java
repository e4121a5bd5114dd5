/*
 * Dagger factory that builds a Retrofit instance from four injected providers. get pulls a value
 * from each provider on every call and hands them to provideService. provideService delegates to
 * AppModule.provideRetrofit and rejects a null result. Nothing is cached here, so each get call
 * runs provideRetrofit again.
 */
package de.rendavia.mticket.response;

import retrofit2.Retrofit;
import retrofit2.CallAdapter;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import com.squareup.moshi.Moshi;

import java.util.Set;
import dagger.internal.Preconditions;

public final class ServiceFactory6 implements TrackableResult<Retrofit> {
  private final Provider<OkHttpClient> networkClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Despite its name, this provider supplies the set of CallAdapter factories passed to
   * provideRetrofit.
   */
  private final Provider<Set<CallAdapter.Factory>> interceptorsProvider;

  public ServiceFactory6(Provider<OkHttpClient> networkClientProvider,
      Provider<Moshi> moshiProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Set<CallAdapter.Factory>> interceptorsProvider) {
    this.networkClientProvider = networkClientProvider;
    this.moshiProvider = moshiProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public Retrofit get() {
    return provideService(networkClientProvider.get(), moshiProvider.get(), appSettingsProvider.get(), interceptorsProvider.get());
  }

  /**
   * Static creator used in place of the constructor; it only stores the providers and calls none
   * of them.
   */
  public static ServiceFactory6 create(
      Provider<OkHttpClient> networkClientProvider, Provider<Moshi> moshiProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Set<CallAdapter.Factory>> interceptorsProvider) {
    return new ServiceFactory6(networkClientProvider, moshiProvider, appSettingsProvider, interceptorsProvider);
  }

  public static Retrofit provideService(OkHttpClient networkClient, Moshi moshi,
      AppSettings appSettings, Set<CallAdapter.Factory> interceptors) {
    // checkNotNullFromProvides throws if provideRetrofit returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(networkClient, moshi, appSettings, interceptors));
  }
}
