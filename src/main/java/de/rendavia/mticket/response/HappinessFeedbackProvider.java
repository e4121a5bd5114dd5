/*
 * Produces the No_HappinessFeedback value for dependency injection. get pulls a FeatureFlag and an
 * AbFlagProvider from their providers on each call and passes both to
 * FeatureFlags.resolveHappinessFeedback through provideInstance, which can also be called directly
 * with inputs already at hand.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_HappinessFeedback;
import javax.inject.Provider;

public final class HappinessFeedbackProvider implements TrackableResult<No_HappinessFeedback> {
    private final Provider<FeatureFlag<No_HappinessFeedback>> flagProvider;
    private final Provider<AbFlagProvider> abFlagProvider;

    public HappinessFeedbackProvider(Provider<FeatureFlag<No_HappinessFeedback>> flagProvider, Provider<AbFlagProvider> abFlagProvider) {
        this.flagProvider = flagProvider;
        this.abFlagProvider = abFlagProvider;
    }

    @Override
    public No_HappinessFeedback get() {
        return provideInstance(this.flagProvider.get(), this.abFlagProvider.get());
    }

    public static HappinessFeedbackProvider create(Provider<FeatureFlag<No_HappinessFeedback>> flagProvider, Provider<AbFlagProvider> abFlagProvider) {
        return new HappinessFeedbackProvider(flagProvider, abFlagProvider);
    }

    public static No_HappinessFeedback provideInstance(FeatureFlag<No_HappinessFeedback> featureFlag, AbFlagProvider abFlagProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the resolver returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveHappinessFeedback(featureFlag, abFlagProvider));
    }
}
