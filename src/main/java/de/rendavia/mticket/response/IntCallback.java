/*
 * Single-method interface, usable as a lambda, that receives one int.
 */
package de.rendavia.mticket.response;

public interface IntCallback {
    void accept(int value);
}
