/*
 * Declares a callback that takes no arguments and returns nothing, invoked through run().
 */
package de.rendavia.mticket.response;

public interface Action{
    void run();
}
