/*
 * Factory that supplies a No_MigrationLogoutSkipButton by resolving a feature flag together with
 * an AbFlagProvider through FeatureFlags.INSTANCE.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_MigrationLogoutSkipButton;

/**
 * Nothing is cached: every get() fetches both providers again and resolves the flag through
 * FeatureFlags.
 */
public final class MigrationLogoutSkipButtonFactory implements TrackableResult<No_MigrationLogoutSkipButton> {
    private final Provider<AbFlagProvider> abFlagProvider;
    private final Provider<FeatureFlag<No_MigrationLogoutSkipButton>> flagProvider;

    /**
     * The parameters come flag provider first and A/B provider second; create forwards them in the
     * same order.
     */
    public MigrationLogoutSkipButtonFactory(Provider<FeatureFlag<No_MigrationLogoutSkipButton>> flagProvider, Provider<AbFlagProvider> abFlagProvider) {
        this.flagProvider = flagProvider;
        this.abFlagProvider = abFlagProvider;
    }

    public static MigrationLogoutSkipButtonFactory create(Provider<FeatureFlag<No_MigrationLogoutSkipButton>> provider3, Provider<AbFlagProvider> provider32) {
        return new MigrationLogoutSkipButtonFactory(provider3, provider32);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the resolver returns null, so
     * callers never receive null.
     */
    public static No_MigrationLogoutSkipButton provideSkipButton(FeatureFlag<No_MigrationLogoutSkipButton> featureFlag, AbFlagProvider abFlagProvider) {
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveMigrationLogoutSkipButton(featureFlag, abFlagProvider));
    }

    @Override
    public No_MigrationLogoutSkipButton get() {
        return provideSkipButton(this.flagProvider.get(), this.abFlagProvider.get());
    }
}
