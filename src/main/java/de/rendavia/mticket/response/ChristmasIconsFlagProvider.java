package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;

/**
 * Singleton provider that builds a fresh flag on every get() rather than caching it.
 */
public final class ChristmasIconsFlagProvider implements gu0<FeatureFlag<ChristmasIcons>> {
    public static ChristmasIconsFlagProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static FeatureFlag<ChristmasIcons> createChristmasIconsFlag() {
        // zr2.d wraps the registry result before returning it.
        return zr2.d(FeatureFlagRegistry.INSTANCE.createChristmasIconsFlag());
    }

    @Override
    public FeatureFlag<ChristmasIcons> get() {
        return createChristmasIconsFlag();
    }

    private static final class Holder {
        private static final ChristmasIconsFlagProvider INSTANCE = new ChristmasIconsFlagProvider();
    }
}
