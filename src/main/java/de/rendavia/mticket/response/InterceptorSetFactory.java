package de.rendavia.mticket.response;

import java.util.Set;
import dagger.internal.Preconditions;

/**
 * Factory that builds the worker factory provider from the injected interceptor set on every get.
 */
public final class InterceptorSetFactory implements TrackableResult<WorkerFactoryProvider> {
    private final Provider3<Set<Interceptor<?>>> delegate;

    public InterceptorSetFactory(Provider3<Set<Interceptor<?>>> delegate) {
        this.delegate = delegate;
    }

    public static InterceptorSetFactory create(Provider3<Set<Interceptor<?>>> delegate) {
        return new InterceptorSetFactory(delegate);
    }

    @Override
    public WorkerFactoryProvider get() {
        return provideInstance(delegate.get());
    }

    public static WorkerFactoryProvider provideInstance(Set<Interceptor<?>> interceptorSet) {
        // Fails fast when the module returns null instead of handing null to consumers.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkerFactory(interceptorSet));
    }
}
