/*
 * Dagger-style provider of a WorkScheduler: it holds four providers and, on each get, pulls a
 * Context, EventStore, SchedulerConfig and Clock and hands them to
 * SchedulingModule_WorkSchedulerFactory.workScheduler. The result passes through
 * Checks.requireNonNullWithMessage before it is returned, and create is a static shorthand for the
 * constructor.
 */
package de.rendavia.mticket.response;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import android.content.Context;
import javax.inject.Provider;

public final class SchedulerFactory implements Provider<WorkScheduler> {
  private final Provider<Context> contextProvider;

  /**
   * Provider of the EventStore, which goes to workScheduler as the second argument.
   */
  private final Provider<EventStore> clockProvider;

  private final Provider<SchedulerConfig> jobSchedulerProvider;

  /**
   * Provider of the Clock, which goes to workScheduler as the fourth argument.
   */
  private final Provider<Clock> configProvider;

  public SchedulerFactory(Provider<Context> contextProvider,
      Provider<EventStore> clockProvider,
      Provider<SchedulerConfig> jobSchedulerProvider, Provider<Clock> configProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WorkScheduler get() {
    // Calls every provider on each get and caches nothing here, so whether the same scheduler
    // comes back depends on the providers and on workScheduler.
    return provideScheduler(contextProvider.get(), clockProvider.get(), jobSchedulerProvider.get(), configProvider.get());
  }

  public static SchedulerFactory create(Provider<Context> contextProvider,
      Provider<EventStore> clockProvider,
      Provider<SchedulerConfig> jobSchedulerProvider, Provider<Clock> configProvider) {
    return new SchedulerFactory(contextProvider, clockProvider, jobSchedulerProvider, configProvider);
  }

  public static WorkScheduler provideScheduler(Context context, EventStore clock,
      SchedulerConfig jobScheduler, Clock config) {
    // Arguments keep the positional order context, EventStore, SchedulerConfig, Clock that
    // workScheduler is called with.
    return Checks.requireNonNullWithMessage(SchedulingModule_WorkSchedulerFactory.workScheduler(context, clock, jobScheduler, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
