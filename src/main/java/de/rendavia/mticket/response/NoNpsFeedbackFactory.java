/*
 * Dagger factory that resolves the No_NpsFeedback value from the remote flag and the A/B flag
 * provider; get fetches both dependencies and hands them to the static provide method, which the
 * component can call directly instead.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the No_NpsFeedback that FeatureFlags.resolveNpsFeedback provides; each get() asks
 * the module again.
 */
public final class NoNpsFeedbackFactory implements Factory<No_NpsFeedback> {
    private final Provider<FeatureFlag<No_NpsFeedback>> featureFlagProvider;
    private final Provider<AbFlagProvider> abFlagProviderProvider;

    public NoNpsFeedbackFactory(Provider<FeatureFlag<No_NpsFeedback>> featureFlagProvider, Provider<AbFlagProvider> abFlagProviderProvider) {
        this.featureFlagProvider = featureFlagProvider;
        this.abFlagProviderProvider = abFlagProviderProvider;
    }

    @Override
    public No_NpsFeedback get() {
        // Both providers are read on every call, in argument order, before the module runs.
        return provideNo_NpsFeedback(featureFlagProvider.get(), abFlagProviderProvider.get());
    }

    public static NoNpsFeedbackFactory create(Provider<FeatureFlag<No_NpsFeedback>> featureFlagProvider, Provider<AbFlagProvider> abFlagProviderProvider) {
        return new NoNpsFeedbackFactory(featureFlagProvider, abFlagProviderProvider);
    }

    public static No_NpsFeedback provideNo_NpsFeedback(FeatureFlag<No_NpsFeedback> featureFlag, AbFlagProvider abFlagProvider) {
        // A null result from resolveNpsFeedback fails here with Dagger's null-from-provides error
        // instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.resolveNpsFeedback(featureFlag, abFlagProvider));
    }
}
