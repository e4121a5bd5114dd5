/*
 * Read/write property that persists a Config as JSON under one SharedPreferences key. It uses
 * separate Moshi instances for serializing and parsing, and falls back to a default when nothing
 * usable is stored.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.Config;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class PreferenceDelegate implements ReadWriteProperty {
    private final Object defaultValue;
    private final String key;
    private final SharedPreferences preferences;
    private final Moshi readMoshi;
    private final Moshi writeMoshi;

    public PreferenceDelegate(SharedPreferences preferences, String key, Object obj, Moshi readMoshi, Moshi writeMoshi) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = obj;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.e(edit, "edit()");
        SharedPreferences.Editor editor;
        // Null means removal: the key is deleted instead of storing a JSON null, so a later read
        // finds no string and returns the default.
        if (value == null) {
            editor = null;
        } else {
            editor = edit.putString(this.key, this.writeMoshi.adapter(Config.class).toJson((Config) value));
        }
        if (editor == null) {
            editor = edit.remove(this.key);
            Intrinsics.e(editor, "remove(key)");
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getValue on the same preferences already sees the new value.
        editor.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        Object obj = null;
        // A missing key goes straight to the default without touching Moshi.
        String string = this.preferences.getString(this.key, null);
        if (string != null) {
            try {
                obj = this.readMoshi.adapter(Config.class).fromJson(string);
            } catch (Exception e) {
                // an unparsable stored value falls back to the default
            }
            if (obj != null) {
                return obj;
            }
        }
        Object obj2 = this.defaultValue;
        return obj2 == null ? this.defaultValue : obj2;
    }
}
