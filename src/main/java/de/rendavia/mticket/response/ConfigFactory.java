/*
 * Dagger-style factory that supplies the Config. On each get() it takes a TermsConfigStore from
 * its provider and reads that store's current config.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.core.model.Config;
import dagger.internal.Preconditions;

public final class ConfigFactory
    implements TrackableResult<Config> {
    private final Provider<TermsConfigStore> dependencyProvider;

    public ConfigFactory(Provider<TermsConfigStore> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Config get() {
        // Nothing is cached in this factory, so every call reads the config again through the
        // provider's store.
        return provideConfig(dependencyProvider.get());
    }

    public static ConfigFactory create(Provider<TermsConfigStore> provider) {
        return new ConfigFactory(provider);
    }

    public static Config provideConfig(TermsConfigStore store) {
        // Throws if the store holds no config yet, so callers always receive a Config.
        return Preconditions.checkNotNullFromProvides(store.getConfig());
    }
}
