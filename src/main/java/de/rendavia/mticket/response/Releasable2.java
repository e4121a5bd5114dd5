/*
 * Declares one no-argument release() method for implementers to provide.
 */
package de.rendavia.mticket.response;

public interface Releasable2 {
    void release();
}
