/*
 * Holds user-related ErrorCode constants in a singleton with a private constructor. Four codes are
 * exposed through getters. Three more are constructed during class initialization without being
 * stored.
 */
package de.rendavia.mticket.response;

public final class UserErrorCodes {

    public static final ErrorCode tokenInvalidOrExpired = new ErrorCode("users:token_invalid_or_expired");
    public static final ErrorCode refreshTokenInvalidOrExpired = new ErrorCode("users:refresh_token_invalid_or_expired");

    // Codes created without being kept in a field
    static {
        new ErrorCode("users:account_inactive");
        new ErrorCode("users:username_already_exists");
    }

    private static final ErrorCode identityProviderUnregistered = new ErrorCode("users:identity_provider_account_unregistered");
    private static final ErrorCode identityProviderSuspended = new ErrorCode("users:identity_provider_account_suspended");

    static {
        // Static blocks and field initializers run in textual order, so this code is created after
        // the two private fields and before INSTANCE.
        new ErrorCode("users:invalid_membership_number");
    }

    public static final UserErrorCodes INSTANCE = new UserErrorCodes();

    /**
     * Each getter returns the same instance, created when the class is initialized.
     */
    public final ErrorCode getIdentityProviderSuspended() {
        return identityProviderSuspended;
    }

    public final ErrorCode getTokenInvalidOrExpired() {
        return tokenInvalidOrExpired;
    }

    public final ErrorCode getRefreshTokenInvalidOrExpired() {
        return refreshTokenInvalidOrExpired;
    }

    public final ErrorCode getIdentityProviderUnregistered() {
        return identityProviderUnregistered;
    }

    private UserErrorCodes() {
    }
}
