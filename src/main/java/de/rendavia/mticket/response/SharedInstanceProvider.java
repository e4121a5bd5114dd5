package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a fresh icon delegate from the factory, while the provider itself is one lazily
 * created singleton.
 */
public final class SharedInstanceProvider implements Factory<MapIconDelegate<?>> {

    private static final class Holder {
        private static final SharedInstanceProvider INSTANCE = new SharedInstanceProvider();
    }

    public static SharedInstanceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static MapIconDelegate<?> createInstance() {
        // Fails fast if the factory returns null instead of handing null on to the injector.
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.INSTANCE.createEmptyIconDelegate());
    }

    @Override
    public MapIconDelegate<?> get() {
        return createInstance();
    }
}
