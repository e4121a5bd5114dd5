/*
 * Wraps a chain of LockFreeArrayQueue segments behind one volatile reference to the current
 * segment. add, close and removeFirst each work on the current segment. When a segment reports
 * being frozen, they advance the reference with compare-and-set and retry. A failed
 * compare-and-set means another thread already moved it, so the loop simply re-reads.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
    private static final AtomicReferenceFieldUpdater _cur$FU = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
    private volatile Object _cur;

    public LockFreeQueue(boolean singleConsumer) {
        // The first segment has capacity 8, and singleConsumer is passed through to it.
        this._cur = new LockFreeArrayQueue(8, singleConsumer);
    }

    public final boolean add(E element) {
        E value = element;
        while (true) {
            LockFreeArrayQueue lockFreeArrayQueue = (LockFreeArrayQueue) this._cur;
            int result = lockFreeArrayQueue.offerLast(value);
            if (result == 0) {
                return true;
            }
            // 1: segment is frozen, move on to the next one; 2: queue is closed
            if (result == 1) {
                _cur$FU.compareAndSet(this, lockFreeArrayQueue, lockFreeArrayQueue.nextSegment());
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            LockFreeArrayQueue lockFreeArrayQueue = (LockFreeArrayQueue) this._cur;
            // Keeps advancing to the next segment until one accepts the close.
            if (lockFreeArrayQueue.close()) {
                return;
            } else {
                _cur$FU.compareAndSet(this, lockFreeArrayQueue, lockFreeArrayQueue.nextSegment());
            }
        }
    }

    /**
     * Reads the current segment once without retrying, so under concurrent use the value can
     * already be stale.
     */
    public final int size() {
        return ((LockFreeArrayQueue) this._cur).size();
    }

    public final E removeFirst() {
        while (true) {
            LockFreeArrayQueue lockFreeArrayQueue = (LockFreeArrayQueue) this._cur;
            E value = (E) lockFreeArrayQueue.removeFirstOrNull();
            // The frozen marker means the segment was replaced; any other value, including null
            // from removeFirstOrNull, is returned as is.
            if (value != LockFreeArrayQueue.removeFrozenMarker) {
                return value;
            }
            _cur$FU.compareAndSet(this, lockFreeArrayQueue, lockFreeArrayQueue.nextSegment());
        }
    }
}
