/*
 * Encodes bytes to a Base64 string with the Android Base64 class and flag value 11; null input
 * returns null.
 */
package de.rendavia.mticket.response;

import android.util.Base64;

import androidx.annotation.RecentlyNonNull;

public final class Base64Encoder {
    @RecentlyNonNull
    public static String encode(@RecentlyNonNull byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return Base64.encodeToString(bytes, 11);
    }
}
