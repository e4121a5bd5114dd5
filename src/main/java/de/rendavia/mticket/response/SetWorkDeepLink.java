package de.rendavia.mticket.response;

/**
 * Deep link that asks for the work place ("go/set_work"). Stateless singleton; INSTANCE is the only instance.
 */
public final class SetWorkDeepLink extends ConstructorGuard {
    public static final SetWorkDeepLink INSTANCE = new SetWorkDeepLink();

    private SetWorkDeepLink() {
        super(null);
    }
}
