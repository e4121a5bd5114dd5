/*
 * A callback interface whose single run method takes no arguments and returns nothing.
 */
package de.rendavia.mticket.response;

public interface ActivityResultListener {
    void run();
}
