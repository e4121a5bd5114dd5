/*
 * Dagger-style factory for the NewIntegrations value. get() takes a Moshi instance from the
 * injected provider and passes it to RemoteConfigModule.provideNewIntegrations.
 * checkNotNullFromProvides throws if that call returns null. The static create and
 * provideNewIntegrations methods let generated code use this without an instance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.value.NewIntegrations;
import dagger.internal.Preconditions;

public final class NewIntegrationsFactory implements TrackableResult<NewIntegrations> {
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public NewIntegrationsFactory(Provider<com.squareup.moshi.Moshi> provider) {
        moshiProvider = provider;
    }

    public static NewIntegrationsFactory create(Provider<com.squareup.moshi.Moshi> provider) {
        return new NewIntegrationsFactory(provider);
    }

    public static NewIntegrations provideNewIntegrations(com.squareup.moshi.Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideNewIntegrations(moshi));
    }

    @Override
    public NewIntegrations get() {
        // Asks the provider again and builds a new value on every call; nothing is cached here.
        return provideNewIntegrations(moshiProvider.get());
    }
}
