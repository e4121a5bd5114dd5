package de.rendavia.mticket.response;

import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Each get creates a new EventScheduler, pulling every dependency fresh from its provider.
 */
public final class ServiceFactory9 implements Provider<EventScheduler> {
    private final Provider3<Executor> executorProvider;
    private final Provider3<BackendRegistry> registryProvider;
    private final Provider3<ClockSource> clockSourceProvider;
    private final Provider3<EventStore> eventStoreProvider;
    private final Provider3<WorkerThreadRunner> workerThreadRunnerProvider;

    public ServiceFactory9(Provider3<Executor> executor, Provider3<BackendRegistry> registry, Provider3<ClockSource> clockSource, Provider3<EventStore> eventStore, Provider3<WorkerThreadRunner> workerThreadRunner) {
        this.executorProvider = executor;
        this.registryProvider = registry;
        this.clockSourceProvider = clockSource;
        this.eventStoreProvider = eventStore;
        this.workerThreadRunnerProvider = workerThreadRunner;
    }

    public static ServiceFactory9 create(Provider3<Executor> executor, Provider3<BackendRegistry> registry, Provider3<ClockSource> clockSource, Provider3<EventStore> eventStore, Provider3<WorkerThreadRunner> workerThreadRunner) {
        return new ServiceFactory9(executor, registry, clockSource, eventStore, workerThreadRunner);
    }

    /**
     * Builds directly from supplied dependencies, bypassing the providers.
     */
    public static EventScheduler newInstance(Executor executor, BackendRegistry registry, ClockSource clockSource, EventStore eventStore, WorkerThreadRunner workerThreadRunner) {
        return new EventScheduler(executor, registry, clockSource, eventStore, workerThreadRunner);
    }

    @Override
    public EventScheduler get() {
        return newInstance(executorProvider.get(), registryProvider.get(), clockSourceProvider.get(), eventStoreProvider.get(), workerThreadRunnerProvider.get());
    }
}
