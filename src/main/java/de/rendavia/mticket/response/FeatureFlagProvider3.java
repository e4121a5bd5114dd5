package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;
import dagger.internal.Preconditions;

/**
 * Provides the mobility budgets flag, passing the injected flag through FeatureFlags.
 */
public final class FeatureFlagProvider3 implements TrackableResult<FeatureFlag<?>> {
    private final Provider<FeatureFlag<No_MobilityBudgets>> provider;

    public FeatureFlagProvider3(Provider<FeatureFlag<No_MobilityBudgets>> provider) {
        this.provider = provider;
    }

    public static FeatureFlagProvider3 create(
            Provider<FeatureFlag<No_MobilityBudgets>> provider
    ) {
        return new FeatureFlagProvider3( provider );
    }

    public static FeatureFlag<?> provideFlag(
            FeatureFlag<No_MobilityBudgets> flag
    ) {
        // A null result from the conversion fails here instead of being handed out.
        return Preconditions.checkNotNullFromProvides( FeatureFlags.INSTANCE.asMobilityBudgetsFlag(flag) );
    }

    @Override
    public FeatureFlag<?> get() {
        return provideFlag( this.provider.get() );
    }
}
