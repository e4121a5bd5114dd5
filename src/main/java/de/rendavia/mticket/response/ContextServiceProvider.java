/*
 * Supplies a MapIconDelegate built by OnDemandModule.provideStopMapIconAdapter: get takes a
 * Context and a TypeIconRenderer from its two providers on every call and hands them to provide,
 * which makes the module call.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextServiceProvider implements TrackableResult<MapIconDelegate<?>> {
    private final Provider<Context> contextProvider;
    private final Provider<TypeIconRenderer> dependencyProvider;

    public ContextServiceProvider(Provider<Context> contextProvider, Provider<TypeIconRenderer> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ContextServiceProvider create(Provider<Context> contextProvider, Provider<TypeIconRenderer> dependencyProvider) {
        return new ContextServiceProvider(contextProvider, dependencyProvider);
    }

    public static MapIconDelegate<?> provide(Context context, TypeIconRenderer typeIconRenderer) {
        // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(OnDemandModule.INSTANCE.provideStopMapIconAdapter(context, typeIconRenderer));
    }

    @Override
    public MapIconDelegate<?> get() {
        return provide(this.contextProvider.get(), this.dependencyProvider.get());
    }
}
