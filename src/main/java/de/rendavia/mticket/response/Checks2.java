/*
 * Static precondition helpers. checkArgument throws IllegalArgumentException and checkState throws
 * IllegalStateException with the given message when the condition is false; both checkNotNull
 * overloads return the argument or throw NullPointerException.
 */
package de.rendavia.mticket.response;

import java.util.Objects;

public final class Checks2 {

    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static <T> T checkNotNull(T t) {
        return (T) Objects.requireNonNull(t);
    }
    public static <T> T checkNotNull(T t, String str) {
        return (T) Objects.requireNonNull(t,str);
    }

    public static void checkState(boolean z, String str) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }
}
