/*
 * Checked exception that carries an IllegalAccessException as its cause.
 */
package de.rendavia.mticket.response;

public final class AccessDeniedException extends Exception {
    public AccessDeniedException(IllegalAccessException cause) {
        super(cause);
        Intrinsics.f(cause, "cause");
    }
}
