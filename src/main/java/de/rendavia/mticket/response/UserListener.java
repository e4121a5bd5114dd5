package de.rendavia.mticket.response;

import com.vallato.core.model.User;

/**
 * A listener of the user session that is told the updated user and asked to check the user's
 * payment methods on every session update. Every call does nothing unless the listener overrides
 * it.
 */
public interface UserListener extends UserSessionListener {

    /** The default bodies, for listeners that override a call and still want the default. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onSessionUpdated(UserListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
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
}
