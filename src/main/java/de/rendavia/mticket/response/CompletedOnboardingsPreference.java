/*
 * Keeps a map in one SharedPreferences entry as a JSON string and exposes it as a Kotlin
 * read-write property delegate. getValue parses the stored text with readMoshi, and setValue
 * serialises with writeMoshi. The stored key and the fallback default are fixed at construction.
 * Reads return the default whenever the key is absent or the text cannot be turned into a map.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import java.util.Map;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class CompletedOnboardingsPreference implements ReadWriteProperty<Object, Object> {
    final Object defaultValue;
    final String key;
    final SharedPreferences preferences;
    final Moshi readMoshi;
    final Moshi writeMoshi;

    public CompletedOnboardingsPreference(SharedPreferences sharedPreferences, String key, Object defaultValue, Moshi readMoshi, Moshi writeMoshi) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override // de.rendavia.mticket.response.ArgumentProperty
    public Object getValue(Object thisRef, KProperty<?> property) {
        Object parsed;
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        SharedPreferences sharedPreferences = this.preferences;
        String prefKey = this.key;
        Object value = this.defaultValue;
        // Asking with a null default lets a missing key be told apart from a stored string; in
        // that case the configured default is returned untouched.
        String string = sharedPreferences.getString(prefKey, null);
        if (string != null) {
            // Any parse failure, malformed JSON included, is swallowed, so a corrupt entry reads
            // as the default instead of crashing the caller.
            try {
                parsed = this.readMoshi.adapter(Map.class).fromJson(string);
            } catch (Exception unused) {
                parsed = null;
            }
            Object result = parsed != null ? parsed : null;
            if (result != null) {
                value = result;
            }
        }
        // Moshi's fromJson yields null for the JSON literal null, so a stored "null" also ends up
        // as the default here.
        return value == null ? this.defaultValue : value;
    }

    @Override // de.rendavia.mticket.response.ArgumentProperty
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.e(edit, "edit()");
        // The value is cast straight to Map and serialised whole; the previous string under the
        // key is overwritten, not merged.
        SharedPreferences.Editor putString = edit.putString(this.key, this.writeMoshi.adapter(Map.class).toJson((Map) value));
        Intrinsics.e(putString, "putString(key, moshi.ada…lass.java).toJson(value))");
        // apply writes to disk in the background, but SharedPreferences updates its in-memory copy
        // at once, so an immediate getValue already sees the new JSON.
        putString.apply();
    }
}
