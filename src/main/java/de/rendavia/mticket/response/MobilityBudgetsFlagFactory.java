/*
 * Dagger factory for the mobility budgets feature flag. getInstance returns one shared factory,
 * held in a holder class that loads lazily. Each get or create call asks FeatureFlags.INSTANCE for
 * the flag again and fails if the result is null.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilityBudgetsFlagFactory implements Factory<FeatureFlag<No_MobilityBudgets>> {

    private static final class SingletonHolder {
        private static final MobilityBudgetsFlagFactory INSTANCE = new MobilityBudgetsFlagFactory();
    }

    public static MobilityBudgetsFlagFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static FeatureFlag<No_MobilityBudgets> create() {
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.createMobilityBudgetsFlag());
    }

    @Override
    public FeatureFlag<No_MobilityBudgets> get() {
        return create();
    }
}
