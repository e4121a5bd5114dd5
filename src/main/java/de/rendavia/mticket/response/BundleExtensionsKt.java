/*
 * Reads optional numbers from a Bundle, returning null when the key is absent instead of the 0
 * that getInt or getLong would give.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;

public final class BundleExtensionsKt {
    public static final Integer getIntOrNull(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // containsKey tells a stored 0 apart from a missing key. A key that holds some other type
        // still passes this check.
        if (bundle.containsKey(key)) {
            return Integer.valueOf(bundle.getInt(key));
        }
        return null;
    }

    public static final Long getLongOrNull(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (bundle.containsKey(key)) {
            return Long.valueOf(bundle.getLong(key));
        }
        return null;
    }
}
