/*
 * Supplies the AuthApi service for injection. get() takes the Retrofit from its provider, and the
 * static provideAuthApi has Retrofit build the service from the AuthApi interface.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for the AuthApi service that Retrofit creates; each get() creates it again.
 */
public final class AuthApiFactory implements Factory<AuthApi> {
    private final Provider<Retrofit> retrofitProvider;

    public AuthApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AuthApi get() {
        return provideAuthApi(retrofitProvider.get());
    }

    public static AuthApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new AuthApiFactory(retrofitProvider);
    }

    public static AuthApi provideAuthApi(Retrofit retrofit) {
        // checkNotNullFromProvides throws if Retrofit returns null, so this method never hands out
        // a null AuthApi.
        return Preconditions.checkNotNullFromProvides(retrofit.create(AuthApi.class));
    }
}
