/*
 * Dagger-style provider for the AB_ActiveTrip variant: get() takes a FeatureFlag and an
 * AbFlagProvider from the injected providers and passes both to FeatureFlags.resolveActiveTrip.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.AB_ActiveTrip;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Preconditions;

public final class ActiveTripFlagProvider implements TrackableResult<AB_ActiveTrip> {
    private final Provider<FeatureFlag<AB_ActiveTrip>> flagProvider;
    private final Provider<AbFlagProvider> timeProvider;

    public ActiveTripFlagProvider(Provider<FeatureFlag<AB_ActiveTrip>> flagProvider, Provider<AbFlagProvider> timeProvider) {
        this.flagProvider = flagProvider;
        this.timeProvider = timeProvider;
    }

    /**
     * checkNotNullFromProvides throws if resolution yields null, so callers never receive a null
     * variant.
     */
    public static AB_ActiveTrip resolveFlag(FeatureFlag<AB_ActiveTrip> flagProvider, AbFlagProvider timeProvider) {
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveActiveTrip(flagProvider, timeProvider));
    }

    public static ActiveTripFlagProvider create(Provider<FeatureFlag<AB_ActiveTrip>> provider3, Provider<AbFlagProvider> provider32) {
        return new ActiveTripFlagProvider(provider3, provider32);
    }

    @Override
    public AB_ActiveTrip get() {
        // Both providers are queried on every call; nothing is cached here.
        return resolveFlag(this.flagProvider.get(), this.timeProvider.get());
    }
}
