/*
 * Dagger factory: get pulls the No_NpsFeedback flag from its provider and passes it to the static
 * provide method, which widens it to FeatureFlag<?>; create is the static constructor wrapper.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the FeatureFlag that FeatureFlags.asNpsFeedbackFlag provides; each get() asks the
 * module again.
 */
public final class NpsFeedbackFeatureFlagFactory implements Factory<FeatureFlag<?>> {
    private final Provider<FeatureFlag<No_NpsFeedback>> featureFlagProvider;

    public NpsFeedbackFeatureFlagFactory(Provider<FeatureFlag<No_NpsFeedback>> featureFlagProvider) {
        this.featureFlagProvider = featureFlagProvider;
    }

    @Override
    public FeatureFlag<?> get() {
        // The provider is read on every call; this factory holds no cached flag.
        return provideFeatureFlag(featureFlagProvider.get());
    }

    public static NpsFeedbackFeatureFlagFactory create(Provider<FeatureFlag<No_NpsFeedback>> featureFlagProvider) {
        return new NpsFeedbackFeatureFlagFactory(featureFlagProvider);
    }

    public static FeatureFlag<?> provideFeatureFlag(FeatureFlag<No_NpsFeedback> featureFlag) {
        // checkNotNullFromProvides throws if asNpsFeedbackFlag returns null, so this binding never
        // yields null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asNpsFeedbackFlag(featureFlag));
    }
}
