/*
 * Creates a ScreenContent by resolving a SharingBookingController, a StatusRepository, an
 * AppImageLoader and a CompositeNavigator from their providers. It passes them to
 * OnDemandModule.INSTANCE.provideRentalViewModel. The providers are held from construction;
 * nothing is resolved until get is called, and each call resolves all four again.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class StatusStoreFactory implements TrackableResult<ScreenContent<?>> {
  private final Provider<SharingBookingController> statusSourceProvider;

  private final Provider<StatusRepository> statusRepoProvider;

  private final Provider<AppImageLoader> appConfigProvider;

  private final Provider<CompositeNavigator> clockProvider;

  public StatusStoreFactory(Provider<SharingBookingController> statusSourceProvider,
      Provider<StatusRepository> statusRepoProvider, Provider<AppImageLoader> appConfigProvider,
      Provider<CompositeNavigator> clockProvider) {
    this.statusSourceProvider = statusSourceProvider;
    this.statusRepoProvider = statusRepoProvider;
    this.appConfigProvider = appConfigProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ScreenContent<?> get() {
    // The field names do not describe what the providers supply, so go by the generic types; for
    // example, clockProvider yields the CompositeNavigator.
    return newInstance(statusSourceProvider.get(), statusRepoProvider.get(), appConfigProvider.get(), clockProvider.get());
  }

  public static StatusStoreFactory create(Provider<SharingBookingController> statusSourceProvider,
      Provider<StatusRepository> statusRepoProvider, Provider<AppImageLoader> appConfigProvider,
      Provider<CompositeNavigator> clockProvider) {
    return new StatusStoreFactory(statusSourceProvider, statusRepoProvider, appConfigProvider, clockProvider);
  }

  public static ScreenContent<?> newInstance(SharingBookingController statusSource,
      StatusRepository statusRepo, AppImageLoader appConfig, CompositeNavigator clock) {
    // A null result from the module makes checkNotNullFromProvides throw NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(OnDemandModule.INSTANCE.provideRentalViewModel(statusSource, statusRepo, appConfig, clock));
  }
}
