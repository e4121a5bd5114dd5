/*
 * Supplies a feature flag by taking an active-trip flag from the injected provider on each get()
 * call and passing it through FeatureFlags.INSTANCE.asActiveTripFlag. The static
 * provideActiveTripFlag does the same conversion without a provider and fails through
 * Preconditions.checkNotNullFromProvides if the result is null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.AB_ActiveTrip;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Preconditions;

public final class ActiveTripFlagProvider2 implements TrackableResult<FeatureFlag<?>> {
    private final Provider<FeatureFlag<AB_ActiveTrip>> flagProvider;

    public ActiveTripFlagProvider2(Provider<FeatureFlag<AB_ActiveTrip>> provider3) {
        this.flagProvider = provider3;
    }

    public static ActiveTripFlagProvider2 create(Provider<FeatureFlag<AB_ActiveTrip>> provider3) {
        return new ActiveTripFlagProvider2(provider3);
    }

    public static FeatureFlag<?> provideActiveTripFlag(FeatureFlag<AB_ActiveTrip> featureFlag) {
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asActiveTripFlag(featureFlag));
    }

    @Override
    public FeatureFlag<?> get() {
        // A fresh flag is pulled from the provider on every call; this class caches nothing.
        return provideActiveTripFlag(this.flagProvider.get());
    }
}
