/*
 * Suppressed-exception adder that discards both throwables, so nothing is ever attached.
 */
package de.rendavia.mticket.response;

final class NoOpSuppressedHandler extends SuppressedAdder {

    @Override
    public final void addSuppressed(final Throwable throwable, final Throwable throwable2) {
    }
}
