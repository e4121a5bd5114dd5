package de.rendavia.mticket.response;

/**
 * A clock that reads the current time in milliseconds.
 */
public interface TimeSource extends Dependency2 {
    long now();
}
