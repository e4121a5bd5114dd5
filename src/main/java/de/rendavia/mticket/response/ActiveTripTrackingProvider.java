/*
 * Supplies the ActiveTripTracking value for dependency injection. get() takes a FeatureFlag and an
 * AbFlagProvider from their providers and passes both to
 * FeatureFlags.INSTANCE.resolveActiveTripTracking, which chooses the result. The static create and
 * provideActiveTripTracking let callers build the factory, or resolve a value, without holding an
 * instance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.ActiveTripTracking;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Preconditions;

public final class ActiveTripTrackingProvider implements TrackableResult<ActiveTripTracking> {
    private final Provider<FeatureFlag<ActiveTripTracking>> configProvider;
    private final Provider<AbFlagProvider> flagProvider;

    public ActiveTripTrackingProvider(Provider<FeatureFlag<ActiveTripTracking>> configProvider, Provider<AbFlagProvider> flagProvider) {
        this.configProvider = configProvider;
        this.flagProvider = flagProvider;
    }

    /**
     * Throws a NullPointerException instead of returning null when the resolver yields null, so
     * every value handed out here is non-null.
     */
    public static ActiveTripTracking provideActiveTripTracking(FeatureFlag<ActiveTripTracking> configFlag, AbFlagProvider flagProvider) {
        ActiveTripTracking providesTrackingKeyAhead = FeatureFlags.INSTANCE.resolveActiveTripTracking(configFlag, flagProvider);
        return Preconditions.checkNotNullFromProvides(providesTrackingKeyAhead);
    }

    public static ActiveTripTrackingProvider create(Provider<FeatureFlag<ActiveTripTracking>> configProvider, Provider<AbFlagProvider> flagProvider) {
        return new ActiveTripTrackingProvider(configProvider, flagProvider);
    }

    @Override
    public ActiveTripTracking get() {
        return provideActiveTripTracking(this.configProvider.get(), this.flagProvider.get());
    }
}
