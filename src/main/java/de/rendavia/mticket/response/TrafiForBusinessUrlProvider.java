package de.rendavia.mticket.response;

import com.vallato.remoteconfig.value.TrafiForBusinessUrl;
import dagger.internal.Preconditions;

public final class TrafiForBusinessUrlProvider implements TrackableResult<TrafiForBusinessUrl> {
    private final Provider3<com.squareup.moshi.Moshi> moshiProvider;

    public TrafiForBusinessUrlProvider(Provider3<com.squareup.moshi.Moshi> provider3) {
        this.moshiProvider = provider3;
    }

    public static TrafiForBusinessUrlProvider create(Provider3<com.squareup.moshi.Moshi> provider3) {
        return new TrafiForBusinessUrlProvider(provider3);
    }

    public static TrafiForBusinessUrl provideTrafiForBusinessUrl(com.squareup.moshi.Moshi kVar) {
        return Preconditions.checkNotNullFromProvides(RemoteValueRegistry.INSTANCE.trafiForBusinessUrl(kVar));
    }

    @Override
    public TrafiForBusinessUrl get() {
        return provideTrafiForBusinessUrl(this.moshiProvider.get());
    }
}
