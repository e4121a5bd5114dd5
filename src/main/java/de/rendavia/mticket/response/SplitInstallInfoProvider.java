/*
 * Static tests that classify split names as configuration splits.
 */
package de.rendavia.mticket.response;

import android.content.Context;

public final class SplitInstallInfoProvider {
    static {
        new SplitManager("SplitInstallInfoProvider");
    }

    public SplitInstallInfoProvider(Context context) {
        context.getPackageName();
    }

    public static boolean isConfigKey(String str) {
        return str.startsWith("config.");
    }

    /**
     * True for a "config." prefix or ".config." anywhere: "base.config.en" matches, "configs" does
     * not. A null name throws NullPointerException.
     */
    public static boolean isConfigFile(String str) {
        return isConfigKey(str) || str.contains(".config.");
    }
}
