/*
 * Keeps a list as JSON under a single SharedPreferences key and acts as a read/write property
 * delegate. Writes encode with the write Moshi and parameterized type and end with apply, which
 * updates memory right away and the file asynchronously. Reads decode with the read Moshi and
 * type. An absent key, a decoding exception or a null decode each yield the constructor's default.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class TicketsPreference implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    /**
     * Returned whenever nothing decodes; if it is null too, the getter returns null.
     */
    final Object defaultValue;
    final Moshi readMoshi;
    final ParameterizedType readType;
    final Moshi writeMoshi;
    final ParameterizedType writeType;

    public TicketsPreference(SharedPreferences preferences, String key, Object value, Moshi readMoshi, ParameterizedType readType, Moshi writeMoshi, ParameterizedType writeType) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = value;
        this.readMoshi = readMoshi;
        this.readType = readType;
        this.writeMoshi = writeMoshi;
        this.writeType = writeType;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit()");
        // The value is cast to List, and the complete list is written as one string that replaces
        // the old one.
        SharedPreferences.Editor putString = edit.putString(this.key, this.writeMoshi.adapter(this.writeType).toJson((List) value));
        Intrinsics.checkNotNullExpressionValue(putString, "putString(key, moshi.ada\u2026<T>>(type).toJson(value))");
        putString.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = (List) this.defaultValue;
        List list = null;
        // A null fallback distinguishes a missing key, which skips decoding.
        String json = this.preferences.getString(this.key, null);
        if (json != null) {
            try {
                list = (List) this.readMoshi.adapter(this.readType).fromJson(json);
            } catch (Exception e) {
                // unreadable stored value falls back to the default
            }
            // A null result from the adapter leaves the default in place.
            if (list != null) {
                value = list;
            }
        }
        return value == null ? this.defaultValue : value;
    }
}
