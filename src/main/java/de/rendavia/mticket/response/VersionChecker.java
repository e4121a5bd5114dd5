/*
 * True when the device's API level is at least i; on API 30, isSdkAtLeast(31) gives false.
 */
package de.rendavia.mticket.response;

import android.os.Build;

public final class VersionChecker {
    public static final VersionChecker INSTANCE = new VersionChecker();

    private VersionChecker() {
    }

    public final boolean isSdkAtLeast(int i) {
        return Build.VERSION.SDK_INT >= i;
    }
}
