package de.rendavia.mticket.response;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Told when the custom tabs service of the browser connects and disconnects.
 */
public interface ServiceConnectionCallback {
    void onCustomTabsServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
