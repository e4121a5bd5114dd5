package de.rendavia.mticket.response;

import android.content.Context;

import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

/**
 * Provides the remote location filter store built from the context and Moshi, and throws if the
 * module returns null.
 */
public final class MoshiRepositoryFactory implements TrackableResult<LocationFilterStore> {
    private final Provider3<Context> contextProvider;
    private final Provider3<Moshi> moshiProvider;

    public MoshiRepositoryFactory(Provider3<Context> contextProvider, Provider3<Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static MoshiRepositoryFactory create(Provider3<Context> contextProvider, Provider3<Moshi> moshiProvider) {
        return new MoshiRepositoryFactory(contextProvider, moshiProvider);
    }

    public static LocationFilterStore provideRepository(Context context, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(NavigationModule4.INSTANCE.provideRemoteStore(context, moshi));
    }

    @Override
    public LocationFilterStore get() {
        // Both dependencies are fetched on every get, so each call may return a new store.
        return provideRepository((Context)this.contextProvider.get(), (Moshi)this.moshiProvider.get());
    }
}
