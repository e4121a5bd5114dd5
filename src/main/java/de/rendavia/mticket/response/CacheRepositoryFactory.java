/*
 * Builds the MyPlacesStore binding from a Context and a Moshi instance by passing both to
 * NetworkModule.INSTANCE.createFavoritePlacesStore. The two providers are stored at construction
 * and read only when get is called, so each get call asks both providers again.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

public final class CacheRepositoryFactory implements TrackableResult<MyPlacesStore> {
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;

    public CacheRepositoryFactory(Provider<Context> provider3, Provider<Moshi> provider32) {
        this.contextProvider = provider3;
        this.moshiProvider = provider32;
    }

    public static CacheRepositoryFactory create(Provider<Context> provider3, Provider<Moshi> provider32) {
        return new CacheRepositoryFactory(provider3, provider32);
    }

    public static MyPlacesStore provideRepository(Context context, Moshi moshi) {
        // checkNotNullFromProvides turns a null store from the module method into an immediate
        // error instead of a null binding.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createFavoritePlacesStore(context, moshi));
    }

    @Override
    public MyPlacesStore get() {
        return provideRepository(this.contextProvider.get(), this.moshiProvider.get());
    }
}
