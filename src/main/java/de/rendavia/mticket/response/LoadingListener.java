/*
 * Callback with a single no-argument onReset notification.
 */
package de.rendavia.mticket.response;

public interface LoadingListener {

    void onReset();
}
