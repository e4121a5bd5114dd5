package de.rendavia.mticket.response;

/**
 * Stateless singleton marker; use INSTANCE.
 */
public final class EmptyState3 extends ConstructorGuard {

    public static final EmptyState3 INSTANCE = new EmptyState3();

    private EmptyState3() {
        super(null);
    }
}
