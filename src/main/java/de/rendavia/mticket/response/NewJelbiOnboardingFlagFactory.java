/*
 * Dagger factory: get pulls the typed flag from its provider and passes it to the static provide
 * method, which the component can also call directly; create is the static constructor wrapper.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the FeatureFlag that FeatureFlags.asNewJelbiOnboardingFlag provides; each get() asks
 * the module again.
 */
public final class NewJelbiOnboardingFlagFactory implements Factory<FeatureFlag<?>> {
    private final Provider<FeatureFlag<AB_NewJelbiOnboarding>> featureFlagProvider;

    public NewJelbiOnboardingFlagFactory(Provider<FeatureFlag<AB_NewJelbiOnboarding>> featureFlagProvider) {
        this.featureFlagProvider = featureFlagProvider;
    }

    @Override
    public FeatureFlag<?> get() {
        // The provider is read on every call; nothing is cached in this factory.
        return provideFeatureFlag(featureFlagProvider.get());
    }

    public static NewJelbiOnboardingFlagFactory create(Provider<FeatureFlag<AB_NewJelbiOnboarding>> featureFlagProvider) {
        return new NewJelbiOnboardingFlagFactory(featureFlagProvider);
    }

    public static FeatureFlag<?> provideFeatureFlag(FeatureFlag<AB_NewJelbiOnboarding> featureFlag) {
        // checkNotNullFromProvides throws if the module returns null, so this binding never yields
        // null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asNewJelbiOnboardingFlag(featureFlag));
    }
}
