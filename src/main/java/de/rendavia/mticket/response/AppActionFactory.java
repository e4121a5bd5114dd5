package de.rendavia.mticket.response;

import android.content.Context;

import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Despite its name, this class provides EventUploader instances, not AppAction values. Each call
 * to get() builds a new uploader.
 */
public final class AppActionFactory implements Provider<EventUploader> {

	private final Provider3<Context> contextProvider;
	private final Provider3<BackendRegistry> backendRegistryProvider;
	private final Provider3<EventStore> eventStoreProvider;
	private final Provider3<ClockSource> clockSourceProvider;
	private final Provider3<Executor> executorProvider;
	private final Provider3<WorkerThreadRunner> workerThreadRunnerProvider;
	private final Provider3<UploaderDependency> uploaderDependencyProvider;

	/**
	 * Stores the providers without calling them, so no dependency is resolved until get() runs.
	 */
	public AppActionFactory(Provider3<Context> provider, Provider3<BackendRegistry> provider2, Provider3<EventStore> provider3, Provider3<ClockSource> provider4, Provider3<Executor> provider5, Provider3<WorkerThreadRunner> provider6, Provider3<UploaderDependency> provider7) {
		this.contextProvider = provider;
		this.backendRegistryProvider = provider2;
		this.eventStoreProvider = provider3;
		this.clockSourceProvider = provider4;
		this.executorProvider = provider5;
		this.workerThreadRunnerProvider = provider6;
		this.uploaderDependencyProvider = provider7;
	}

	/**
	 * Static factory equivalent to the constructor. The argument order must match the
	 * constructor's order.
	 */
	public static AppActionFactory create(Provider3<Context> provider, Provider3<BackendRegistry> provider2, Provider3<EventStore> provider3, Provider3<ClockSource> provider4, Provider3<Executor> provider5, Provider3<WorkerThreadRunner> provider6, Provider3<UploaderDependency> provider7) {
		return new AppActionFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
	}

	/**
	 * Builds an uploader directly from resolved dependencies, without providers. The argument
	 * order must match EventUploader's constructor.
	 */
	public static EventUploader newInstance(Context context, BackendRegistry backendRegistry, EventStore eventStore, ClockSource clockSource, Executor executor, WorkerThreadRunner workerThreadRunner, UploaderDependency uploaderDependency) {
		return new EventUploader(context, backendRegistry, eventStore, clockSource, executor, workerThreadRunner, uploaderDependency);
	}

	@Override
	public EventUploader get() {
		// Resolves every provider on every call, so scoping is decided by each provider, not here.
		return newInstance(contextProvider.get(), backendRegistryProvider.get(), eventStoreProvider.get(), clockSourceProvider.get(), executorProvider.get(), workerThreadRunnerProvider.get(), uploaderDependencyProvider.get());
	}
}
