/*
 * Records suppressed exceptions in a cache keyed by the primary throwable.
 */
package de.rendavia.mticket.response;

final class ThrowableSuppressionStrategy2 extends SuppressedAdder {

    private final SuppressedExceptionCache suppressed = new SuppressedExceptionCache();

    @Override
    public final void addSuppressed(Throwable throwable, Throwable exception) {
        // As with Throwable.addSuppressed, an exception cannot suppress itself.
        if (exception == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", exception);
        } else {
            suppressed.getSuppressed((throwable), true).add(exception);
        }
    }
}
