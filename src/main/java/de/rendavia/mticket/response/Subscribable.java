/*
 * Type that registers a PrioritizedEvent for values of type T.
 */
package de.rendavia.mticket.response;

public interface Subscribable<T> {

    void subscribe(PrioritizedEvent<T> prioritizedEvent);
}
