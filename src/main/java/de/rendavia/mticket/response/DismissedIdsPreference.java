/*
 * Stores a list in SharedPreferences under one key as JSON and acts as a Kotlin read-write
 * property delegate. Values are encoded with one Moshi instance and decoded with another. A read
 * returns the default value whenever the key is missing or the stored text cannot be decoded, so
 * callers get the default rather than an error.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class DismissedIdsPreference implements ReadWriteProperty {
    final String key;
    final Object defaultValue;
    final Moshi writeMoshi;
    final Moshi readMoshi;
    final SharedPreferences preferences;

    public DismissedIdsPreference(SharedPreferences sharedPreferences, String key, Object defaultValue, Moshi readMoshi, Moshi writeMoshi) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    /**
     * Encodes the value as a raw List and saves it with apply(), which updates the in-memory
     * preferences at once but writes to disk asynchronously.
     */
    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        SharedPreferences.Editor putString = editor.putString(this.key, this.writeMoshi.adapter(List.class).toJson((List) value));
        putString.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Object parsed;
        SharedPreferences sharedPreferences = this.preferences;
        String key = this.key;
        Object result = this.defaultValue;
        String string = sharedPreferences.getString(key, null);
        if (string == null) {
            parsed = null;
        } else {
            // Any exception while parsing is swallowed and handled like a missing key, so corrupt
            // JSON yields the default instead of propagating.
            try {
                parsed = this.readMoshi.adapter(List.class).fromJson(string);
            } catch (Exception ignored) {
                parsed = null;
            }
            if (parsed != null) {
                result = parsed;
            }
        }
        // result starts as the default and is replaced only by a non-null parse, so a stored JSON
        // value that parses to null still returns the default.
        return result == null ? this.defaultValue : result;
    }
}
