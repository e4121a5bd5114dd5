/*
 * Provider that resolves the onboarding A/B flag from a feature flag and an AB flag provider.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Preconditions;

public final class NewJelbiOnboardingProvider implements TrackableResult<AB_NewJelbiOnboarding> {
    private final Provider<FeatureFlag<AB_NewJelbiOnboarding>> featureFlagProvider;
    private final Provider<AbFlagProvider> dependencyProvider;

    public NewJelbiOnboardingProvider(Provider<FeatureFlag<AB_NewJelbiOnboarding>> featureFlagProvider, Provider<AbFlagProvider> dependencyProvider) {
        this.featureFlagProvider = featureFlagProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public AB_NewJelbiOnboarding get() {
        // Fetches both dependencies again on every call, then delegates to the static method.
        return provideNewJelbiOnboarding(this.featureFlagProvider.get(), this.dependencyProvider.get());
    }

    public static NewJelbiOnboardingProvider create(Provider<FeatureFlag<AB_NewJelbiOnboarding>> featureFlagProvider, Provider<AbFlagProvider> dependencyProvider) {
        return new NewJelbiOnboardingProvider(featureFlagProvider, dependencyProvider);
    }

    public static AB_NewJelbiOnboarding provideNewJelbiOnboarding(FeatureFlag<AB_NewJelbiOnboarding> featureFlag, AbFlagProvider abFlagProvider) {
        // Throws NullPointerException if the resolver returns null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveNewJelbiOnboarding(featureFlag, abFlagProvider));
    }
}
