/*
 * A Dagger factory that turns the No_PostRideFeedback flag into the FeatureFlag<?> that
 * FeatureFlags.asPostRideFeedbackFlag builds. The static create and provideFeatureFlag methods let
 * generated components call it without an instance.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_PostRideFeedback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the FeatureFlag that FeatureFlags.asPostRideFeedbackFlag provides; each get() asks
 * the module again.
 */
public final class FeatureFlagFactory implements Factory<FeatureFlag<?>> {
    /**
     * A Provider rather than a value, so the flag is resolved again on every get().
     */
    private final Provider<FeatureFlag<No_PostRideFeedback>> featureFlagProvider;

    public FeatureFlagFactory(Provider<FeatureFlag<No_PostRideFeedback>> featureFlagProvider) {
        this.featureFlagProvider = featureFlagProvider;
    }

    @Override
    public FeatureFlag<?> get() {
        // Nothing is cached: each call fetches the flag and converts it afresh.
        return provideFeatureFlag(featureFlagProvider.get());
    }

    public static FeatureFlagFactory create(Provider<FeatureFlag<No_PostRideFeedback>> featureFlagProvider) {
        return new FeatureFlagFactory(featureFlagProvider);
    }

    public static FeatureFlag<?> provideFeatureFlag(FeatureFlag<No_PostRideFeedback> featureFlag) {
        // Throws if asPostRideFeedbackFlag returns null, so a null never enters the graph.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asPostRideFeedbackFlag(featureFlag));
    }
}
