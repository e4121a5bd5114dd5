/*
 * Provider for the AB_NewJelbiOnboarding feature flag, built by
 * FeatureFlags.createNewJelbiOnboardingFlag; a lazily created singleton serves as the factory
 * instance.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Preconditions;

public final class NewJelbiOnboardingFlagProvider implements TrackableResult<FeatureFlag<AB_NewJelbiOnboarding>> {
    /**
     * Holder-class idiom: INSTANCE is created on the first getInstance call, and class
     * initialisation guarantees a single instance.
     */
    private static final class InstanceHolder {
        private static final NewJelbiOnboardingFlagProvider INSTANCE = new NewJelbiOnboardingFlagProvider();
    }

    public static NewJelbiOnboardingFlagProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FeatureFlag<AB_NewJelbiOnboarding> provideFlag() {
        // A null flag from the factory method raises an exception instead of being returned.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.createNewJelbiOnboardingFlag());
    }

    @Override
    public FeatureFlag<AB_NewJelbiOnboarding> get() {
        return provideFlag();
    }
}
