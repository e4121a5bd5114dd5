/*
 * Callback that receives one string message through onMessage.
 */
package de.rendavia.mticket.response;

public interface CityListener {
    void onMessage(String str);
}
