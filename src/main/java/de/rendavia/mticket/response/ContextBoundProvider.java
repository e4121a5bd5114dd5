/*
 * Supplies a MapIconDelegate built from a Context. get pulls a Context from the injected provider
 * on each call, and provideStore asks MapComponentFactory for a direction icon delegate. Dagger's
 * checkNotNullFromProvides turns a null result into an immediate failure.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextBoundProvider implements TrackableResult<MapIconDelegate<?>> {
    private final Provider<Context> contextProvider;

    public ContextBoundProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundProvider create(Provider<Context> contextProvider) {
        return new ContextBoundProvider(contextProvider);
    }

    public static MapIconDelegate<?> provideStore(Context context) {
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.INSTANCE.createDirectionIconDelegate(context));
    }

    @Override
    public MapIconDelegate<?> get() {
        return provideStore(this.contextProvider.get());
    }
}
