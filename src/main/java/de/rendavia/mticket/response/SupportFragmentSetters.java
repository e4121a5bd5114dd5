/*
 * Static setters that write a NetworkMonitor and an AccountService directly into a
 * SupportFragment's fields from outside the fragment.
 */
package de.rendavia.mticket.response;

import com.vallato.settings.support.SupportFragment;

public final class SupportFragmentSetters {
    public static void setNetworkMonitor(SupportFragment obj, NetworkMonitor injectedVal) {
        obj.networkStateReceiver = injectedVal;
    }

    public static void setAccountService(SupportFragment obj, AccountService injectedVal) {
        obj.service = injectedVal;
    }
}
