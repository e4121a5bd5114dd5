/*
 * Holds only the file name. Each call opens the file through the Context it is given, so the store
 * keeps no Context of its own.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one named private SharedPreferences file.
 */
public final class PreferenceStore {

    private final String name;

    public PreferenceStore(String name) {
        this.name = name;
    }

    /**
     * Called on every access instead of caching the SharedPreferences instance.
     */
    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public void setString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the value.
        preferences(context).edit().putString(key, value).apply();
    }

    public void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    public boolean contains(Context context, String key) {
        return preferences(context).contains(key);
    }
}
