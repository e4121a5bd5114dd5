/*
 * Makes waiting for a lock responsive to cancellation. lock() polls the wrapped Lock, taken from
 * the base class through getLock(), with a timed tryLock, and runs the supplied check between
 * attempts; an unchecked exception thrown by that check ends the wait. An InterruptedException
 * from the timed wait goes to the handler instead of propagating. The constructor without a Lock
 * argument wraps a new ReentrantLock.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lock wrapper that runs the cancellation check every 50 ms while waiting for the lock.
 */
public final class CancellableLock extends LockWrapper {

    private final Runnable checkCancelled;

    private final Function1<InterruptedException, Unit> interruptedExceptionHandler;

    public CancellableLock(
            Runnable checkCancelled,
            Function1<? super InterruptedException, Unit> interruptedExceptionHandler
    ) {
        // Delegates to the full constructor, which stores both callbacks, so this constructor's
        // own null checks run only after construction is complete.
        this(
                new ReentrantLock(),
                checkCancelled,
                interruptedExceptionHandler
        );
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
    }

    public CancellableLock(
            Lock lock,
            Runnable checkCancelled,
            Function1<? super InterruptedException, Unit> interruptedExceptionHandler
    ) {
        super(lock);
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
        this.checkCancelled = checkCancelled;
        this.interruptedExceptionHandler = (Function1<InterruptedException, Unit>) interruptedExceptionHandler;
    }

    @Override public void lock() {
        try {
            // Each failed attempt waits up to 50 ms, so cancellation is seen within about that
            // long. If the lock is held for 120 ms, attempts fail at 50 and 100 ms, the check runs
            // twice, and the third attempt succeeds.
            while (!getLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run();
            }
        } catch (InterruptedException e) {
            // If the handler returns instead of throwing, lock() returns without the lock being
            // held.
            interruptedExceptionHandler.invoke(e);
        }
    }
}
