package de.rendavia.mticket.response;

import com.vallato.core.model.User;

/**
 * A listener of the user session that is told the updated user and, on every session update, asked
 * to re-read the login state and to check the user's payment methods. Every call does nothing
 * unless the listener overrides it.
 */
public interface UserListener extends UserSessionListener {

    /** The default bodies, for listeners that override a call and still want the default. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onSessionUpdated(UserListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
            listener.updateLoggedIn();
            listener.checkPaymentMethods();
        }

        public static void onUserUpdated(UserListener listener, User user) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }

        public static void checkPaymentMethods(UserListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }
    }

    /** The same default bodies under the name other listeners call them by. */
    final class Defaults {
        private Defaults() {
        }

        public static void onUserUpdated(UserListener listener, User user) {
            DefaultImpls.onUserUpdated(listener, user);
        }

        public static void checkPaymentMethods(UserListener listener) {
            DefaultImpls.checkPaymentMethods(listener);
        }
    }

    @Override
    default void onSessionUpdated() {
        DefaultImpls.onSessionUpdated(this);
    }

    default void onUserUpdated(User user) {
        DefaultImpls.onUserUpdated(this, user);
    }

    default void checkPaymentMethods() {
        DefaultImpls.checkPaymentMethods(this);
    }

    default void updateLoggedIn() {
    }
}
