/*
 * Factory yielding a ConfigSource. get() takes a Retrofit from the provider and passes it to
 * provideClient, which obtains the service from LocationSearchModule.provideReverseGeocodeService.
 * Dagger's checkNotNullFromProvides makes a null result throw here instead of being passed on.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class RetrofitClientFactory implements TrackableResult<ConfigSource> {
   private final Provider<Retrofit> retrofitProvider;

   public RetrofitClientFactory(Provider<Retrofit> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public ConfigSource get() {
      return provideClient(retrofitProvider.get());
   }

   public static RetrofitClientFactory create(Provider<Retrofit> retrofitProvider) {
      return new RetrofitClientFactory(retrofitProvider);
   }

   public static ConfigSource provideClient(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(LocationSearchModule.INSTANCE.provideReverseGeocodeService(retrofit));
   }
}
