/*
 * An Error carrying only the message it is given, passed straight to Error.
 */
package de.rendavia.mticket.response;

public final class PreconditionError extends Error {

    public PreconditionError(String message) {
        super(message);
        Intrinsics.f(message, "message");
    }
}
