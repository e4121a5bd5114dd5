/*
 * Supplies the happiness-feedback feature flag for dependency injection. The singleton comes from
 * a lazy holder, and each get builds a fresh flag through FeatureFlags.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_HappinessFeedback;
import dagger.internal.Preconditions;

public final class HappinessFeedbackFlagProvider implements TrackableResult<FeatureFlag<No_HappinessFeedback>> {
    private static final class InstanceHolder {
        private static final HappinessFeedbackFlagProvider INSTANCE = new HappinessFeedbackFlagProvider();
    }

    public static HappinessFeedbackFlagProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public FeatureFlag<No_HappinessFeedback> get() {
        return create();
    }

    public static FeatureFlag<No_HappinessFeedback> create() {
        // checkNotNullFromProvides throws if the factory returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.createHappinessFeedbackFlag());
    }
}
