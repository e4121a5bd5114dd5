/*
 * Callback interface that receives a single int value.
 */
package de.rendavia.mticket.response;

interface IntListener {
    void onValue(int currentInt);
}
