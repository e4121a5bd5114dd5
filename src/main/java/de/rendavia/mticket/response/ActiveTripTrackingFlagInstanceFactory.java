/*
 * Supplies the active trip tracking flag to Dagger: create hands out one shared factory, and get
 * and provideFeatureFlag both ask FeatureFlags on every call.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.ActiveTripTracking;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the FeatureFlag that FeatureFlags.createActiveTripTrackingFlag provides; each get()
 * asks the module again.
 */
public final class ActiveTripTrackingFlagInstanceFactory implements Factory<FeatureFlag<ActiveTripTracking>> {
    /**
     * The instance is built lazily on the first call to create, once, through class initialisation
     * of this holder.
     */
    private static final class InstanceHolder {
        private static final ActiveTripTrackingFlagInstanceFactory INSTANCE = new ActiveTripTrackingFlagInstanceFactory();
    }

    public static ActiveTripTrackingFlagInstanceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public FeatureFlag<ActiveTripTracking> get() {
        return provideFeatureFlag();
    }

    public static FeatureFlag<ActiveTripTracking> provideFeatureFlag() {
        // A null from FeatureFlags throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.createActiveTripTrackingFlag());
    }
}
