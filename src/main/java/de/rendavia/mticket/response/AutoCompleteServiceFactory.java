/*
 * Dagger-style factory for NearbyStopsService. Each get() takes a fresh Retrofit from the provider
 * and passes it to PublicTransportModule.INSTANCE.provideNearbyStopsService, so nothing is cached
 * here.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class AutoCompleteServiceFactory implements TrackableResult<NearbyStopsService> {
   private final Provider<Retrofit> retrofitProvider;

   public AutoCompleteServiceFactory(Provider<Retrofit> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   public static AutoCompleteServiceFactory create(Provider<Retrofit> retrofitProvider) {
      return new AutoCompleteServiceFactory(retrofitProvider);
   }

   public static NearbyStopsService provideAutoCompleteService(Retrofit retrofit) {
      // checkNotNullFromProvides throws if the module returns null, so callers of this method
      // never receive a null service.
      return Preconditions.checkNotNullFromProvides(PublicTransportModule.INSTANCE.provideNearbyStopsService(retrofit));
   }

   @Override
   public NearbyStopsService get() {
      return provideAutoCompleteService(this.retrofitProvider.get());
   }
}
