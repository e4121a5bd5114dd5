/*
 * A SuppressedAdder that attaches the second throwable to the first through
 * Throwable.addSuppressed.
 */
package de.rendavia.mticket.response;

final class ThrowableSuppressor2 extends SuppressedAdder {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
