/*
 * Single-method contract for an object that can be told to finish.
 */
package de.rendavia.mticket.response;

public interface Finishable {
    void finish();
}
