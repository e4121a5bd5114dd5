/*
 * Represents a cancelled continuation as an exception result. When no cause is given, it
 * substitutes a CancellationException that names the delegate. It also holds a one-shot resume
 * flag that is flipped atomically.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;

public final class ContinuationCancellation extends ExceptionResult {
    private static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ContinuationCancellation.class, "_resumed");
    private volatile int _resumed = 0;

    public ContinuationCancellation(Continuation<?> delegate, Throwable initialException, boolean value) {
        super(initialException == null ? new CancellationException("Continuation " + delegate + " was cancelled normally") : initialException, value);
    }

    /**
     * Only the first caller gets true: the compare-and-set moves _resumed from 0 to 1 once, so
     * every later call returns false.
     */
    public final boolean tryResume() {
        return RESUMED_UPDATER.compareAndSet(this, 0, 1);
    }
}
