package de.rendavia.mticket.response;

/**
 * Creates the router factory for TicketSearchModule.provideRouterFactory; each call makes a new one.
 */
public final class RouterFactories {
    private RouterFactories() {
    }

    public static RouterFactory create() {
        return new RouterFactory() {
        };
    }
}
