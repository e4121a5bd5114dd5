/*
 * Supplies a timestamp as a long through its single method.
 */
package de.rendavia.mticket.response;

public interface TimestampSource {
    long getTimestamp();
}
