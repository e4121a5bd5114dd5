/*
 * Dagger-style factory producing a ReverseGeocoder: get reads the current ConfigSource from its
 * provider and passes it to AppModule2.provideServiceHolder, and
 * Preconditions.checkNotNullFromProvides rejects a null result.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConfigObjectFactory implements TrackableResult<ReverseGeocoder> {
    private final Provider<ConfigSource> configSource;

    public ConfigObjectFactory(Provider<ConfigSource> configSource) {
        this.configSource = configSource;
    }

    public static ConfigObjectFactory create(Provider<ConfigSource> configSource) {
        return new ConfigObjectFactory(configSource);
    }

    public static ReverseGeocoder provide(ConfigSource configSource) {
        return Preconditions.checkNotNullFromProvides(AppModule2.INSTANCE.provideServiceHolder(configSource));
    }

    @Override
    public ReverseGeocoder get() {
        return provide(this.configSource.get());
    }
}
