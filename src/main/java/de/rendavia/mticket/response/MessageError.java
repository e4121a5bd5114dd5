/*
 * Error with a required non-null message, checked after the super call.
 */
package de.rendavia.mticket.response;

public final class MessageError extends Error {
    public MessageError(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
