/*
 * Dagger factory that resolves the No_SideMenuFeedback value from the remote flag and the A/B flag
 * provider; get fetches both dependencies and passes them to the static provide method, which the
 * component can also call without building a factory.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the No_SideMenuFeedback that FeatureFlags.resolveSideMenuFeedback provides; each
 * get() asks the module again.
 */
public final class NoSideMenuFeedbackFactory implements Factory<No_SideMenuFeedback> {
    private final Provider<FeatureFlag<No_SideMenuFeedback>> featureFlagProvider;
    private final Provider<AbFlagProvider> abFlagProviderProvider;

    public NoSideMenuFeedbackFactory(Provider<FeatureFlag<No_SideMenuFeedback>> featureFlagProvider, Provider<AbFlagProvider> abFlagProviderProvider) {
        this.featureFlagProvider = featureFlagProvider;
        this.abFlagProviderProvider = abFlagProviderProvider;
    }

    @Override
    public No_SideMenuFeedback get() {
        // Both providers are read on every call, in argument order, so each result reflects their
        // current values.
        return provideNo_SideMenuFeedback(featureFlagProvider.get(), abFlagProviderProvider.get());
    }

    public static NoSideMenuFeedbackFactory create(Provider<FeatureFlag<No_SideMenuFeedback>> featureFlagProvider, Provider<AbFlagProvider> abFlagProviderProvider) {
        return new NoSideMenuFeedbackFactory(featureFlagProvider, abFlagProviderProvider);
    }

    public static No_SideMenuFeedback provideNo_SideMenuFeedback(FeatureFlag<No_SideMenuFeedback> featureFlag, AbFlagProvider abFlagProvider) {
        // A null result from resolveSideMenuFeedback throws here with Dagger's null-from-provides
        // error rather than being injected.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveSideMenuFeedback(featureFlag, abFlagProvider));
    }
}
