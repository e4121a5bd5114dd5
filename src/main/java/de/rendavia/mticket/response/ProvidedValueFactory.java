/*
 * Factory that builds an ActiveTripService through RouteSearchModule from a Retrofit instance
 * taken from its provider.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class ProvidedValueFactory implements TrackableResult<ActiveTripService> {
   private final Provider<Retrofit> repositoryProvider;

   public ProvidedValueFactory(Provider<Retrofit> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static ProvidedValueFactory create(Provider<Retrofit> repositoryProvider) {
      return new ProvidedValueFactory(repositoryProvider);
   }

   public static ActiveTripService provideValue(Retrofit retrofit) {
      // checkNotNullFromProvides throws if the module returns null.
      return Preconditions.checkNotNullFromProvides(RouteSearchModule.INSTANCE.provideActiveTripService(retrofit));
   }

   @Override
   public ActiveTripService get() {
      // Each get fetches Retrofit again and asks the module for the service again.
      return provideValue(this.repositoryProvider.get());
   }
}
