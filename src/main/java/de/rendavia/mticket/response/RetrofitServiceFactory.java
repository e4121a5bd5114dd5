package de.rendavia.mticket.response;

/**
 * Factory that provides TransitTripApi from a Retrofit-based client, rejecting a null result.
 */
public final class RetrofitServiceFactory implements TrackableResult<TransitTripApi> {
   private final Provider3<uc3> retrofitProvider;

   public RetrofitServiceFactory(Provider3<uc3> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public TransitTripApi get() {
      return provideService(retrofitProvider.get());
   }

   public static RetrofitServiceFactory create(Provider3<uc3> retrofitProvider) {
      return new RetrofitServiceFactory(retrofitProvider);
   }

   public static TransitTripApi provideService(uc3 retrofit) {
      return Preconditions2.checkNotNullProvided(ClientModule.Instance.provideTransitTripApi(retrofit));
   }
}
