/*
 * Supplies a happiness feedback feature flag by reading the typed flag from its provider and
 * passing it through FeatureFlags.INSTANCE.asHappinessFeedbackFlag, returning the result as
 * FeatureFlag<?>.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_HappinessFeedback;
import dagger.internal.Preconditions;

public final class HappinessFeedbackFlagProvider2 implements TrackableResult<FeatureFlag<?>> {
    private final Provider<FeatureFlag<No_HappinessFeedback>> provider;

    public HappinessFeedbackFlagProvider2(Provider<FeatureFlag<No_HappinessFeedback>> provider) {
        this.provider = provider;
    }

    public static HappinessFeedbackFlagProvider2 create(Provider<FeatureFlag<No_HappinessFeedback>> provider) {
        return new HappinessFeedbackFlagProvider2(provider);
    }

    public static FeatureFlag<?> provideHappinessFeedbackFlag(FeatureFlag<No_HappinessFeedback> featureFlag) {
        // checkNotNullFromProvides throws a NullPointerException rather than return null from the
        // conversion.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asHappinessFeedbackFlag(featureFlag));
    }

    @Override
    public FeatureFlag<?> get() {
        // The provider is read again on each call.
        return provideHappinessFeedbackFlag(provider.get());
    }
}
