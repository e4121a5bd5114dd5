package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<TransitTicketApi> {
    private final Provider<RestClient> restClientProvider;

    public RepositoryFactory(Provider<RestClient> restClientProvider) {
        this.restClientProvider = restClientProvider;
    }

    public static RepositoryFactory create(Provider<RestClient> restClientProvider) {
        return new RepositoryFactory(restClientProvider);
    }

    @Override
    public TransitTicketApi get() {
        return provideRepository(this.restClientProvider.get());
    }

    public static TransitTicketApi provideRepository(RestClient restClient) {
        return Preconditions.checkNotNullFromProvides(TicketSearchModule.INSTANCE.createTicketSearchService(restClient));
    }
}
