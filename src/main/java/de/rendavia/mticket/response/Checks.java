/*
 * Static guard helpers: requireSet and the two requireNonNull forms fail fast on null, and the
 * latter return their argument, while every other method is a one-line pass-through, several
 * sharing one target under different names.
 */
package de.rendavia.mticket.response;

import java.util.Objects;

public final class Checks {
    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            // For example, requireSet(null, String.class) throws IllegalStateException with the
            // message "java.lang.String must be set"; a non-null value returns silently.
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T value) {
        // Objects.requireNonNull throws NullPointerException on null; returning the value lets a
        // caller check and assign in one expression.
        Objects.requireNonNull(value);
        return value;
    }

    public static <T> T requireNonNullWithMessage(T value, String message) {
        Objects.requireNonNull(value, message);
        return value;
    }

    /*
     * Kotlin's null checks and equality under this name; they hand on to Intrinsics.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        // Same target as checkNotNullParameter, so the two names, and checkParameterIsNotNull
        // below, behave identically.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static <T> T checkNotNull(T value) {
        Intrinsics.checkNotNull(value);
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        Intrinsics.checkNotNull(value, message);
        return value;
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        // Same target as checkNotNullExpressionValue, as is checkExpressionNotNull below.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
