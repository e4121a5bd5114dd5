/*
 * Provider-style factory that reads the migration logout skip-button flag from the injected
 * provider on each get call. It converts that flag through FeatureFlags into a general
 * FeatureFlag. The static create and provideFeature methods let the same conversion run without an
 * instance. Dagger's checkNotNullFromProvides makes a null conversion result fail instead of being
 * returned.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_MigrationLogoutSkipButton;

public final class MigrationLogoutSkipButtonFlagProvider2 implements TrackableResult<FeatureFlag<?>> {
    private final Provider<FeatureFlag<No_MigrationLogoutSkipButton>> flag;

    public MigrationLogoutSkipButtonFlagProvider2(Provider<FeatureFlag<No_MigrationLogoutSkipButton>> provider3) {
        this.flag = provider3;
    }

    public static MigrationLogoutSkipButtonFlagProvider2 create(Provider<FeatureFlag<No_MigrationLogoutSkipButton>> provider3) {
        return new MigrationLogoutSkipButtonFlagProvider2(provider3);
    }

    public static FeatureFlag<?> provideFeature(FeatureFlag<No_MigrationLogoutSkipButton> featureFlag) {
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asMigrationLogoutSkipButtonFlag(featureFlag));
    }

    @Override
    public FeatureFlag<?> get() {
        return provideFeature(this.flag.get());
    }
}
