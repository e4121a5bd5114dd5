package de.rendavia.mticket.response;

/**
 * Deep link to the payment methods. Stateless singleton; INSTANCE is the only instance.
 */
public final class PaymentDeepLink extends ConstructorGuard {
    public static final PaymentDeepLink INSTANCE = new PaymentDeepLink();

    private PaymentDeepLink() {
        super(null);
    }
}
