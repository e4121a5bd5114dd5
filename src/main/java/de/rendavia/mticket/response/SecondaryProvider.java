/*
 * A singleton provider whose get creates a new hidden map icon delegate from MapComponentFactory
 * on every call and throws if the factory returns null.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

public final class SecondaryProvider implements TrackableResult<MapIconDelegate<?>> {
    public static SecondaryProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static MapIconDelegate<?> provide() {
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.INSTANCE.createHiddenIconDelegate());
    }

    @Override
    public MapIconDelegate<?> get() {
        return provide();
    }

    /**
     * The JVM creates the instance when Holder is first used, that is, on the first call to
     * getInstance.
     */
    private static final class Holder {
        private static final SecondaryProvider INSTANCE = new SecondaryProvider();
    }
}
