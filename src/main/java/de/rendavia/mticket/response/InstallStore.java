/*
 * Gives the install id, creating and saving it on the first read; getValue returns the same id as
 * getInstallId.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/**
 * The install store: an id made once per install (a random UUID) and kept in SharedPreferences.
 */
public final class InstallStore {
    private static final String KEY_INSTALL_ID = "install_id";

    private final SharedPreferences preferences;

    public InstallStore(Context context) {
        this.preferences = context.getSharedPreferences("app_install.xml", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so that two first reads cannot each make a different id. apply() writes to
     * disk later, but the preferences object already holds the new id for the next read.
     */
    public final synchronized String getInstallId() {
        String installId = preferences.getString(KEY_INSTALL_ID, null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_INSTALL_ID, installId).apply();
        }
        return installId;
    }

    public final String getValue() {
        return getInstallId();
    }
}
