/*
 * Returns the string form of VersionHolder.instance, or null when that class cannot be loaded.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

public final class VersionInfo {

    @Nullable
    public static String getDescription() {
        try {
            return VersionHolder.instance.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
