/*
 * Builds a channel from a capacity and an overflow policy. The special capacities -2, -1, 0 and
 * Integer.MAX_VALUE pick a channel type, and any other value becomes a buffer of that size.
 * createChannelWithDefaults fills in defaults for the arguments selected by a bit mask and then
 * calls createChannel.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;

public final class ChannelFactoryKt {
    /**
     * The optional onUndeliveredElement callback is passed unchanged to whichever channel is
     * built.
     */
    public static final <E> Channel<E> createChannel(int bufferSize, BufferOverflow onBufferOverflow, Function1<? super E, Unit> onUndeliveredElement) {
        switch (bufferSize) {
            case -2: // buffered
                // With SUSPEND the channel gets the library's default buffer size; with a drop
                // policy it gets a single slot.
                return new BufferedChannel<>(onBufferOverflow == BufferOverflow.SUSPEND ? Channel.Companion.getDefaultBufferSize() : 1, onBufferOverflow, onUndeliveredElement);
            case -1: // conflated
                // A conflated channel already keeps only the latest element, so any policy other
                // than SUSPEND is rejected.
                if (!(onBufferOverflow == BufferOverflow.SUSPEND)) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
                }
                return new ConflatedChannel<>(onUndeliveredElement);
            case 0: // rendezvous
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    return new RendezvousChannel<>(onUndeliveredElement);
                } else {
                    // A rendezvous channel has no buffer to drop from, so with a drop policy it
                    // becomes a one-slot buffered channel.
                    return new BufferedChannel<>(1, onBufferOverflow, onUndeliveredElement);
                }
            case Integer.MAX_VALUE:
                return new UnlimitedChannel<>(onUndeliveredElement); // ignores onBufferOverflow: it has buffer, but it never overflows
            default:
                // A one-slot buffer that drops the oldest element behaves like a conflated
                // channel; for example, capacity 1 with DROP_OLDEST returns ConflatedChannel,
                // while capacity 1 with DROP_LATEST returns a one-slot BufferedChannel.
                if (bufferSize == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                    return new ConflatedChannel<>(onUndeliveredElement);
                } else {
                    return new BufferedChannel<>(bufferSize, onBufferOverflow, onUndeliveredElement);
                }
        }
    }

    /**
     * Each set bit in mask replaces one argument with its default: bit 1 sets capacity 0, bit 2
     * sets SUSPEND, bit 4 sets no callback. For example, mask 5 keeps the given overflow policy
     * but uses capacity 0 and no callback. The last argument is never read.
     */
    public static Channel createChannelWithDefaults(int bufferSize, BufferOverflow bufferOverflow, Function1 function1, int mask, Object unused) {
        if ((mask & 1) != 0) {
            bufferSize = 0;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        return createChannel(bufferSize, bufferOverflow, function1);
    }

}
