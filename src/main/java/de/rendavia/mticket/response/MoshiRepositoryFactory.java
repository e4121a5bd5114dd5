/*
 * Dagger-style factory that builds a LocationFilterStore from a Context and a Moshi instance.
 * get() pulls both from their providers on each call and passes them to the static
 * provideRepository. That method calls LocationSearchModule.provideRemoteStore and throws if the
 * result is null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

public final class MoshiRepositoryFactory implements TrackableResult<LocationFilterStore> {
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;

    public MoshiRepositoryFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static MoshiRepositoryFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        return new MoshiRepositoryFactory(contextProvider, moshiProvider);
    }

    public static LocationFilterStore provideRepository(Context context, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(LocationSearchModule.INSTANCE.provideRemoteStore(context, moshi));
    }

    @Override
    public LocationFilterStore get() {
        return provideRepository(this.contextProvider.get(), this.moshiProvider.get());
    }
}
