package de.rendavia.mticket.response;

public final class ThrowableHelper {
    /**
     * Forwards both arguments to kotlin.ExceptionsKt.addSuppressed unchanged.
     */
    public static void addSuppressedSafely(Throwable t, Throwable exception) {
        kotlin.ExceptionsKt.addSuppressed(t, exception);
    }
}
