package de.rendavia.mticket.response;

/**
 * Result type that also provides its value.
 */
public interface TrackableResult<T> extends Provider3<T> {
}
