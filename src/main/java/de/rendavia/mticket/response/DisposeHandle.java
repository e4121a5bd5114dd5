/*
 * One-method interface whose dispose call takes no arguments and returns nothing.
 */
package de.rendavia.mticket.response;

public interface DisposeHandle {
    void dispose();
}
