package de.rendavia.mticket.response;

/**
 * Deep link back from the sign-in page ("go/authenticate") with the authorization code, which may be missing.
 */
public final class AuthenticateDeepLink extends ConstructorGuard {
    private final String code;

    public AuthenticateDeepLink(String code) {
        super(null);
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
