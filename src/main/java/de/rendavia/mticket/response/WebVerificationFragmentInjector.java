/*
 * Static helpers that assign a network monitor and a ticket store to fields of a
 * WebVerificationFragment. Each call overwrites the field with the given value as-is, so the
 * fragment only sees these objects after the helpers have run.
 */
package de.rendavia.mticket.response;

import com.evvotec.verification.web.WebVerificationFragment;

public final class WebVerificationFragmentInjector {
    public static void injectNetworkStateReceiver(WebVerificationFragment webVerificationFragment, NetworkMonitor networkStateReceiver) {
        webVerificationFragment.networkStateReceiver = networkStateReceiver;
    }
    public static void injectPermissionLauncher(WebVerificationFragment webVerificationFragment, TicketStore permissionLauncher) {
        webVerificationFragment.permissionLauncher = permissionLauncher;
    }
}
