/*
 * Locks on the write side of a per-instance ReentrantReadWriteLock, so one thread holds it at a
 * time, that thread may reenter, and it must unlock once per lock.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class ReadWriteLocked<T extends MapMarkerInfo> implements MarkerAlgorithm<T> {
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public void unlock() {
        this.lock.writeLock().unlock();
    }

    @Override
    public void lock() {
        this.lock.writeLock().lock();
    }
}
