/*
 * Factory for TicketProductsFetcher. create stores the provider. Every get() takes a
 * TicketsManager from the provider and wraps it in a new fetcher through newInstance, so no
 * fetcher is shared between calls.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

/**
 * Factory that builds a fetcher around the ticket manager supplied by the provider.
 */
public final class TicketProductsFetcherFactory implements TrackableResult<TicketProductsFetcher> {
    private final Provider<TicketsManager> provider;

    public TicketProductsFetcherFactory(Provider<TicketsManager> provider) {
        this.provider = provider;
    }

    public static TicketProductsFetcherFactory create(Provider<TicketsManager> provider) {
        return new TicketProductsFetcherFactory(provider);
    }

    public static TicketProductsFetcher newInstance(TicketsManager ticketsManager) {
        return new TicketProductsFetcher(ticketsManager);
    }

    @Override
    public TicketProductsFetcher get() {
        return newInstance(this.provider.get());
    }
}
