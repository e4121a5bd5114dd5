/*
 * Supplies a remote-config URL value by passing the injected Moshi instance to
 * RemoteConfigModule's provider method each time get() is called. The static method does the same
 * without a provider and fails through Preconditions.checkNotNullFromProvides when the module
 * returns null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.value.TrafiForBusinessUrl;
import dagger.internal.Preconditions;

public final class TrafiForBusinessUrlProvider implements TrackableResult<TrafiForBusinessUrl> {
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public TrafiForBusinessUrlProvider(Provider<com.squareup.moshi.Moshi> provider3) {
        this.moshiProvider = provider3;
    }

    public static TrafiForBusinessUrlProvider create(Provider<com.squareup.moshi.Moshi> provider3) {
        return new TrafiForBusinessUrlProvider(provider3);
    }

    public static TrafiForBusinessUrl provideTrafiForBusinessUrl(com.squareup.moshi.Moshi kVar) {
        return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideTrafiForBusinessUrl(kVar));
    }

    @Override
    public TrafiForBusinessUrl get() {
        return provideTrafiForBusinessUrl(this.moshiProvider.get());
    }
}
