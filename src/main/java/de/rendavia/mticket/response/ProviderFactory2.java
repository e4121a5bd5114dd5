/*
 * Singleton Dagger-style factory that returns the empty adapter from OnDemandModule. The instance
 * is created on the first getInstance call, through the holder class, and null results throw.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

public final class ProviderFactory2 implements TrackableResult<MapIconDelegate<?>> {
    public static ProviderFactory2 getInstance() {
        return de.rendavia.mticket.response.ProviderFactory2.InstanceHolder.INSTANCE;
    }

    public static MapIconDelegate<?> provideValue() {
        return Preconditions.checkNotNullFromProvides(OnDemandModule.INSTANCE.provideEmptyAdapter());
    }

    @Override
    public MapIconDelegate<?> get() {
        return provideValue();
    }

    private static final class InstanceHolder {
        private static final ProviderFactory2 INSTANCE = new ProviderFactory2();
    }
}
