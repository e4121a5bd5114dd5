/*
 * A singleton provider whose get creates a new fragment source from CellRepository on every call
 * and throws if that returns null; Holder creates the singleton on the first call to getInstance.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

public final class WeatherRepositoryProvider implements TrackableResult<MobilityDependency35> {
    public static WeatherRepositoryProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static MobilityDependency35 provide() {
        return Preconditions.checkNotNullFromProvides(CellRepository.INSTANCE.createFragmentSource());
    }

    @Override
    public MobilityDependency35 get() {
        return provide();
    }

    private static final class Holder {
        private static final WeatherRepositoryProvider INSTANCE = new WeatherRepositoryProvider();
    }
}
