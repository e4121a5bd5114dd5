/*
 * Interface for getting the current time as a millisecond count.
 */
package de.rendavia.mticket.response;

public interface TimeProvider {
    long getTimeMillis();
}
