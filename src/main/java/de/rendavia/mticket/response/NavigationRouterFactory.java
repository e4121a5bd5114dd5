/*
 * Factory that produces a StationStore. It takes a CompositeNavigator from its provider and passes
 * it to NavigationFactory.createNavigationController.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NavigationRouterFactory implements TrackableResult<StationStore> {
   private final Provider<CompositeNavigator> provider;

   public NavigationRouterFactory(Provider<CompositeNavigator> provider) {
      this.provider = provider;
   }

   public static NavigationRouterFactory create(Provider<CompositeNavigator> provider) {
      return new NavigationRouterFactory(provider);
   }

   public static StationStore provideRouter(CompositeNavigator navigator) {
      // checkNotNullFromProvides throws if the controller is null, so a null is never returned.
      return Preconditions.checkNotNullFromProvides(NavigationFactory.INSTANCE.createNavigationController(navigator));
   }

   @Override
   public StationStore get() {
      // Each get fetches the navigator again from the provider and calls provideRouter again.
      return provideRouter(this.provider.get());
   }
}
