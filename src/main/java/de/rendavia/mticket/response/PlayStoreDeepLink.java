package de.rendavia.mticket.response;

/**
 * Deep link to the app's page in the app store ("go/playstore"). Stateless singleton; INSTANCE is the only instance.
 */
public final class PlayStoreDeepLink extends ConstructorGuard {
    public static final PlayStoreDeepLink INSTANCE = new PlayStoreDeepLink();

    private PlayStoreDeepLink() {
        super(null);
    }
}
