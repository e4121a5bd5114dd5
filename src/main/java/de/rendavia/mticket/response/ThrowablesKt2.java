/*
 * Adds a suppressed exception through the platform implementations. It returns early when both
 * arguments are the same object, since Throwable.addSuppressed forbids self-suppression.
 */
package de.rendavia.mticket.response;

import kotlin.internal.PlatformImplementationsKt;

class ThrowablesKt2 {

    public static void addSuppressedSafely(Throwable t, Throwable exception) {
        Intrinsics.checkNotNullParameter(t, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (t == exception) {
            return;
        }

        PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(t, exception);
    }
}
