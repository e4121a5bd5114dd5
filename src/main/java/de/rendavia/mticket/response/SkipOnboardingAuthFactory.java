/*
 * Injection factory for the skip-onboarding-auth value. On each call, get reads the typed feature
 * flag and an AbFlagProvider from providers, and FeatureFlags.resolveSkipOnboardingAuth combines
 * them into the result.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.AB_SkipOnboardingAuth;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Preconditions;

public final class SkipOnboardingAuthFactory implements TrackableResult<AB_SkipOnboardingAuth> {
    private final Provider<FeatureFlag<AB_SkipOnboardingAuth>> flagProvider;
    private final Provider<AbFlagProvider> configProvider;

    public SkipOnboardingAuthFactory(Provider<FeatureFlag<AB_SkipOnboardingAuth>> provider3, Provider<AbFlagProvider> provider32) {
        this.flagProvider = provider3;
        this.configProvider = provider32;
    }

    public static AB_SkipOnboardingAuth provideSkipOnboardingAuth(FeatureFlag<AB_SkipOnboardingAuth> featureFlag, AbFlagProvider abFlagProvider) {
        // checkNotNullFromProvides throws when the resolver returns null, so get does not return
        // null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveSkipOnboardingAuth(featureFlag, abFlagProvider));
    }

    public static SkipOnboardingAuthFactory create(Provider<FeatureFlag<AB_SkipOnboardingAuth>> provider3, Provider<AbFlagProvider> provider32) {
        return new SkipOnboardingAuthFactory(provider3, provider32);
    }

    @Override
    public AB_SkipOnboardingAuth get() {
        // The flag comes first and the A/B provider second, matching the parameter order of
        // provideSkipOnboardingAuth.
        return provideSkipOnboardingAuth(this.flagProvider.get(), this.configProvider.get());
    }
}
