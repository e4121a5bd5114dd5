/*
 * Provider that, on each get, pulls the current worker-factory set from its delegate and passes it
 * to AppModule.provideWorkerFactory, so the module method runs once per call.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import java.util.Set;
import dagger.internal.Preconditions;

public final class InterceptorSetFactory implements TrackableResult<WorkerFactoryProvider> {
    private final Provider<Set<ListenableWorkerFactory<?>>> delegate;

    public InterceptorSetFactory(Provider<Set<ListenableWorkerFactory<?>>> delegate) {
        this.delegate = delegate;
    }

    public static InterceptorSetFactory create(Provider<Set<ListenableWorkerFactory<?>>> delegate) {
        return new InterceptorSetFactory(delegate);
    }

    @Override
    public WorkerFactoryProvider get() {
        return provideInstance(delegate.get());
    }

    public static WorkerFactoryProvider provideInstance(Set<ListenableWorkerFactory<?>> interceptorSet) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkerFactory(interceptorSet));
    }
}
