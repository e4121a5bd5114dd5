/*
 * Deep link target with no parameters; the single INSTANCE stands for each such link.
 */
package de.rendavia.mticket.response;

/**
 * Stateless singleton marker; use INSTANCE.
 */
public final class ActivationDeepLink extends ConstructorGuard {

    public static final ActivationDeepLink INSTANCE = new ActivationDeepLink();

    private ActivationDeepLink() {
        super(null);
    }
}
