package de.rendavia.mticket.response;

/**
 * Factory that builds a fetcher around the ticket manager supplied by the provider.
 */
public final class ConfigFactory3 implements TrackableResult<TicketProductsFetcher> {
    private final Provider3<TicketsManager> provider;

    public ConfigFactory3(Provider3<TicketsManager> provider) {
        this.provider = provider;
    }

    public static ConfigFactory3 create(Provider3<TicketsManager> provider) {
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
