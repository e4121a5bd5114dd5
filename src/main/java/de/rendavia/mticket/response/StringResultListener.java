/*
 * Single-method callback that receives one String result through onResult.
 */
package de.rendavia.mticket.response;

public interface StringResultListener {

    void onResult(String result);
}
