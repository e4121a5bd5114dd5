/*
 * Reads and writes string values in one named SharedPreferences file, encrypting on write and
 * decrypting on read through StringCipher.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsStore {
    protected String prefsName;

    public SharedPrefsStore(String preferencesName) {
        this.prefsName = preferencesName;
    }

    private SharedPreferences.Editor getEditor(Context ctx) {
        return getPreferences(ctx).edit();
    }

    private SharedPreferences getPreferences(Context ctx) {
        // Mode 0 is Context.MODE_PRIVATE.
        return ctx.getSharedPreferences(this.prefsName, 0);
    }

    public final boolean contains2(Context ctx, String key) {
        return getPreferences(ctx).contains(key);
    }

    // Values are stored encrypted with a key derived from the preference key
    public final String getString2(Context ctx, String key, String defaultValue) {
        String value = getPreferences(ctx).getString(key, defaultValue);
        // A missing key, or a stored value equal to defaultValue, returns defaultValue without
        // decrypting; for example, a stored "x" with default "x" never reaches the cipher.
        if (value == null || value.equals(defaultValue)) {
            return defaultValue;
        }
        return StringCipher.decrypt(value, new SigningKeyProvider(ctx, key));
    }

    public final void putString2(Context ctx, String key, String value) {
        String encoded = StringCipher.encrypt(value, new SigningKeyProvider(ctx, key));
        // commit writes synchronously on the calling thread before returning.
        getEditor(ctx).putString(key, encoded).commit();
    }

    public final void remove2(Context ctx, String key) {
        getEditor(ctx).remove(key).commit();
    }
}
