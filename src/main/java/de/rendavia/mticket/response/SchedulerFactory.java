package de.rendavia.mticket.response;

import android.content.Context;
import javax.inject.Provider;

/**
 * Nothing is cached here: every get() pulls fresh values from all four providers and builds a new
 * scheduler.
 */
public final class SchedulerFactory implements Provider<ClockSource> {
  private final Provider3<Context> contextProvider;

  private final Provider3<EventStore> clockProvider;

  private final Provider3<com.google.android.datatransport.runtime.scheduling.jobscheduling.c> jobSchedulerProvider;

  private final Provider3<Dependency2> configProvider;

  public SchedulerFactory(Provider3<Context> contextProvider,
      Provider3<EventStore> clockProvider,
      Provider3<com.google.android.datatransport.runtime.scheduling.jobscheduling.c> jobSchedulerProvider, Provider3<Dependency2> configProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ClockSource get() {
    // Providers are queried in argument order: context, clock, job scheduler, config.
    return provideScheduler(contextProvider.get(), clockProvider.get(), jobSchedulerProvider.get(), configProvider.get());
  }

  public static SchedulerFactory create(Provider3<Context> contextProvider,
      Provider3<EventStore> clockProvider,
      Provider3<com.google.android.datatransport.runtime.scheduling.jobscheduling.c> jobSchedulerProvider, Provider3<Dependency2> configProvider) {
    return new SchedulerFactory(contextProvider, clockProvider, jobSchedulerProvider, configProvider);
  }

  public static ClockSource provideScheduler(Context context, EventStore clock,
      com.google.android.datatransport.runtime.scheduling.jobscheduling.c jobScheduler, Dependency2 config) {
    // A null result from createScheduler becomes an exception with this fixed message, so callers
    // never receive null.
    return Checks.requireNonNullWithMessage(SchedulerModule.createScheduler(context, clock, jobScheduler, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
