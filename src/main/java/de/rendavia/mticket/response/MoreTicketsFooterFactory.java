package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.MoreTicketsFooter;
import dagger.internal.Preconditions;

/**
 * Injection factory that builds the more-tickets footer setting from a feature flag and an A/B
 * flag provider, resolving both providers on every call.
 */
public final class MoreTicketsFooterFactory implements TrackableResult<MoreTicketsFooter> {
    private final Provider3<FeatureFlag<MoreTicketsFooter>> flagProvider;
    private final Provider3<AbFlagProvider> settingsProvider;

    public MoreTicketsFooterFactory(Provider3<FeatureFlag<MoreTicketsFooter>> flagProvider, Provider3<AbFlagProvider> settingsProvider) {
        this.flagProvider = flagProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MoreTicketsFooterFactory create(Provider3<FeatureFlag<MoreTicketsFooter>> flagProvider, Provider3<AbFlagProvider> settingsProvider) {
        return new MoreTicketsFooterFactory(flagProvider, settingsProvider);
    }

    public static MoreTicketsFooter provide(FeatureFlag<MoreTicketsFooter> flagProvider, AbFlagProvider settingsProvider) {
        // The registry result must be non-null; a null value fails here rather than reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(FeatureFlagRegistry.INSTANCE.provideMoreTicketsFooter(flagProvider, settingsProvider));
    }

    @Override
    public MoreTicketsFooter get() {
        return provide(this.flagProvider.get(), this.settingsProvider.get());
    }
}
