/*
 * Provider that wraps the skip-onboarding-auth feature flag through FeatureFlags.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.AB_SkipOnboardingAuth;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Preconditions;

public final class SkipOnboardingAuthProvider implements TrackableResult<FeatureFlag<?>> {
    private final Provider<FeatureFlag<AB_SkipOnboardingAuth>> flagProvider;

    public SkipOnboardingAuthProvider(Provider<FeatureFlag<AB_SkipOnboardingAuth>> provider) {
        this.flagProvider = provider;
    }

    @Override
    public FeatureFlag<?> get() {
        // Reads the flag afresh on every call.
        return provideSkipOnboardingAuth(this.flagProvider.get());
    }

    public static SkipOnboardingAuthProvider create(Provider<FeatureFlag<AB_SkipOnboardingAuth>> provider) {
        return new SkipOnboardingAuthProvider(provider);
    }

    public static FeatureFlag<?> provideSkipOnboardingAuth(FeatureFlag<AB_SkipOnboardingAuth> featureFlag) {
        // Throws NullPointerException if the conversion yields null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asSkipOnboardingAuthFlag(featureFlag));
    }
}
