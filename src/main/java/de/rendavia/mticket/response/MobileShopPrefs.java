/*
 * Typed wrappers over one PreferenceStore named "mTicketPrefs" that store every value as a string,
 * keyed by MobileShopPrefKey.key. Booleans and longs go through String.valueOf on write and are
 * parsed back on read, so every getter and setter shares one text format.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.android.libesp.MobileShopPrefKey;

public class MobileShopPrefs {
    private static PreferenceStore PREFS = new PreferenceStore("mTicketPrefs");

    public static Boolean getBoolean(Context context, MobileShopPrefKey key) {
        // A missing key reads as "false", and any stored text other than "true" (ignoring case)
        // also reads as false, per Boolean.valueOf.
        return Boolean.valueOf(PREFS.getString(context, key.key, "false"));
    }

    public static Long getLong(Context context, MobileShopPrefKey key, long defaultValue) {
        // A missing key falls back to the default's text, e.g. 30 becomes "30" and parses back to
        // 30; stored text that is not a number throws NumberFormatException.
        return Long.valueOf(PREFS.getString(context, key.key, String.valueOf(defaultValue)));
    }

    public static void setBoolean(Context context, MobileShopPrefKey key, Boolean value) {
        // A null value is written as the text "null", which getBoolean then reads back as false.
        PREFS.setString(context, key.key, String.valueOf(value));
    }

    public static void setLong(Context context, MobileShopPrefKey key, Long value) {
        PREFS.setString(context, key.key, String.valueOf(value));
    }

    public static String getString(Context context, MobileShopPrefKey key, String defaultValue) {
        return PREFS.getString(context, key.key, defaultValue);
    }

    public static void removePref(Context context, MobileShopPrefKey key) {
        PREFS.remove(context, key.key);
    }

    public static void setString(Context context, MobileShopPrefKey key, String value) {
        PREFS.setString(context, key.key, value);
    }

    public static boolean containsPref(Context context, MobileShopPrefKey key) {
        return PREFS.contains(context, key.key);
    }
}
