/*
 * A Dagger factory that takes the typed more-tickets-footer flag from its provider and returns it
 * as a FeatureFlag<?> through FeatureFlags.asMoreTicketsFooterFlag. The static provideFeatureFlag
 * lets callers apply the same conversion without an instance.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.MoreTicketsFooter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the FeatureFlag that FeatureFlags.asMoreTicketsFooterFlag provides; each get() asks
 * the module again.
 */
public final class MoreTicketsFooterFlagProvider implements Factory<FeatureFlag<?>> {
    private final Provider<FeatureFlag<MoreTicketsFooter>> featureFlagProvider;

    public MoreTicketsFooterFlagProvider(Provider<FeatureFlag<MoreTicketsFooter>> featureFlagProvider) {
        this.featureFlagProvider = featureFlagProvider;
    }

    @Override
    public FeatureFlag<?> get() {
        // The provider is queried on every get. Whether each call sees the same flag therefore
        // depends on how that provider is scoped.
        return provideFeatureFlag(featureFlagProvider.get());
    }

    public static MoreTicketsFooterFlagProvider create(Provider<FeatureFlag<MoreTicketsFooter>> featureFlagProvider) {
        return new MoreTicketsFooterFlagProvider(featureFlagProvider);
    }

    public static FeatureFlag<?> provideFeatureFlag(FeatureFlag<MoreTicketsFooter> featureFlag) {
        // A null result from asMoreTicketsFooterFlag fails here with checkNotNullFromProvides
        // instead of being handed out.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asMoreTicketsFooterFlag(featureFlag));
    }
}
