/*
 * Builds a CancellationException with the given message and attaches the given throwable as its
 * cause before returning it.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.CancellationException;

public final class CancellationExceptionKt {
    public static final CancellationException createCancellationException(String message, Throwable cause) {
        CancellationException cancellationException = new CancellationException(message);
        cancellationException.initCause(cause);
        return cancellationException;
    }
}
