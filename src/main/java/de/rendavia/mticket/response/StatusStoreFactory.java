package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

/**
 * Injection factory that builds a new view model on every get() from fresh provider values.
 */
public final class StatusStoreFactory implements TrackableResult<ScreenContent<?>> {
  private final Provider3<SharingBookingController> statusSourceProvider;

  private final Provider3<StatusRepository> statusRepoProvider;

  private final Provider3<AppImageLoader> appConfigProvider;

  private final Provider3<CompositeNavigator> clockProvider;

  public StatusStoreFactory(Provider3<SharingBookingController> statusSourceProvider,
      Provider3<StatusRepository> statusRepoProvider, Provider3<AppImageLoader> appConfigProvider,
      Provider3<CompositeNavigator> clockProvider) {
    this.statusSourceProvider = statusSourceProvider;
    this.statusRepoProvider = statusRepoProvider;
    this.appConfigProvider = appConfigProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ScreenContent<?> get() {
    return newInstance(statusSourceProvider.get(), statusRepoProvider.get(), appConfigProvider.get(), clockProvider.get());
  }

  public static StatusStoreFactory create(Provider3<SharingBookingController> statusSourceProvider,
      Provider3<StatusRepository> statusRepoProvider, Provider3<AppImageLoader> appConfigProvider,
      Provider3<CompositeNavigator> clockProvider) {
    return new StatusStoreFactory(statusSourceProvider, statusRepoProvider, appConfigProvider, clockProvider);
  }

  public static ScreenContent<?> newInstance(SharingBookingController statusSource,
      StatusRepository statusRepo, AppImageLoader appConfig, CompositeNavigator clock) {
    // A null from the module fails fast here, not later in the screen.
    return Preconditions.checkNotNullFromProvides(OnDemandModule.INSTANCE.provideRentalViewModel(statusSource, statusRepo, appConfig, clock));
  }
}
