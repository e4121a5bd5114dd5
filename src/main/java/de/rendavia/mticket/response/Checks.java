package de.rendavia.mticket.response;

import java.util.Objects;

public final class Checks {
    /**
     * Only checks for null; the type is used just to name the missing value in the message, e.g.
     * "java.lang.String must be set".
     */
    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * Returns the value so the check can be used inline in an expression.
     */
    public static <T> T requireNonNull(T value) {
        Objects.requireNonNull(value);
        return value;
    }

    public static <T> T requireNonNullWithMessage(T value, String message) {
        Objects.requireNonNull(value, message);
        return value;
    }
}
