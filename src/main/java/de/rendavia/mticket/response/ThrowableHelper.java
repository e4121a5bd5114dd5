package de.rendavia.mticket.response;

public final class ThrowableHelper extends ThrowablesKt {
    /**
     * Forwards both arguments to ThrowablesKt.addSuppressedSafely unchanged.
     */
    public static void addSuppressedSafely(Throwable t, Throwable exception) {
        ThrowablesKt.addSuppressedSafely(t, exception);
    }
}
