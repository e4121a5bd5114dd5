/*
 * Implements a channel that buffers at most one element. Each send either hands the element
 * straight to a waiting receiver or overwrites the single stored value, so sends never suspend and
 * receivers see only the latest element. The value field holds Sentinels.UNDEFINED when empty.
 * Offer, poll and close read and write it under the lock. A replaced or dropped value goes to the
 * onUndeliveredElement callback, and an exception from that callback propagates only after the
 * lock is released.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ConflatedChannel<E> extends ChannelBase<E> {
    private final ReentrantLock lock = new ReentrantLock();

    private Object value;

    @Override
    protected boolean enqueueReceive(ReceiverNode<? super E> receiver) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return super.enqueueReceive(receiver);
        } finally {
            reentrantLock.unlock();
        }
    }

    // Stores the new value; a previously held value is passed to onUndeliveredElement.
    private final ClosedException replaceValue(Object value) {
        Object previous = this.value;
        ClosedException cause = null;
        if (previous != Sentinels.UNDEFINED) {
            Function1<E, Unit> onUndeliveredElement = this.onUndeliveredElement;
            if (onUndeliveredElement != null)
                cause = ChannelUtils.invokeUndelivered(onUndeliveredElement, previous, null, 2, null);
        }
        this.value = value;
        return cause;
    }

    @Override
    protected final boolean isBufferAlwaysEmpty() {
        return false;
    }

    @Override
    protected void closeImpl(boolean z) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        ClosedException cause;
        try {
            // Clearing the slot drops a value no receiver has taken. super.closeImpl runs before
            // the throw, so the channel is closed even when the callback fails.
            cause = replaceValue(Sentinels.UNDEFINED);
            Unit unitValue = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        super.closeImpl(z);
        if (cause != null)
            throw cause;
    }

    @Override
    protected final boolean isEmptyImpl() {
        // Reads the slot without taking the lock.
        return value == Sentinels.UNDEFINED;
    }

    @Override
    protected final boolean isBufferAlwaysFull() {
        // Both full checks return false, so the base class never makes a sender wait.
        return false;
    }

    @Override
    protected final boolean isBufferFull() {
        return false;
    }

    public ConflatedChannel(Function1<? super E, Unit> function1) {
        super(function1);
        this.value = Sentinels.UNDEFINED;
    }

    @Override
    protected String debugToString() {
        return "(value=" + this.value + ")";
    }

    @Override
    protected Object offerImpl(E e) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        SendOperation<E> sender;
        try {
            ClosedSignal<?> closed = closedForSend();
            if (closed != null)
                return closed;
            Object obj = this.value;
            // Waiters are looked for only when the slot is empty. When prepare returns null, that
            // waiter could not take the element and the next one is tried. The value is stored
            // only once none are left.
            if (obj == Sentinels.UNDEFINED) {
                do {
                    sender = dequeueSender();
                    if (sender == null) {
                        ClosedException cause = replaceValue(e);
                        if (cause != null)
                            throw cause;
                        return Sentinels.OFFER_SUCCESS;
                    }
                    if (sender instanceof ClosedSignal)
                        return sender;
                } while ((obj = sender.prepare(e, null)) == null);
                if (Assertions.isEnabled() && obj != SelectTokens.SUSPENDED)
                    throw new AssertionError();
                Unit unitValue = Unit.INSTANCE;
            } else {
                // Example: with A stored and no receiver, offering B stores B and passes A to the
                // callback. A later poll returns B and empties the slot.
                ClosedException cause = replaceValue(e);
                if (cause != null)
                    throw cause;
                return Sentinels.OFFER_SUCCESS;
            }
        } finally {
            reentrantLock.unlock();
        }
        // The waiting receiver is resumed outside the lock.
        sender.completeResume(e);
        return sender.getResult();
    }

    @Override
    protected Object pollImpl() {
        final Object result;

        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            result = value;
            // An empty slot yields the closed signal if the channel is closed for send, otherwise
            // Sentinels.NULL_VALUE to report that nothing is available.
            if (result == Sentinels.UNDEFINED) {
                Object closed = closedForSend();
                return closed != null ? closed : Sentinels.NULL_VALUE;
            }
            // Resetting the slot means each stored element is returned by at most one poll.
            value = Sentinels.UNDEFINED;
            Unit unitValue = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        return result;
    }
}
