package de.rendavia.mticket.response;

/**
 * Attaches a secondary throwable through the standard suppressed list.
 */
final class ThrowableSuppressor2 extends SuppressStrategy {
    @Override
    public final void suppress(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
