package de.rendavia.mticket.response;

/**
 * Callback that receives one text message per call.
 */
public interface StringCallback2 {
    void onMessage(String str);
}
