/*
 * Contract for stored credentials: clear them, or check whether none are stored.
 */
package de.rendavia.mticket.response;

public interface AuthStorage {
    void clear();

    boolean isEmpty();
}
