package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Preconditions;

/**
 * Resolves the ChristmasIcons flag against the A/B settings.
 */
public final class ChristmasIconsProvider implements TrackableResult<ChristmasIcons> {
    private final Provider3<FeatureFlag<ChristmasIcons>> flagProvider;
    private final Provider3<AbFlagProvider> settingsProvider;

    public ChristmasIconsProvider(Provider3<FeatureFlag<ChristmasIcons>> flagProvider, Provider3<AbFlagProvider> settingsProvider) {
        this.flagProvider = flagProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ChristmasIconsProvider create(Provider3<FeatureFlag<ChristmasIcons>> flagProvider, Provider3<AbFlagProvider> settingsProvider) {
        return new ChristmasIconsProvider(flagProvider, settingsProvider);
    }

    public static ChristmasIcons provideChristmasIcons(FeatureFlag<ChristmasIcons> flag, AbFlagProvider settings) {
        return Preconditions.checkNotNullFromProvides(FeatureFlagRegistry.INSTANCE.resolve(flag, settings));
    }

    @Override
    public ChristmasIcons get() {
        // Both providers are queried on every call, so no resolved value is kept here.
        return provideChristmasIcons(this.flagProvider.get(), this.settingsProvider.get());
    }
}
