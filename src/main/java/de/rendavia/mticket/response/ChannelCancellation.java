/*
 * Cancels a message channel with a cause derived from an optional throwable. A null cause cancels
 * with no exception, and a cancellation exception is passed through unchanged.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.CancellationException;

final class ChannelCancellation {

    public static final void cancelChannel(MessageChannel<?> messageChannel, Throwable cause) {
        CancellationException cancellationException;
        if (cause == null) {
            cancellationException = null;
        } else if (cause instanceof CancellationException) {
            cancellationException = (CancellationException) cause;
        } else {
            cancellationException = null;
        }
        // Other failures are wrapped so the channel is cancelled with the original cause
        if (cancellationException == null && cause != null) {
            // For example, an IllegalStateException becomes a cancellation exception carrying that
            // state error as its cause.
            cancellationException = kotlinx.coroutines.ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", cause);
        }
        messageChannel.cancel(cancellationException);
    }
}
