/*
 * Factory producing a TicketService from a Context and a CompositeNavigator via
 * ServiceModule.INSTANCE.provideService. get() resolves both providers and hands them to the
 * static provideService.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class TicketServiceFactory implements TrackableResult<TicketService> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeNavigator> serviceConfigProvider;

  public TicketServiceFactory(Provider<Context> contextProvider,
      Provider<CompositeNavigator> serviceConfigProvider) {
    this.contextProvider = contextProvider;
    this.serviceConfigProvider = serviceConfigProvider;
  }

  @Override
  public TicketService get() {
    // Nothing is cached; each call resolves both providers and asks the module again.
    return provideService(contextProvider.get(), serviceConfigProvider.get());
  }

  public static TicketServiceFactory create(Provider<Context> contextProvider,
      Provider<CompositeNavigator> serviceConfigProvider) {
    return new TicketServiceFactory(contextProvider, serviceConfigProvider);
  }

  public static TicketService provideService(Context context, CompositeNavigator serviceConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideService(context, serviceConfig));
  }
}
