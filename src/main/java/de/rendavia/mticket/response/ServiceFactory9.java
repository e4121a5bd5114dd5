/*
 * Dependency-injection factory for EventScheduler that holds one provider for each constructor
 * argument. On every get() it pulls a value from each provider and builds a new EventScheduler, so
 * nothing is kept between calls. create wraps the providers, and newInstance builds directly from
 * values already at hand.
 */
package de.rendavia.mticket.response;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ServiceFactory9 implements Provider<EventScheduler> {
    private final Provider<Executor> executorProvider;
    private final Provider<BackendRegistry> registryProvider;
    private final Provider<WorkScheduler> clockSourceProvider;
    private final Provider<EventStore> eventStoreProvider;
    private final Provider<WorkerThreadRunner> workerThreadRunnerProvider;

    public ServiceFactory9(Provider<Executor> executor, Provider<BackendRegistry> registry, Provider<WorkScheduler> clockSource, Provider<EventStore> eventStore, Provider<WorkerThreadRunner> workerThreadRunner) {
        this.executorProvider = executor;
        this.registryProvider = registry;
        this.clockSourceProvider = clockSource;
        this.eventStoreProvider = eventStore;
        this.workerThreadRunnerProvider = workerThreadRunner;
    }

    public static ServiceFactory9 create(Provider<Executor> executor, Provider<BackendRegistry> registry, Provider<WorkScheduler> clockSource, Provider<EventStore> eventStore, Provider<WorkerThreadRunner> workerThreadRunner) {
        return new ServiceFactory9(executor, registry, clockSource, eventStore, workerThreadRunner);
    }

    /**
     * Used by get(), and callable on its own when all five dependencies already exist.
     */
    public static EventScheduler newInstance(Executor executor, BackendRegistry registry, WorkScheduler clockSource, EventStore eventStore, WorkerThreadRunner workerThreadRunner) {
        return new EventScheduler(executor, registry, clockSource, eventStore, workerThreadRunner);
    }

    @Override
    public EventScheduler get() {
        // Each provider is asked once per call, in argument order; whether those providers hand
        // back shared or new objects is up to them.
        return newInstance(executorProvider.get(), registryProvider.get(), clockSourceProvider.get(), eventStoreProvider.get(), workerThreadRunnerProvider.get());
    }
}
