/*
 * Base event loop bound to a thread supplied by a subclass. wakeThread unparks that thread when
 * called from another thread, and scheduleDelayed passes delayed tasks to the shared default
 * executor.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.locks.LockSupport;
import kotlinx.coroutines.AbstractTimeSourceKt;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopImplBase;

public abstract class ThreadEventLoop extends EventLoop {
    protected abstract Thread getThread();

    protected final void wakeThread() {
        Thread thread = this.getThread();
        // Unparking is skipped when called on the loop's own thread.
        if (Thread.currentThread() != thread) {
            AbstractTimeSourceKt.getTimeSource();
            LockSupport.unpark(thread);
        }
    }

    // hands the task over to the default executor; must not run on the default executor itself
    protected final void scheduleDelayed(long delayedMillis, EventLoopImplBase.DelayedTask block$iv) {
        // The self-check runs only when coroutine debug assertions are enabled; otherwise the task
        // is scheduled without it.
        boolean flag$iv = DebugKt.getASSERTIONS_ENABLED();
        if (flag$iv) {
            flag$iv = this == DefaultExecutor.INSTANCE;
            if (flag$iv) {
                throw new AssertionError();
            }
        }
        DefaultExecutor.INSTANCE.schedule(delayedMillis, block$iv);
    }
}
