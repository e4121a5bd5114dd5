/*
 * Callback contract with one action, perform, that takes no arguments and returns nothing.
 */
package de.rendavia.mticket.response;

interface ActiveTripStepsListener {
    void perform();
}
