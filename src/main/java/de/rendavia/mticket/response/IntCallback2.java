/*
 * Single-method callback that receives one int value.
 */
package de.rendavia.mticket.response;

interface IntCallback2 {
    void onValue(int i);
}
