/*
 * Event-driven state step: reduce returns the state that follows from one event.
 */
package de.rendavia.mticket.response;

public interface Reducer<T extends Reducer<? extends T, ? super E>, E> {
    T reduce(E event);
}
