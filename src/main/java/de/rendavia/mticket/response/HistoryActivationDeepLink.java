package de.rendavia.mticket.response;

/**
 * Deep link to the activation screen of the history ("go/history_activation"). Stateless singleton; INSTANCE is the only instance.
 */
public final class HistoryActivationDeepLink extends ConstructorGuard {
    public static final HistoryActivationDeepLink INSTANCE = new HistoryActivationDeepLink();

    private HistoryActivationDeepLink() {
        super(null);
    }
}
