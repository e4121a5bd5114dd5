/*
 * Static wrappers that write and read one boolean under DYNAMIC_CONTENT_ENABLED in
 * MobileShopPrefs, so a value set once is returned by later reads.
 */
package de.rendavia.android.libesp;

import android.content.Context;

import de.rendavia.mticket.response.MobileShopPrefs;

/**
 * Remembers whether the backend asks for dynamic ticket content (header
 * X-Eos-Dynamic-Content-Required).
 */
public final class DynamicContentUtil {

    /**
     * Private, so the class is used only through its static methods.
     */
    private DynamicContentUtil() {
    }

    public static void setDynamicContentEnabled(Context context, boolean enabled) {
        MobileShopPrefs.setBoolean(context, MobileShopPrefKey.DYNAMIC_CONTENT_ENABLED, enabled);
    }

    public static boolean isDynamicContentEnabled(Context context) {
        return MobileShopPrefs.getBoolean(context, MobileShopPrefKey.DYNAMIC_CONTENT_ENABLED);
    }
}
