/*
 * Provides the AB_SkipOnboardingAuth feature flag. One provider instance is created lazily, and
 * each get asks FeatureFlags to build the flag again.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.AB_SkipOnboardingAuth;
import com.vallato.remoteconfig.flag.FeatureFlag;

public final class SkipOnboardingAuthFlagProvider implements TrackableResult<FeatureFlag<AB_SkipOnboardingAuth>> {

    /**
     * The Holder class is initialized on the first getInstance call, and class loading creates
     * INSTANCE exactly once.
     */
    private static final class Holder {

        private static final SkipOnboardingAuthFlagProvider INSTANCE = new SkipOnboardingAuthFlagProvider();
    }

    public static SkipOnboardingAuthFlagProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static FeatureFlag<AB_SkipOnboardingAuth> createFlag() {
        // The flag is passed through NullChecks.checkNotNullProvided before it is returned.
        return NullChecks.checkNotNullProvided(FeatureFlags.INSTANCE.createSkipOnboardingAuthFlag());
    }

    @Override
    public FeatureFlag<AB_SkipOnboardingAuth> get() {
        return createFlag();
    }
}
