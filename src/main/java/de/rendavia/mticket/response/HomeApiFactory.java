/*
 * Dagger factory for HomeApi: get reads Retrofit from the provider and has it create the service,
 * so this factory caches no instance.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for the HomeApi service that Retrofit creates; each get() creates it again.
 */
public final class HomeApiFactory implements Factory<HomeApi> {
    private final Provider<Retrofit> retrofitProvider;

    public HomeApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HomeApi get() {
        return provideHomeApi(retrofitProvider.get());
    }

    public static HomeApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new HomeApiFactory(retrofitProvider);
    }

    public static HomeApi provideHomeApi(Retrofit retrofit) {
        // Throws a NullPointerException if Retrofit returns null, since a provides method may not
        // yield null.
        return Preconditions.checkNotNullFromProvides(retrofit.create(HomeApi.class));
    }
}
