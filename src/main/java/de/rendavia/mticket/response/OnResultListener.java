/*
 * Callback that receives one Country result from whoever triggers it.
 */
package de.rendavia.mticket.response;

public interface OnResultListener {
    void onResult(Country country);
}
