/*
 * Dagger factory that produces a FeatureFlag<?>: get() takes the ChristmasIcons flag from the
 * injected provider and hands it to provideFlag, which converts it through
 * FeatureFlags.INSTANCE.asChristmasIconsFlag.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChristmasIconsFlagProvider2 implements Factory<FeatureFlag<?>> {
    private final Provider<FeatureFlag<ChristmasIcons>> provider;

    public ChristmasIconsFlagProvider2(Provider<FeatureFlag<ChristmasIcons>> provider2) {
        this.provider = provider2;
    }

    public static ChristmasIconsFlagProvider2 create(Provider<FeatureFlag<ChristmasIcons>> provider2) {
        return new ChristmasIconsFlagProvider2(provider2);
    }

    public static FeatureFlag<?> provideFlag(FeatureFlag<ChristmasIcons> featureFlag) {
        // checkNotNullFromProvides throws if the conversion returns null, so get() never yields
        // null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asChristmasIconsFlag(featureFlag));
    }

    @Override
    public FeatureFlag<?> get() {
        return provideFlag(this.provider.get());
    }
}
