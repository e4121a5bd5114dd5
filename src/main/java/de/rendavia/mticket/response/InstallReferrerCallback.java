/*
 * Callbacks for install-referrer setup finishing with a response code, and for disconnection.
 */
package de.rendavia.mticket.response;

public interface InstallReferrerCallback {
    void onInstallReferrerServiceDisconnected();

    void onInstallReferrerSetupFinished(int responseCode);
}
