package de.rendavia.mticket.response;

import javax.inject.Provider;

/**
 * Factory that builds a fetcher around the ticket manager supplied by the provider.
 */
public final class ConfigFactory3 implements TrackableResult<TicketProductsFetcher> {
    private final Provider<TicketsManager> provider;

    public ConfigFactory3(Provider<TicketsManager> provider) {
        this.provider = provider;
    }

    public static ConfigFactory3 create(Provider<TicketsManager> provider) {
        return new ConfigFactory3(provider);
    }

    public static TicketProductsFetcher newInstance(TicketsManager ticketsManager) {
        return new TicketProductsFetcher(ticketsManager);
    }

    @Override
    public TicketProductsFetcher get() {
        return newInstance(this.provider.get());
    }
}
