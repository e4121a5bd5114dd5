package de.rendavia.mticket.response;

/**
 * Deep link to the ticket shop ("go/ticket_shop"). Stateless singleton; INSTANCE is the only instance.
 */
public final class OrderDeepLink extends ConstructorGuard {
    public static final OrderDeepLink INSTANCE = new OrderDeepLink();

    private OrderDeepLink() {
        super(null);
    }
}
