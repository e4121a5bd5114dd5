/*
 * Static setters that write a NetworkMonitor and a TicketStore straight into a
 * WebViewProfileFragment's networkStateReceiver and permissionLauncher fields, injecting them from
 * outside the fragment.
 */
package de.rendavia.mticket.response;

import com.vallato.account.profile.WebViewProfileFragment;

public final class WebViewProfileFragmentAccessors {
    public static void injectNetworkStateReceiver(WebViewProfileFragment webViewProfileFragment, NetworkMonitor networkMonitor) {
        webViewProfileFragment.networkStateReceiver = networkMonitor;
    }

    public static void injectPermissionLauncher(WebViewProfileFragment webViewProfileFragment, TicketStore ticketStore) {
        webViewProfileFragment.permissionLauncher = ticketStore;
    }
}
