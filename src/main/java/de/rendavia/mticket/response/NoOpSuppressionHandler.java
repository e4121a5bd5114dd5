/*
 * SuppressedAdder that discards both throwables, so nothing is ever recorded as suppressed.
 */
package de.rendavia.mticket.response;

final class NoOpSuppressionHandler extends SuppressedAdder {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
    }
}
