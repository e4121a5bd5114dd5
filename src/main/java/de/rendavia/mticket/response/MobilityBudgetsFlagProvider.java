/*
 * Dagger-style factory that supplies the mobility-budgets feature flag: get() pulls the flag from
 * the injected provider and hands it to provideFlag.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;
import dagger.internal.Preconditions;

public final class MobilityBudgetsFlagProvider implements TrackableResult<FeatureFlag<?>> {
    private final Provider<FeatureFlag<No_MobilityBudgets>> provider;

    public MobilityBudgetsFlagProvider(Provider<FeatureFlag<No_MobilityBudgets>> provider) {
        this.provider = provider;
    }

    public static MobilityBudgetsFlagProvider create(
            Provider<FeatureFlag<No_MobilityBudgets>> provider
    ) {
        return new MobilityBudgetsFlagProvider( provider );
    }

    public static FeatureFlag<?> provideFlag(
            FeatureFlag<No_MobilityBudgets> flag
    ) {
        // FeatureFlags converts the flag, and Dagger's precondition throws if the result is null,
        // so callers never receive null.
        return Preconditions.checkNotNullFromProvides( FeatureFlags.INSTANCE.asMobilityBudgetsFlag(flag) );
    }

    @Override
    public FeatureFlag<?> get() {
        return provideFlag( this.provider.get() );
    }
}
