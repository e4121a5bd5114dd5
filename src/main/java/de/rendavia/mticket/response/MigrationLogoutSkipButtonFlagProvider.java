/*
 * Injection factory for the migration logout skip button feature flag, reached as a singleton
 * through a holder class. Every get asks the flag registry for the flag again and rejects a null
 * result.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_MigrationLogoutSkipButton;

public final class MigrationLogoutSkipButtonFlagProvider implements TrackableResult<FeatureFlag<No_MigrationLogoutSkipButton>> {
    public static MigrationLogoutSkipButtonFlagProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FeatureFlag<No_MigrationLogoutSkipButton> createFlag() {
        return NullChecks.checkNotNullProvided(FeatureFlags.INSTANCE.createMigrationLogoutSkipButtonFlag());
    }

    @Override
    public FeatureFlag<No_MigrationLogoutSkipButton> get() {
        return createFlag();
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE on the first getInstance call, thread-safely and
     * without explicit locking.
     */
    private static final class InstanceHolder {
        private static final MigrationLogoutSkipButtonFlagProvider INSTANCE = new MigrationLogoutSkipButtonFlagProvider();
    }
}
