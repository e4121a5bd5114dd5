/*
 * A property delegate that keeps one optional string in SharedPreferences under a fixed key,
 * stored as JSON through Moshi. Writing null removes the key, and writing a value stores its JSON
 * form; both are saved with apply, which does not wait for the disk. Reading decodes the stored
 * JSON and falls back to the default value when the key is missing, the JSON cannot be parsed, or
 * it decodes to null.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import kotlin.properties.ReadWriteProperty;

public final class PreferenceDelegate implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    final Object defaultValue;
    final Moshi readMoshi;
    final Moshi writeMoshi;

    public PreferenceDelegate(
            SharedPreferences preferences,
            String key,
            Object defaultValue,
            Moshi readMoshi,
            Moshi writeMoshi) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override
    public void setValue(Object thisRef, PropertyHandle property, Object obj) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit()");
        String str = this.key;
        // Only strings are supported, because obj is cast to String and any other type throws
        // ClassCastException. For example, Berlin is stored as the JSON string "Berlin", quotes
        // included.
        SharedPreferences.Editor edit = obj == null ? null : editor.putString(str, this.writeMoshi.adapter(String.class).toJson((String) obj));
        if (edit == null) {
            edit = editor.remove(str);
            Intrinsics.checkNotNullExpressionValue(edit, "remove(key)");
        }
        edit.apply();
    }

    @Override
    public Object getValue(Object thisRef, PropertyHandle property) {
        Object value;
        String parsed;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences sharedPreferences = this.preferences;
        String str = this.key;
        Object obj = this.defaultValue;
        String stored = sharedPreferences.getString(str, null);
        if (stored == null) {
            value = null;
        } else {
            // Every parse failure is swallowed, so corrupt stored data reads as the default
            // instead of throwing.
            try {
                parsed = this.readMoshi.adapter(String.class).fromJson(stored);
            } catch (Exception ignored) {
                parsed = null;
            }
            value = parsed != null ? parsed : obj;
        }
        return value == null ? this.defaultValue : value;
    }
}
