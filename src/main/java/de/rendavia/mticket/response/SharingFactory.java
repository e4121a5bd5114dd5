/*
 * Dagger-style factory that creates a BookingService by resolving its four dependencies from
 * providers and passing them to RentalModule.INSTANCE.provideBookingService. The constructor and
 * create only hold the providers. Nothing is resolved until get is called, and each get call asks
 * every provider again.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SharingFactory implements TrackableResult<BookingService> {
  private final Provider<RentalService> vehicleRepoProvider;

  private final Provider<CompositeNavigator> configProvider;

  private final Provider<RentalBookingCache> pricingProvider;

  private final Provider<BookingsPoller> dateProvider;

  public SharingFactory(Provider<RentalService> vehicleRepoProvider,
      Provider<CompositeNavigator> configProvider,
      Provider<RentalBookingCache> pricingProvider,
      Provider<BookingsPoller> dateProvider) {
    this.vehicleRepoProvider = vehicleRepoProvider;
    this.configProvider = configProvider;
    this.pricingProvider = pricingProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public BookingService get() {
    // The providers are queried in parameter order: RentalService, CompositeNavigator,
    // RentalBookingCache, BookingsPoller.
    return newInstance(vehicleRepoProvider.get(), configProvider.get(), pricingProvider.get(), dateProvider.get());
  }

  public static SharingFactory create(Provider<RentalService> vehicleRepoProvider,
      Provider<CompositeNavigator> configProvider,
      Provider<RentalBookingCache> pricingProvider,
      Provider<BookingsPoller> dateProvider) {
    return new SharingFactory(vehicleRepoProvider, configProvider, pricingProvider, dateProvider);
  }

  public static BookingService newInstance(RentalService vehicleRepository, CompositeNavigator appConfig,
      RentalBookingCache pricingCache, BookingsPoller dateTime) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(RentalModule.INSTANCE.provideBookingService(vehicleRepository, appConfig, pricingCache, dateTime));
  }
}
