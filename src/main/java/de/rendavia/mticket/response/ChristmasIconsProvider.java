/*
 * Injection factory for the ChristmasIcons value. On every call, get pulls the current feature
 * flag and AbFlagProvider from their providers and passes them to
 * FeatureFlags.resolveChristmasIcons, so nothing is cached here. The static provideChristmasIcons
 * resolves the value without an instance, and Dagger's checkNotNullFromProvides throws if the
 * resolver returns null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import dagger.internal.Preconditions;

public final class ChristmasIconsProvider implements TrackableResult<ChristmasIcons> {
    private final Provider<FeatureFlag<ChristmasIcons>> flagProvider;
    private final Provider<AbFlagProvider> settingsProvider;

    public ChristmasIconsProvider(Provider<FeatureFlag<ChristmasIcons>> flagProvider, Provider<AbFlagProvider> settingsProvider) {
        this.flagProvider = flagProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ChristmasIconsProvider create(Provider<FeatureFlag<ChristmasIcons>> flagProvider, Provider<AbFlagProvider> settingsProvider) {
        return new ChristmasIconsProvider(flagProvider, settingsProvider);
    }

    public static ChristmasIcons provideChristmasIcons(FeatureFlag<ChristmasIcons> flag, AbFlagProvider settings) {
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveChristmasIcons(flag, settings));
    }

    @Override
    public ChristmasIcons get() {
        return provideChristmasIcons(this.flagProvider.get(), this.settingsProvider.get());
    }
}
