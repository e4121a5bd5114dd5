/*
 * Collects the IOExceptions of repeated connection attempts in one unchecked exception. The first
 * becomes the cause, and each later one is added to it as suppressed, while the most recent is
 * kept for getLastConnectException.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

public final class RetryConnectException extends RuntimeException {
    private final IOException firstConnectException;
    private IOException lastConnectException;

    public RetryConnectException(IOException firstConnectException) {
        super(firstConnectException);
        Intrinsics.checkNotNullParameter(firstConnectException, "firstConnectException");
        this.firstConnectException = firstConnectException;
        this.lastConnectException = firstConnectException;
    }

    public final IOException getFirstConnectException() {
        return this.firstConnectException;
    }

    public final IOException getLastConnectException() {
        return this.lastConnectException;
    }

    public final void addConnectException(IOException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Example: attempts failing with A, then B, then C leave first = A and last = C, with A
        // holding B and C as suppressed.
        kotlin.ExceptionsKt.addSuppressed(this.firstConnectException, e);
        this.lastConnectException = e;
    }
}
