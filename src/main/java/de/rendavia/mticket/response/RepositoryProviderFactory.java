/*
 * Dagger-style factory that builds a TicketRepository from a Retrofit instance. Each get() fetches
 * Retrofit from the provider and asks ResponseFactory.INSTANCE again, with no caching here.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class RepositoryProviderFactory implements TrackableResult<TicketRepository> {
    private final Provider<Retrofit> retrofitProvider;

    public RepositoryProviderFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static RepositoryProviderFactory create(Provider<Retrofit> provider) {
        return new RepositoryProviderFactory(provider);
    }

    public static TicketRepository provideRepository(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the factory returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(ResponseFactory.INSTANCE.createTicketRepository(retrofit));
    }

    @Override
    public TicketRepository get() {
        return provideRepository(this.retrofitProvider.get());
    }
}
