/*
 * create wraps the two providers, and each get() reads both of them at that moment. The resolved
 * flag therefore follows whatever they supply at that call.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_RecentTickets;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the No_RecentTickets that FeatureFlags.resolveRecentTickets provides; each get()
 * asks the module again.
 */
public final class RecentTicketsFlagFactory implements Factory<No_RecentTickets> {
    private final Provider<FeatureFlag<No_RecentTickets>> featureFlagProvider;
    private final Provider<AbFlagProvider> abFlagProviderProvider;

    public RecentTicketsFlagFactory(Provider<FeatureFlag<No_RecentTickets>> featureFlagProvider, Provider<AbFlagProvider> abFlagProviderProvider) {
        this.featureFlagProvider = featureFlagProvider;
        this.abFlagProviderProvider = abFlagProviderProvider;
    }

    @Override
    public No_RecentTickets get() {
        return provideNo_RecentTickets(featureFlagProvider.get(), abFlagProviderProvider.get());
    }

    public static RecentTicketsFlagFactory create(Provider<FeatureFlag<No_RecentTickets>> featureFlagProvider, Provider<AbFlagProvider> abFlagProviderProvider) {
        return new RecentTicketsFlagFactory(featureFlagProvider, abFlagProviderProvider);
    }

    public static No_RecentTickets provideNo_RecentTickets(FeatureFlag<No_RecentTickets> featureFlag, AbFlagProvider abFlagProvider) {
        // checkNotNullFromProvides makes a null from resolveRecentTickets fail here, at the
        // provides step, instead of reaching the code that injects the flag.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveRecentTickets(featureFlag, abFlagProvider));
    }
}
