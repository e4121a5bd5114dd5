/*
 * Dagger factory for No_TicketMemory. The constructor and create only store the two providers.
 * get() takes the current FeatureFlag and AbFlagProvider from them and passes both through the
 * static provide method to FeatureFlags.resolveTicketMemory. Nothing is resolved until get() is
 * called.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_TicketMemory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the No_TicketMemory that FeatureFlags.resolveTicketMemory provides; each get() asks
 * the module again.
 */
public final class TicketMemoryFactory implements Factory<No_TicketMemory> {
    private final Provider<FeatureFlag<No_TicketMemory>> featureFlagProvider;
    private final Provider<AbFlagProvider> abFlagProviderProvider;

    public TicketMemoryFactory(Provider<FeatureFlag<No_TicketMemory>> featureFlagProvider, Provider<AbFlagProvider> abFlagProviderProvider) {
        this.featureFlagProvider = featureFlagProvider;
        this.abFlagProviderProvider = abFlagProviderProvider;
    }

    @Override
    public No_TicketMemory get() {
        return provideNo_TicketMemory(featureFlagProvider.get(), abFlagProviderProvider.get());
    }

    public static TicketMemoryFactory create(Provider<FeatureFlag<No_TicketMemory>> featureFlagProvider, Provider<AbFlagProvider> abFlagProviderProvider) {
        return new TicketMemoryFactory(featureFlagProvider, abFlagProviderProvider);
    }

    public static No_TicketMemory provideNo_TicketMemory(FeatureFlag<No_TicketMemory> featureFlag, AbFlagProvider abFlagProvider) {
        // checkNotNullFromProvides throws a NullPointerException if resolution returns null, so
        // get() never hands out null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveTicketMemory(featureFlag, abFlagProvider));
    }
}
