/*
 * Property delegate that persists a list as a JSON string under one SharedPreferences key.
 * setValue encodes the list with writeMoshi and writeType and saves it with apply. getValue
 * decodes the stored string with readMoshi and readType, and falls back to defaultValue when the
 * key is absent, the JSON cannot be read or it decodes to null.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class SeenHomeItemPreference implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    /**
     * The same object is returned on every fallback, so changes made to it are seen by later reads
     * that fall back.
     */
    final Object defaultValue;
    final com.squareup.moshi.Moshi readMoshi;
    final ParameterizedType readType;
    final com.squareup.moshi.Moshi writeMoshi;
    final ParameterizedType writeType;

    public SeenHomeItemPreference(SharedPreferences preferences, String key, Object defaultValue, com.squareup.moshi.Moshi readMoshi, ParameterizedType readType, com.squareup.moshi.Moshi writeMoshi, ParameterizedType writeType) {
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
        // value must be a List; anything else fails this cast with ClassCastException before
        // anything is written.
        editor = editor.putString(this.key, this.writeMoshi.adapter(writeType).toJson((List) value));
        Intrinsics.e(editor, "putString(key, moshi.ada…<T>>(type).toJson(value))");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediately following getValue already sees the new JSON.
        editor.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        Object result = (List) defaultValue;
        List stored = null;
        // A missing key yields null here, which skips parsing and keeps the default.
        String json = this.preferences.getString(this.key, null);
        if (json != null) {
            try {
                stored = (List) readMoshi.adapter(readType).fromJson(json);
            } catch (Exception e) {
                // an unreadable stored value falls back to the default
            }

            // A stored literal null decodes to null and likewise keeps the default.
            if (stored != null) {
                result = stored;
            }
        }

        return result == null ? defaultValue : result;
    }
}
