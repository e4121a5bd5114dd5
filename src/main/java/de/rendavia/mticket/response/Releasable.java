package de.rendavia.mticket.response;

/**
 * Declares a single method, release, for types that can be released.
 */
public interface Releasable {
    void release();
}
