/*
 * Dagger factory that builds the TransitTicketApi by asking the Retrofit instance from its
 * provider to implement that interface.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RepositoryFactory implements Factory<TransitTicketApi> {
    private final Provider<Retrofit> restClientProvider;

    public RepositoryFactory(Provider<Retrofit> restClientProvider) {
        this.restClientProvider = restClientProvider;
    }

    public static RepositoryFactory create(Provider<Retrofit> restClientProvider) {
        return new RepositoryFactory(restClientProvider);
    }

    @Override
    public TransitTicketApi get() {
        return provideRepository(this.restClientProvider.get());
    }

    public static TransitTicketApi provideRepository(Retrofit restClient) {
        // Retrofit.create returns a new proxy on each call, so each get() yields a distinct
        // instance; a null result would throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(restClient.create(TransitTicketApi.class));
    }
}
