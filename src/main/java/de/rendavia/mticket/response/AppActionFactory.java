/*
 * Builds EventUploader objects, not AppAction values, from seven stored providers. On each get(),
 * it pulls one value from each provider and passes them by position to the EventUploader
 * constructor through newInstance. The static create method is a shortcut for the constructor,
 * while newInstance serves callers that already hold the dependencies. Whether two uploaders share
 * a dependency depends only on what each provider returns.
 */
package de.rendavia.mticket.response;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import android.content.Context;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class AppActionFactory implements Provider<EventUploader> {

	private final Provider<Context> contextProvider;
	private final Provider<BackendRegistry> backendRegistryProvider;
	private final Provider<EventStore> eventStoreProvider;
	/**
	 * Despite its name, this field supplies the WorkScheduler, which is passed fourth.
	 */
	private final Provider<WorkScheduler> clockSourceProvider;
	private final Provider<Executor> executorProvider;
	private final Provider<WorkerThreadRunner> workerThreadRunnerProvider;
	/**
	 * Despite its name, this field supplies the Clock, which is passed last.
	 */
	private final Provider<Clock> uploaderDependencyProvider;

	public AppActionFactory(Provider<Context> provider, Provider<BackendRegistry> provider2, Provider<EventStore> provider3, Provider<WorkScheduler> provider4, Provider<Executor> provider5, Provider<WorkerThreadRunner> provider6, Provider<Clock> provider7) {
		this.contextProvider = provider;
		this.backendRegistryProvider = provider2;
		this.eventStoreProvider = provider3;
		this.clockSourceProvider = provider4;
		this.executorProvider = provider5;
		this.workerThreadRunnerProvider = provider6;
		this.uploaderDependencyProvider = provider7;
	}

	public static AppActionFactory create(Provider<Context> provider, Provider<BackendRegistry> provider2, Provider<EventStore> provider3, Provider<WorkScheduler> provider4, Provider<Executor> provider5, Provider<WorkerThreadRunner> provider6, Provider<Clock> provider7) {
		return new AppActionFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
	}

	public static EventUploader newInstance(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler clockSource, Executor executor, WorkerThreadRunner workerThreadRunner, Clock uploaderDependency) {
		return new EventUploader(context, backendRegistry, eventStore, clockSource, executor, workerThreadRunner, uploaderDependency);
	}

	@Override
	public EventUploader get() {
		// Calls every provider's get() once per invocation, in constructor order, so each call
		// builds a fresh EventUploader; a provider that throws aborts the build.
		return newInstance(contextProvider.get(), backendRegistryProvider.get(), eventStoreProvider.get(), clockSourceProvider.get(), executorProvider.get(), workerThreadRunnerProvider.get(), uploaderDependencyProvider.get());
	}
}
