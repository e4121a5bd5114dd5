/*
 * Factory for AppUpdate. Each get() fetches a Moshi instance from the provider and passes it to
 * RemoteConfigModule.INSTANCE.provideAppUpdate; the static provide does the same for callers that
 * already hold a Moshi.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.value.AppUpdate;
import dagger.internal.Preconditions;

public final class AppUpdateProvider implements TrackableResult<AppUpdate> {
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public AppUpdateProvider(Provider<com.squareup.moshi.Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public AppUpdate get() {
        return provide(this.moshiProvider.get());
    }

    public static AppUpdate provide(com.squareup.moshi.Moshi moshi) {
        // A null result from provideAppUpdate is rejected here with an exception rather than
        // returned.
        return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideAppUpdate(moshi));
    }

    public static AppUpdateProvider create(Provider<com.squareup.moshi.Moshi> provider) {
        return new AppUpdateProvider(provider);
    }
}
