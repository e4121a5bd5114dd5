package de.rendavia.mticket.response;

/**
 * Singleton whose base receives null.
 */
public final class EmptyPlaceholder2 extends ConstructorGuard {
    public static final EmptyPlaceholder2 INSTANCE = new EmptyPlaceholder2();

    private EmptyPlaceholder2() {
        super(null);
    }
}
