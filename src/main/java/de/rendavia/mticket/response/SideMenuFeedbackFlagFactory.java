/*
 * Injection factory that turns the typed side-menu feedback flag into a wildcard FeatureFlag. On
 * each call, get reads the flag from its provider and passes it through
 * FeatureFlags.asSideMenuFeedbackFlag.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import dagger.internal.Preconditions;

public final class SideMenuFeedbackFlagFactory implements TrackableResult<FeatureFlag<?>> {
    private final Provider<FeatureFlag<No_SideMenuFeedback>> flagProvider;

    public SideMenuFeedbackFlagFactory(Provider<FeatureFlag<No_SideMenuFeedback>> provider3) {
        this.flagProvider = provider3;
    }

    public static SideMenuFeedbackFlagFactory create(Provider<FeatureFlag<No_SideMenuFeedback>> provider3) {
        return new SideMenuFeedbackFlagFactory(provider3);
    }

    public static FeatureFlag<?> provideSideMenuFeedbackFlag(FeatureFlag<No_SideMenuFeedback> featureFlag) {
        // A null conversion result throws here instead of entering the object graph.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asSideMenuFeedbackFlag(featureFlag));
    }

    @Override
    public FeatureFlag<?> get() {
        // The provider is read on every get, and nothing is cached.
        return provideSideMenuFeedbackFlag(this.flagProvider.get());
    }
}
