/*
 * Attaches one throwable to another as suppressed, by calling Throwable.addSuppressed on the
 * cause.
 */
package de.rendavia.mticket.response;

public class SuppressedExceptionStrategy extends ThrowableSuppressor {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.f(cause, "cause");
        Intrinsics.f(exception, "exception");
        cause.addSuppressed(exception);
    }
}
