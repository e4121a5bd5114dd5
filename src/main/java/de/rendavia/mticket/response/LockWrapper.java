/*
 * Adapts a java.util.concurrent Lock to the Lockable interface by forwarding lock and unlock.
 * Subclasses reach the underlying lock through getLock.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class LockWrapper implements Lockable {
    private final Lock lock;

    public LockWrapper(Lock lock) {
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    public LockWrapper(Lock lock, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of i is set, the given lock is ignored and a new ReentrantLock is used
        // instead. For example, i = 1 creates a new lock, while i = 0 keeps the passed one.
        this((i & 1) != 0 ? new ReentrantLock() : lock);
    }

    @Override
    public void unlock() {
        this.lock.unlock();
    }

    @Override
    public void lock() {
        this.lock.lock();
    }

    protected final Lock getLock() {
        return this.lock;
    }
}
