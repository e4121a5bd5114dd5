/*
 * Persists one list in SharedPreferences as JSON through the ReadWriteProperty contract. Writes
 * serialize the list with writeMoshi's adapter for writeType and commit it with apply. Reads parse
 * the key's string with readMoshi's adapter for readType and return defaultValue if the key is
 * missing, parsing throws or the result is null.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class SeenIdsPreference implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    /**
     * Returned as the same instance on every fallback, so mutations to it carry over into later
     * fallback reads.
     */
    final Object defaultValue;
    final com.squareup.moshi.Moshi readMoshi;
    final ParameterizedType readType;
    final com.squareup.moshi.Moshi writeMoshi;
    final ParameterizedType writeType;

    public SeenIdsPreference(SharedPreferences preferences, String key, Object defaultValue, com.squareup.moshi.Moshi readMoshi, ParameterizedType readType, com.squareup.moshi.Moshi writeMoshi, ParameterizedType writeType) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.readType = readType;
        this.writeMoshi = writeMoshi;
        this.writeType = writeType;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        SharedPreferences.Editor editor = this.preferences.edit();
        Intrinsics.e(editor, "edit()");
        // A value that is not a List fails this cast with ClassCastException, and nothing is
        // stored.
        editor = editor.putString(this.key, this.writeMoshi.adapter(writeType).toJson((List) value));
        Intrinsics.e(editor, "putString(key, moshi.ada…<T>>(type).toJson(value))");
        // apply changes the in-memory copy immediately and saves to disk asynchronously, so a
        // getValue right after this returns the new list.
        editor.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        Object result = (List) defaultValue;
        List stored = null;
        // Passing null as the default lets an absent key be told apart from a stored string;
        // absence goes straight to the default.
        String json = this.preferences.getString(this.key, null);
        if (json != null) {
            try {
                stored = (List) readMoshi.adapter(readType).fromJson(json);
            } catch (Exception e) {
                // an unreadable stored value falls back to the default
            }

            // JSON that decodes to null leaves result at the default.
            if (stored != null) {
                result = stored;
            }
        }

        return result == null ? defaultValue : result;
    }
}
