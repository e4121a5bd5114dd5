/*
 * Reads the "install_referrer" string from the wrapped Bundle; Bundle.getString gives null when
 * that key is absent.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;

public class InstallReferrerReader {
    private final Bundle bundle;

    public InstallReferrerReader(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getInstallReferrer() {
        return this.bundle.getString("install_referrer");
    }
}
