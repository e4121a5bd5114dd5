package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Factory for the ticket service; each get builds a new one from current provider values.
 */
public final class TicketServiceFactory implements TrackableResult<TicketService> {
  private final Provider3<Context> contextProvider;

  private final Provider3<CompositeNavigator> serviceConfigProvider;

  public TicketServiceFactory(Provider3<Context> contextProvider,
      Provider3<CompositeNavigator> serviceConfigProvider) {
    this.contextProvider = contextProvider;
    this.serviceConfigProvider = serviceConfigProvider;
  }

  @Override
  public TicketService get() {
    return provideService(contextProvider.get(), serviceConfigProvider.get());
  }

  public static TicketServiceFactory create(Provider3<Context> contextProvider,
      Provider3<CompositeNavigator> serviceConfigProvider) {
    return new TicketServiceFactory(contextProvider, serviceConfigProvider);
  }

  public static TicketService provideService(Context context, CompositeNavigator serviceConfig) {
    // A null service from the module fails here instead of being returned.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideService(context, serviceConfig));
  }
}
