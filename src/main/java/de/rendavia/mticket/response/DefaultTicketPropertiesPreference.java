/*
 * Keeps a map as JSON under a single SharedPreferences key and acts as a read/write property
 * delegate. Writes encode the map with the write Moshi and parameterized type and finish with
 * apply, so the in-memory value changes immediately and the file is written later. Reads decode
 * with the read Moshi and type. Absent text, an exception while decoding or a null decode each
 * give back the constructor's default.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import java.lang.reflect.ParameterizedType;
import java.util.Map;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class DefaultTicketPropertiesPreference implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    /**
     * Fallback for getValue; when this fallback is null and nothing decodes, getValue returns
     * null.
     */
    final Object defaultValue;
    final Moshi readMoshi;
    final ParameterizedType readType;
    final Moshi writeMoshi;
    final ParameterizedType writeType;

    public DefaultTicketPropertiesPreference(SharedPreferences preferences, String key, Object value, Moshi readMoshi, ParameterizedType readType, Moshi writeMoshi, ParameterizedType writeType) {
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
        // The value is cast to Map, and the entire map is stored as one string, overwriting
        // whatever the key held before.
        SharedPreferences.Editor putString = edit.putString(this.key, this.writeMoshi.adapter(this.writeType).toJson((Map) value));
        Intrinsics.checkNotNullExpressionValue(putString, "putString(key, moshi.ada\u2026 V>>(type).toJson(value))");
        putString.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = (Map) this.defaultValue;
        Map map = null;
        // The null fallback lets an absent key bypass decoding and go straight to the default.
        String json = this.preferences.getString(this.key, null);
        if (json != null) {
            try {
                map = (Map) this.readMoshi.adapter(this.readType).fromJson(json);
            } catch (Exception e) {
                // unreadable stored value falls back to the default
            }
            // If decoding yields null, for example from a stored JSON null, this check keeps the
            // default.
            if (map != null) {
                value = map;
            }
        }
        return value == null ? this.defaultValue : value;
    }
}
