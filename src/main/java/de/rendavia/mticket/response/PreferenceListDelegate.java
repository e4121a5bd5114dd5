/*
 * Property delegate that keeps a list as JSON in SharedPreferences under one key. Reads parse the
 * stored string with moshi and type. Writes serialize with writeMoshi and writeType, so both pairs
 * must describe the same JSON shape for a written list to read back.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class PreferenceListDelegate implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    final Object defaultValue;
    final com.squareup.moshi.Moshi moshi;
    final ParameterizedType type;
    final com.squareup.moshi.Moshi writeMoshi;
    final ParameterizedType writeType;

    public PreferenceListDelegate(SharedPreferences preferences, String key, Object defaultValue, com.squareup.moshi.Moshi moshi, ParameterizedType type, com.squareup.moshi.Moshi writeMoshi, ParameterizedType writeType) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.moshi = moshi;
        this.type = type;
        this.writeMoshi = writeMoshi;
        this.writeType = writeType;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit()");
        String key = this.key;
        // The value must be a List, otherwise this cast throws ClassCastException.
        List list = (List) value;

        // putString replaces any earlier JSON under the key. apply() updates the in-memory
        // preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = edit.putString(key, this.writeMoshi.adapter(this.writeType).toJson(list));
        Intrinsics.checkNotNullExpressionValue(editor, "putString(key, moshi.ada\u2026<T>>(type).toJson(value))");
        editor.apply();
    }

    @Override
    public Object getValue(Object receiver, KProperty property) {
        Intrinsics.checkNotNullParameter(receiver, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences sharedPreferences = this.preferences;
        String key = this.key;
        Object result = (List) this.defaultValue;

        List read = null;
        // Three cases leave result at the default: a missing key, JSON that throws while parsing,
        // and JSON that parses to null. For example, a stored "[]" yields an empty list, while a
        // stored "null" yields the default.
        String json = sharedPreferences.getString(key, null);
        if (json != null) {
            try {
                read = (List) this.moshi.adapter(this.type).fromJson(json);
            } catch (Exception e) {
                // an unreadable stored value falls back to the default
            }
            if (read != null) {
                result = read;
            }
        }
        // The default object itself is returned, so every read without usable data gets the same
        // instance.
        return result == null ? this.defaultValue : result;
    }
}
