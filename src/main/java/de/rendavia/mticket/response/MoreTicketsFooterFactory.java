/*
 * Dagger-style factory for the MoreTicketsFooter value: get reads a feature flag and an
 * AbFlagProvider from their providers on every call and lets FeatureFlags.resolveMoreTicketsFooter
 * combine them. The static provide can be called directly with already resolved values, and
 * Preconditions.checkNotNullFromProvides rejects a null from the resolver instead of returning it.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.MoreTicketsFooter;
import dagger.internal.Preconditions;

public final class MoreTicketsFooterFactory implements TrackableResult<MoreTicketsFooter> {
    private final Provider<FeatureFlag<MoreTicketsFooter>> flagProvider;
    private final Provider<AbFlagProvider> settingsProvider;

    public MoreTicketsFooterFactory(Provider<FeatureFlag<MoreTicketsFooter>> flagProvider, Provider<AbFlagProvider> settingsProvider) {
        this.flagProvider = flagProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MoreTicketsFooterFactory create(Provider<FeatureFlag<MoreTicketsFooter>> flagProvider, Provider<AbFlagProvider> settingsProvider) {
        return new MoreTicketsFooterFactory(flagProvider, settingsProvider);
    }

    public static MoreTicketsFooter provide(FeatureFlag<MoreTicketsFooter> flagProvider, AbFlagProvider settingsProvider) {
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveMoreTicketsFooter(flagProvider, settingsProvider));
    }

    @Override
    public MoreTicketsFooter get() {
        return provide(this.flagProvider.get(), this.settingsProvider.get());
    }
}
