/*
 * Provider-style factory that resolves the post-ride feedback feature from two injected sources:
 * the remote feature flag and an A/B flag provider. get passes the current value of each to
 * provideFeature, which leaves the combination to FeatureFlags. The static create and
 * provideFeature methods let the same logic run without holding an instance.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_PostRideFeedback;

public final class PostRideFeedbackFactory implements TrackableResult<No_PostRideFeedback> {
    private final Provider<FeatureFlag<No_PostRideFeedback>> flagProvider;
    private final Provider<AbFlagProvider> dataProvider;

    public PostRideFeedbackFactory(Provider<FeatureFlag<No_PostRideFeedback>> provider3, Provider<AbFlagProvider> provider32) {
        this.flagProvider = provider3;
        this.dataProvider = provider32;
    }

    public static PostRideFeedbackFactory create(Provider<FeatureFlag<No_PostRideFeedback>> provider3, Provider<AbFlagProvider> provider32) {
        return new PostRideFeedbackFactory(provider3, provider32);
    }

    public static No_PostRideFeedback provideFeature(FeatureFlag<No_PostRideFeedback> featureFlag, AbFlagProvider abFlagProvider) {
        // FeatureFlags combines the flag with the A/B provider. A null result is rejected
        // by checkNotNullProvided.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolvePostRideFeedback(featureFlag, abFlagProvider));
    }

    @Override
    public No_PostRideFeedback get() {
        // Both providers are queried again on every call and nothing is cached here, so each call
        // reflects their current values.
        return provideFeature(this.flagProvider.get(), this.dataProvider.get());
    }
}
