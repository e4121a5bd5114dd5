package de.rendavia.mticket.response;

/**
 * Deep link to the vehicle subscriptions ("go/subscriptions"). Stateless singleton; INSTANCE is the only instance.
 */
public final class SubscriptionsDeepLink extends ConstructorGuard {
    public static final SubscriptionsDeepLink INSTANCE = new SubscriptionsDeepLink();

    private SubscriptionsDeepLink() {
        super(null);
    }
}
