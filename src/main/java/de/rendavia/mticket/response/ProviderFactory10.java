/*
 * Supplies a LocationTracker by taking a LocationSource from the injected provider and passing it
 * to the location module's factory method.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProviderFactory10 implements TrackableResult<LocationTracker> {
  private final Provider<LocationSource> provider;

  public ProviderFactory10(Provider<LocationSource> provider) {
    this.provider = provider;
  }

  @Override
  public LocationTracker get() {
    // Pulls a fresh LocationSource on each call.
    return provide(provider.get());
  }

  public static ProviderFactory10 create(Provider<LocationSource> provider) {
    return new ProviderFactory10(provider);
  }

  public static LocationTracker provide(LocationSource locationSource) {
    // Fails at once if the module returns null instead of a tracker.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationTracker(locationSource));
  }
}
