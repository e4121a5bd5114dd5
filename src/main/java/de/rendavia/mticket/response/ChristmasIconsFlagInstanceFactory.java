/*
 * Supplies the ChristmasIcons FeatureFlag by calling FeatureFlags.createChristmasIconsFlag on each
 * get. The factory holds no state, so create returns one shared instance.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the FeatureFlag that FeatureFlags.createChristmasIconsFlag provides; each get() asks
 * the module again.
 */
public final class ChristmasIconsFlagInstanceFactory implements Factory<FeatureFlag<ChristmasIcons>> {
    /**
     * The holder class is loaded only on the first create call. The JVM's class initialisation
     * builds the instance once, even when first calls come from several threads at the same time.
     */
    private static final class InstanceHolder {
        private static final ChristmasIconsFlagInstanceFactory INSTANCE = new ChristmasIconsFlagInstanceFactory();
    }

    public static ChristmasIconsFlagInstanceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public FeatureFlag<ChristmasIcons> get() {
        return provideFeatureFlag();
    }

    public static FeatureFlag<ChristmasIcons> provideFeatureFlag() {
        // Throws when the flag method returns null, so a null never reaches the graph.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.createChristmasIconsFlag());
    }
}
