/*
 * Dagger factory that supplies the FeatureFlag<ChristmasIcons> built by
 * FeatureFlags.INSTANCE.createChristmasIconsFlag(). get() calls the static creator on every
 * request, and one shared factory instance is kept in a holder class.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChristmasIconsFlagProvider implements Factory<FeatureFlag<ChristmasIcons>> {
    public static ChristmasIconsFlagProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static FeatureFlag<ChristmasIcons> createChristmasIconsFlag() {
        // Fails with an exception rather than returning null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.createChristmasIconsFlag());
    }

    @Override
    public FeatureFlag<ChristmasIcons> get() {
        return createChristmasIconsFlag();
    }

    /**
     * The JVM initializes this holder once, on the first getInstance() call, which makes INSTANCE
     * a lazily created singleton.
     */
    private static final class Holder {
        private static final ChristmasIconsFlagProvider INSTANCE = new ChristmasIconsFlagProvider();
    }
}
