/*
 * Dagger-style factory that resolves the mobility budgets flag from a FeatureFlag and an
 * AbFlagProvider on demand.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;
import dagger.internal.Preconditions;

public final class MobilityBudgetsProvider implements TrackableResult<No_MobilityBudgets> {

    private final Provider<FeatureFlag<No_MobilityBudgets>> flagProvider;
    private final Provider<AbFlagProvider> settingsProvider;

    public MobilityBudgetsProvider(Provider<FeatureFlag<No_MobilityBudgets>> flagProvider, Provider<AbFlagProvider> settingsProvider) {
        this.flagProvider = flagProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MobilityBudgetsProvider create(Provider<FeatureFlag<No_MobilityBudgets>> flagProvider, Provider<AbFlagProvider> settingsProvider) {
        return new MobilityBudgetsProvider(flagProvider, settingsProvider);
    }

    public static No_MobilityBudgets provide(FeatureFlag<No_MobilityBudgets> featureFlag, AbFlagProvider abFlagProvider) {
        // checkNotNullFromProvides throws if resolveMobilityBudgets returns null, so null never
        // reaches the injection site.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveMobilityBudgets(featureFlag, abFlagProvider));
    }

    @Override
    public No_MobilityBudgets get() {
        // Both providers are queried on every get; nothing is cached here, so each call resolves
        // afresh.
        return provide(this.flagProvider.get(), this.settingsProvider.get());
    }
}
