package de.rendavia.mticket.response;

/**
 * A running job, subscription or observation that can be stopped; dispose releases what it holds.
 */
public interface Disposable {
    void dispose();
}
