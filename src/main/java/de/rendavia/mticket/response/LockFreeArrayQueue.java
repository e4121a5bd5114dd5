/*
 * A fixed-size ring-buffer segment of a lock-free queue, in which every operation is a
 * compare-and-set on the single packed state word. A producer first reserves a slot by advancing
 * the tail and only then stores its element. A consumer reads the element at the head and advances
 * the head. Freezing through nextSegment stops all further changes to this segment and copies its
 * live elements into a successor with twice the capacity, linked through _next. After that,
 * offerLast returns 1 and removeFirstOrNull returns removeFrozenMarker. close sets a bit that
 * makes later offers return 2. The singleConsumer flag turns on shorter paths for the case of a
 * single removing thread.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Array segment of a lock-free queue. The state word holds the head index in bits 0-29, the tail
 * index in bits 30-59, the frozen flag in bit 60 and the closed flag in bit 61.
 */
public final class LockFreeArrayQueue<E> {
    /**
     * _next moves from null to a segment only by compare-and-set, so every thread that freezes
     * this segment gets the same successor.
     */
    private static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeArrayQueue.class, Object.class, "_next");
    private static final AtomicLongFieldUpdater stateUpdater;
    public static final StateBits Companion = new StateBits(null);
    /**
     * Returned by removeFirstOrNull for a frozen segment, so it cannot be confused with null
     * (empty) or with a real element.
     */
    public static final BracketedText removeFrozenMarker = new BracketedText("REMOVE_FROZEN");

    static {
        AtomicLongFieldUpdater newUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeArrayQueue.class, "_state");
        stateUpdater = newUpdater;
    }

    private final int capacity;
    /**
     * The mask maps the 30-bit head and tail counters to slots, which requires capacity to be a
     * power of two.
     */
    private final int mask;
    private final boolean singleConsumer;
    private AtomicReferenceArray array;

    private volatile Object _next;
    private volatile long _state;

    public LockFreeArrayQueue(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.mask = capacity - 1;
        this._next = null;
        this._state = 0;
        this.array = new AtomicReferenceArray(capacity);
        // Indices fit in 30 bits, so the mask may not exceed 2^30 - 1. For capacity 8 the mask is
        // 7 and 8 & 7 == 0, so it passes. Capacity 6 gives 6 & 5 == 4, which fails the second
        // check.
        if (!(mask <= 1073741823 /* = (1 << 30) - 1 */)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (!((capacity & mask) == 0)) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    private final LockFreeArrayQueue<E> allocateNext(long state) {
        int j;
        int i;
        // Elements keep their absolute indices under the larger mask. For example, with capacity
        // 4, head 2 and tail 5, indices 2, 3 and 4 sit in old slots 2, 3 and 0 but land in new
        // slots 2, 3 and 4.
        Object n = new LockFreeArrayQueue(capacity * 2, singleConsumer);
        j = (int) ((state & 0x3fffffffL) >> 0);
        i = (int) ((state & 0xfffffffc0000000L) >> 30);
        while ((j & mask) != (i & mask)) {
            Object element = array.get(j & mask);
            // A null slot is one that a producer has reserved but not yet filled. The IndexMarker
            // holds its place so that the producer can later store the element through
            // replaceSlot.
            if (element == null) {
                element = new IndexMarker(j);
            }
            ((LockFreeArrayQueue) n).array.set(j & ((LockFreeArrayQueue) n).mask, element);
            j++;
        }
        ((LockFreeArrayQueue) n)._state = Companion.clearBits(state, 1152921504606846976L /* = 1 << 60 */);
        return ((LockFreeArrayQueue<E>) n);
    }

    private final LockFreeArrayQueue<E> getOrAllocateNext(long state) {
        while (true) {
            LockFreeArrayQueue<E> next = (LockFreeArrayQueue<E>) _next;
            if (next != null) return next;
            // Several threads may each allocate a successor. Only the compare-and-set winner's
            // segment is kept, and the loop then rereads _next and returns it.
            nextUpdater.compareAndSet(this, null, allocateNext(state));
        }
    }

    /**
     * Returns this only if the slot still holds the marker for this exact index, which means the
     * copy was made before the element was stored. Otherwise it returns null.
     */
    private final LockFreeArrayQueue<E> replaceSlot(int index, E element) {
        Object obj;
        obj = array.get(index & mask);
        if (!(obj instanceof IndexMarker) || ((IndexMarker) obj).index != index) {
            return null;
        } else {
            array.set(index & mask, element);
            return this;
        }
    }

    /**
     * The returned state always includes the frozen bit. Frozen states reject every other
     * compare-and-set, so the head and tail it carries are final.
     */
    private final long freeze() {
        long j;
        do {
            j = _state;
            if ((j & 0x1000000000000000L) != 0) {
                return j;
            }
        } while (!stateUpdater.compareAndSet(this, j, j | 0x1000000000000000L));
        return j | 0x1000000000000000L;
    }

    /**
     * Used by the single consumer after its fast compare-and-set failed. It retries advancing the
     * head, or, once the segment is frozen, returns the successor so the same index is removed
     * there too. It returns null when the removal took effect.
     */
    private final LockFreeArrayQueue<E> removeSlotUnlessFrozen(int index, int newHead) {
        long j;
        int i;
        do {
            j = _state;
            i = (int) ((j & 0x3fffffffL) >> 0);
            // Only the single consumer moves the head, so the head must still be at the index it
            // read.
            if (kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED()) {
                if (!(i == index)) throw new AssertionError();
            }
            if ((j & 0x1000000000000000L) != 0) {
                return nextSegment();
            }
        } while (!stateUpdater.compareAndSet(this, j, Companion.withHead(j, newHead)));
        array.set(i & mask, null);
        return null;
    }

    /** Returns 0 when added, 1 when full or frozen, 2 when closed. */
    public final int offerLast(E element) {
        while (true) {
            long j2 = _state;
            // The mask covers the frozen and closed bits. failureCode returns 2 if the segment is
            // closed and 1 if it is only frozen.
            if ((j2 & 0x3000000000000000L) != 0L) {
                return Companion.failureCode(j2);
            }
            int i = (int) ((j2 & 0x3fffffffL) >> 0);
            int i2 = (int) ((j2 & 0xfffffffc0000000L) >> 30);
            int m = mask;
            // A segment counts as full two slots early. With capacity 8 and head 0, tail 6 gives
            // (6 + 2) & 7 == 0, so an offer is rejected with 6 elements queued.
            if ((i2 + 2 & m) == (i & m)) {
                return 1;
            }
            if (!singleConsumer && array.get(i2 & m) != null) {
                // For example, at capacity 1024 the offer keeps retrying while at most 512
                // elements are queued, and returns 1 once more are queued.
                int k = capacity;
                // a consumer is still clearing the slot: retry on large segments that are not too full
                if (k >= 1024 && (i2 - i & 0x3fffffff) <= k >> 1) {
                    continue;
                }
                return 1;
            }
            // The tail wraps modulo 2^30 to fit its 30-bit field.
            int i3 = i2 + 1 & 0x3fffffff;
            // The slot is reserved by this compare-and-set and filled only afterwards, which is
            // why consumers and allocateNext can find null in a reserved slot.
            if (stateUpdater.compareAndSet(this, j2, Companion.withTail(j2, i3))) {
                array.set(i2 & m, element);
                LockFreeArrayQueue<E> q = this;
                // If the segment was frozen between reserving the slot and storing the element,
                // the successor may hold a marker for this index. replaceSlot stores the element
                // there, and the loop follows further frozen successors. It stops at the first
                // segment where the marker was already gone.
                while ((q._state & 0x1000000000000000L) != 0L) {
                    q = q.nextSegment().replaceSlot(i2, element);
                    if (q == null) break;
                }
                return 0;
            }
        }
    }

    /**
     * Returns true if the segment is closed now or was closed already. Returns false if it was
     * frozen first, in which case the closed bit is not set.
     */
    public final boolean close() {
        long j;
        do {
            j = _state;
            if ((j & 0x2000000000000000L) != 0L) return true;
            if ((j & 0x1000000000000000L) != 0) return false;
        } while (!stateUpdater.compareAndSet(this, j, j | 0x2000000000000000L));
        return true;
    }

    public final int size() {
        long j;
        j = _state;
        // Masking the difference to 30 bits handles wraparound. For example, head 2^30 - 1 and
        // tail 1 give a size of 2.
        return ((int) ((j & 0xfffffffc0000000L) >> 30) - (int) ((j & 0x3fffffffL) >> 0)) & 0x3fffffff;
    }

    public final boolean isEmpty() {
        long j;
        j = _state;
        // Compares the full 30-bit indices, not the masked slot positions.
        return (int) ((j & 0x3fffffffL) >> 0) == (int) ((j & 0xfffffffc0000000L) >> 30);
    }

    /**
     * Freezes this segment and returns its successor. Repeated calls return the same successor.
     */
    public final LockFreeArrayQueue<E> nextSegment() {
        return getOrAllocateNext(freeze());
    }

    public final Object removeFirstOrNull() {
        int i;
        int i2;
        Object e;
        while (true) {
            long j2 = _state;
            if ((j2 & 0x1000000000000000L) != 0L) {
                return removeFrozenMarker;
            }
            i = (int) ((j2 & 0x3fffffffL) >> 0);
            int m = mask;
            if (((int) ((j2 & 0xfffffffc0000000L) >> 30) & m) == (i & m)) {
                return null;
            }
            e = array.get(m & i);
            // Null at the head means the element has not been stored yet. A single consumer
            // reports the queue as empty, while multiple consumers spin until the element appears.
            if (e == null) {
                if (singleConsumer) return null;
                continue;
            }
            // A marker is a slot whose element has not yet been patched in after a copy, so it is
            // treated as empty.
            if (e instanceof IndexMarker) {
                return null;
            }
            i2 = i + 1 & 0x3fffffff;
            if (stateUpdater.compareAndSet(this, j2, Companion.withHead(j2, i2))) {
                array.set(m & i, null);
                return e;
            }
            // With one consumer, the compare-and-set can fail only because producers moved the
            // tail or the state was frozen or closed. The element read is therefore still this
            // consumer's, and removal finishes below.
            if (singleConsumer) {
                break;
            }
        }

        // Removes the same index from each frozen successor in turn, stopping at the first segment
        // that is not frozen. The element read earlier is then returned.
        LockFreeArrayQueue<E> q = this;
        do {
            q = q.removeSlotUnlessFrozen(i, i2);
        } while (q != null);
        return e;
    }

    /**
     * Stands in for a reserved but still unfilled slot in a copied segment. It carries its
     * absolute index so that replaceSlot fills only the matching slot.
     */
    public static final class IndexMarker {
        public final int index;

        public IndexMarker(int index) {
            this.index = index;
        }
    }

    public static final class StateBits {
        private StateBits() {

        }

        public StateBits(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final int failureCode(long state) {
            return (state & 0x2000000000000000L) != 0L ? 2 : 1;
        }

        public final long clearBits(long state, long bits) {
            return state & ~bits;
        }

        /**
         * The head must already fit in 30 bits, since only bits 0-29 are cleared before the OR.
         * withTail works the same way on bits 30-59.
         */
        public final long withHead(long state, int head) {
            return clearBits(state, 1073741823L /* = (1 << 30) - 1 */) | (long) head << 0;
        }

        public final long withTail(long state, int tail) {
            return clearBits(state, 1152921503533105152L /* = ((1 << 30) - 1) << 30 */) | (long) tail << 30;
        }

    }
}
