/*
 * Dagger-style factory that turns an injected ActiveTripTracking feature flag into a
 * FeatureFlag<?> through FeatureFlags.asActiveTripTrackingFlag. get resolves the provider on each
 * call and hands the flag to the static provide, which rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.ActiveTripTracking;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Preconditions;

public final class ActiveTripTrackingFlagFactory implements TrackableResult<FeatureFlag<?>> {
    private final Provider<FeatureFlag<ActiveTripTracking>> flagProvider;

    public ActiveTripTrackingFlagFactory(Provider<FeatureFlag<ActiveTripTracking>> flagProvider) {
        this.flagProvider = flagProvider;
    }

    public static ActiveTripTrackingFlagFactory create(Provider<FeatureFlag<ActiveTripTracking>> flagProvider) {
        return new ActiveTripTrackingFlagFactory(flagProvider);
    }

    /**
     * The static form serves callers that already hold the flag and have no Provider wrapper.
     */
    public static FeatureFlag<?> provide(FeatureFlag<ActiveTripTracking> flagProvider) {
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asActiveTripTrackingFlag(flagProvider));
    }

    @Override
    public FeatureFlag<?> get() {
        return provide(this.flagProvider.get());
    }
}
