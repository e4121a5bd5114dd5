package de.rendavia.mticket.response;

/**
 * Told by a state machine of each state change, with the state before and after the event.
 */
public interface StateListener<T, E> {
    void onStateChanged(T oldState, T newState);
}
