package de.rendavia.mticket.response;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

/**
 * Channel from which messages of type [E] are received.
 *
 * @param <E> The type of the messages received from the channel.
 */
public interface MessageChannel<E> {

    /**
     * Suspends until a message arrives and returns either the message or a suspension marker.
     */
    Object receive(Continuation<? super E> continuation);

    /**
     * Receives a message from the channel, wrapped in a [ChannelResult].
     */
    Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation);

    /**
     * Cancels the channel, passing reason along with the call.
     */
    void cancel(CancellationException reason);

    Object iterator();

    SuspendingIterator<E> getOnReceive();
}
