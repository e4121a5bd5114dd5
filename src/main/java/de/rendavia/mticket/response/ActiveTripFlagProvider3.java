/*
 * Supplies the active-trip feature flag through the TrackableResult interface, with one shared
 * instance kept in a nested holder class.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.AB_ActiveTrip;
import com.vallato.remoteconfig.flag.FeatureFlag;

public final class ActiveTripFlagProvider3 implements TrackableResult<FeatureFlag<AB_ActiveTrip>> {

    public static ActiveTripFlagProvider3 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FeatureFlag<AB_ActiveTrip> getActiveTripFlag() {
        // Each call goes to FeatureFlags.createActiveTripFlag and passes its result through
        // checkNotNullProvided before returning it.
        return NullChecks.checkNotNullProvided(FeatureFlags.INSTANCE.createActiveTripFlag());
    }

    @Override // de.rendavia.mticket.response.TrackableResult
    public FeatureFlag<AB_ActiveTrip> get() {
        return getActiveTripFlag();
    }

    // lazily created shared instance
    private static final class InstanceHolder {
        private static final ActiveTripFlagProvider3 INSTANCE = new ActiveTripFlagProvider3();
    }
}
