/*
 * The private constructor leaves INSTANCE as the only object of this class.
 */
package de.rendavia.mticket.response;

/**
 * Singleton whose base receives null.
 */
public final class AccountActivationDeepLink extends ConstructorGuard {
    public static final AccountActivationDeepLink INSTANCE = new AccountActivationDeepLink();

    private AccountActivationDeepLink() {
        super(null);
    }
}
