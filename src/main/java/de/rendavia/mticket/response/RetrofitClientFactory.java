package de.rendavia.mticket.response;

/**
 * Factory that provides the reverse geocode service as a ConfigSource, rejecting a null result.
 */
public final class RetrofitClientFactory implements TrackableResult<ConfigSource> {
   private final Provider3<uc3> retrofitProvider;

   public RetrofitClientFactory(Provider3<uc3> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public ConfigSource get() {
      return provideClient(retrofitProvider.get());
   }

   public static RetrofitClientFactory create(Provider3<uc3> retrofitProvider) {
      return new RetrofitClientFactory(retrofitProvider);
   }

   public static ConfigSource provideClient(uc3 retrofit) {
      return Preconditions2.checkNotNullProvided(NavigationModule4.INSTANCE.provideReverseGeocodeService(retrofit));
   }
}
