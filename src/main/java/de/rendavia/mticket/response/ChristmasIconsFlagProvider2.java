package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;

/**
 * Factory that unwraps the ChristmasIcons flag from its provider on each get and hands it on as a
 * FeatureFlag of unknown type.
 */
public final class ChristmasIconsFlagProvider2 implements Factory<FeatureFlag<?>> {
    private final Provider2<FeatureFlag<ChristmasIcons>> provider;

    public ChristmasIconsFlagProvider2(Provider2<FeatureFlag<ChristmasIcons>> provider2) {
        this.provider = provider2;
    }

    public static ChristmasIconsFlagProvider2 create(Provider2<FeatureFlag<ChristmasIcons>> provider2) {
        return new ChristmasIconsFlagProvider2(provider2);
    }

    /**
     * Fails with an exception rather than returning null when the conversion yields null.
     */
    public static FeatureFlag<?> provideFlag(FeatureFlag<ChristmasIcons> featureFlag) {
        return Preconditions.checkNotNullProvided(FeatureFlags.INSTANCE.asChristmasIconsFlag(featureFlag));
    }

    @Override
    public FeatureFlag<?> get() {
        return provideFlag(this.provider.get());
    }
}
