/*
 * Declares start and stop for implementers, plus a Companion singleton whose createTask chooses
 * which LockWrapper to return.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TaskScheduler {
    public static final Companion Companion = TaskScheduler.Companion.instance;
    void start();

    void stop();

    public static final class Companion {
        static final Companion instance = new Companion();

        private Companion() {
        }

        public final LockWrapper createTask(Runnable task, Function1<? super InterruptedException, Unit> onInterruption) {
            // A CancellableLock is built only when both task and onInterruption are non-null;
            // otherwise the LockWrapper is built without either argument.
            return task != null && onInterruption != null ? new CancellableLock(task, onInterruption) : new LockWrapper(null, 1, null);
        }
    }
}
