/*
 * Declares isActive and reset, with Defaults holding fallback bodies that take the listener as an
 * explicit argument.
 */
package de.rendavia.mticket.response;

public interface MigrationLogoutListener {

    public final class Defaults {
        public static boolean isActive(MigrationLogoutListener dismissable3) {
            Intrinsics.checkNotNullParameter(dismissable3, "this");
            // The default reports inactive; reset's default does nothing beyond the argument
            // check.
            return false;
        }

        public static void reset(MigrationLogoutListener dismissable3) {
            Intrinsics.checkNotNullParameter(dismissable3, "this");
        }
    }

    boolean isActive();

    void reset();
}
