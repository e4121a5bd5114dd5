/*
 * Declares a lock and unlock pair for implementing classes.
 */
package de.rendavia.mticket.response;

public interface Lockable {
    void lock();

    void unlock();
}
