/*
 * Provides one shared instance, and the private constructor blocks any other from being created.
 */
package de.rendavia.mticket.response;

public final class SetHomeDeepLink extends ConstructorGuard {
    public static final SetHomeDeepLink INSTANCE = new SetHomeDeepLink();

    private SetHomeDeepLink() {
        super(null);
    }
}
