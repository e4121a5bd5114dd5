package de.rendavia.mticket.response;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Factory that provides TransitTripApi from a Retrofit-based client, rejecting a null result.
 */
public final class RetrofitServiceFactory implements TrackableResult<TransitTripApi> {
   private final Provider3<Retrofit> retrofitProvider;

   public RetrofitServiceFactory(Provider3<Retrofit> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public TransitTripApi get() {
      return provideService(retrofitProvider.get());
   }

   public static RetrofitServiceFactory create(Provider3<Retrofit> retrofitProvider) {
      return new RetrofitServiceFactory(retrofitProvider);
   }

   public static TransitTripApi provideService(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(ClientModule.Instance.provideTransitTripApi(retrofit));
   }
}
