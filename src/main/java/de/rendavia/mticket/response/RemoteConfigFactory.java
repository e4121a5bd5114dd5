/*
 * On each get(), the factory reads the current config values, feature flags and app info from its
 * three providers and hands them to newInstance. newInstance can also be called directly with
 * ready-made sets and app info.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.value.ConfigValue;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

/**
 * Factory for the A/B flag provider, backed by Firebase Remote Config and seeded with the defaults
 * of every config value and feature flag; each get() builds a new one.
 */
public final class RemoteConfigFactory implements Factory<AbFlagProvider> {
    private final Provider<Set<ConfigValue>> configValuesProvider;
    private final Provider<Set<FeatureFlag<?>>> featureFlagsProvider;
    private final Provider<AppInfo> appInfoProvider;

    public RemoteConfigFactory(Provider<Set<ConfigValue>> configValuesProvider, Provider<Set<FeatureFlag<?>>> featureFlagsProvider, Provider<AppInfo> appInfoProvider) {
        this.configValuesProvider = configValuesProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public AbFlagProvider get() {
        // Nothing is cached, so two get() calls yield two distinct FirebaseRemoteConfigProvider
        // objects. Code that needs one shared provider must not rely on repeated get() calls.
        return newInstance(configValuesProvider.get(), featureFlagsProvider.get(), appInfoProvider.get());
    }

    public static RemoteConfigFactory create(Provider<Set<ConfigValue>> configValuesProvider, Provider<Set<FeatureFlag<?>>> featureFlagsProvider, Provider<AppInfo> appInfoProvider) {
        return new RemoteConfigFactory(configValuesProvider, featureFlagsProvider, appInfoProvider);
    }

    public static AbFlagProvider newInstance(Set<ConfigValue> configValues, Set<FeatureFlag<?>> featureFlags, AppInfo appInfo) {
        // No null check follows, unlike the provides factories, because a constructor call cannot
        // return null.
        return new FirebaseRemoteConfigProvider(configValues, featureFlags, appInfo);
    }
}
