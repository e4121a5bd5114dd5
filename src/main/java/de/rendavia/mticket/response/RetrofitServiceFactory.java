/*
 * Factory yielding a TransitTripApi. get() takes a Retrofit from the provider and passes it to
 * provideService, which obtains the API from ClientModule.provideTransitTripApi. Dagger's
 * checkNotNullFromProvides makes a null result throw here instead of being passed on.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class RetrofitServiceFactory implements TrackableResult<TransitTripApi> {
   private final Provider<Retrofit> retrofitProvider;

   public RetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public TransitTripApi get() {
      return provideService(retrofitProvider.get());
   }

   public static RetrofitServiceFactory create(Provider<Retrofit> retrofitProvider) {
      return new RetrofitServiceFactory(retrofitProvider);
   }

   public static TransitTripApi provideService(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(ClientModule.INSTANCE.provideTransitTripApi(retrofit));
   }
}
