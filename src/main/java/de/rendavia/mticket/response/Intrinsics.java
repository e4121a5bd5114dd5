/*
 * Gives many names to a few Kotlin runtime checks: not-null checks on parameters and on expression
 * values, null-safe equality, string concatenation and the uninitialized-property error. Each long
 * name and each one-letter form ends, directly or through another method here, in one
 * kotlin.jvm.internal.Intrinsics call, so a failing check throws as the Kotlin runtime would.
 * isAnyOf is the one method with a loop of its own.
 */
package de.rendavia.mticket.response;

/**
 * The checks that compiled Kotlin code calls, under the names this package uses (full names and
 * their short forms); each hands on to {@link kotlin.jvm.internal.Intrinsics}.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static void checkNotNull(Object object) {
        // Throws a NullPointerException when object is null; d ends here.
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    public static void checkNotNull(Object object, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object, message);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        // Throws when value is null, with paramName in the message; checkParameterNotNull,
        // checkParameter, requireParameter, f and g all end here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        // Runs the same check as checkNotNullParameter, but calls the Kotlin class directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // Throws when value is null, with expression in the message; checkExpressionNotNull,
        // checkExpression, checkValueNotNull, checkNotNullValue, requireValue, checkValue and e
        // all end here.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: true for two nulls, false when only one is null, else
        // first.equals(second).
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static String stringPlus(String self, Object other) {
        // A null self or other is written as the text "null", so stringPlus(null, 5) gives
        // "null5".
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Always throws, naming the property that was read before it was set.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** True when value equals one of the candidates. */
    @SafeVarargs
    public static <T> boolean isAnyOf(T value, T... candidates) {
        // Candidates are compared in order and the loop stops at the first match: isAnyOf("b",
        // "a", "b") is true on the second candidate. With no candidates the loop never runs and
        // the result is false.
        for (T candidate : candidates) {
            if (areEqual(value, candidate)) {
                return true;
            }
        }
        return false;
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static String concat(String self, Object other) {
        // Gives the same result as stringPlus, so concat("id=", 7) gives "id=7".
        return stringPlus(self, other);
    }

    public static void throwUninitialized(String propertyName) {
        // Like throwUninitializedProperty below and u, this always throws.
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** Short form of {@link #areEqual}. */
    public static boolean b(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Short form of {@link #checkNotNull(Object, String)}. */
    public static void c(Object object, String message) {
        checkNotNull(object, message);
    }

    /** Short form of {@link #checkNotNull(Object)}. */
    public static void d(Object object) {
        checkNotNull(object);
    }

    /** Short form of {@link #checkNotNullExpressionValue}. */
    public static void e(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** Short form of {@link #checkNotNullParameter}. */
    public static void f(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** Short form of {@link #checkParameterIsNotNull}. */
    public static void g(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** Short form of {@link #stringPlus}. */
    public static String m(String self, Object other) {
        return stringPlus(self, other);
    }

    /** Short form of {@link #throwUninitializedPropertyAccessException}. */
    public static void u(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
