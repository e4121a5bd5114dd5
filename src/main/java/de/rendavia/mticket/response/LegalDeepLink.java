package de.rendavia.mticket.response;

/**
 * Deep link to the legal texts ("go/legal"). Stateless singleton; INSTANCE is the only instance.
 */
public final class LegalDeepLink extends ConstructorGuard {
    public static final LegalDeepLink INSTANCE = new LegalDeepLink();

    private LegalDeepLink() {
        super(null);
    }
}
