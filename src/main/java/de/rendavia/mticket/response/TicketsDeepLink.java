package de.rendavia.mticket.response;

/**
 * Deep link to the tickets tab ("go/tickets"). Stateless singleton; INSTANCE is the only instance.
 */
public final class TicketsDeepLink extends ConstructorGuard {
    public static final TicketsDeepLink INSTANCE = new TicketsDeepLink();

    private TicketsDeepLink() {
        super(null);
    }
}
