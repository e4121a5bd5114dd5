/*
 * Kotlin read-write property delegate that keeps a map in SharedPreferences as a JSON string under
 * one key. getValue reads the string and decodes it with the decode Moshi and type. setValue
 * encodes the map with the encode Moshi and type and writes the string back. Bad stored data never
 * makes a read throw: any decoding failure falls back to the default value.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import java.lang.reflect.ParameterizedType;
import java.util.Map;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class MapPreferenceDelegate implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    final Object defaultValue;
    final Moshi decodeMoshi;
    final ParameterizedType decodeType;
    final Moshi encodeMoshi;
    final ParameterizedType encodeType;

    public MapPreferenceDelegate(
        SharedPreferences preferences,
        String key,
        Object defaultValue,
        Moshi decodeMoshi,
        ParameterizedType decodeType,
        Moshi encodeMoshi,
        ParameterizedType encodeType
    ) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.decodeMoshi = decodeMoshi;
        this.decodeType = decodeType;
        this.encodeMoshi = encodeMoshi;
        this.encodeType = encodeType;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getValue right after this sees the new JSON.
        final SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit()");
        (edit.putString(
            this.key,
            this.encodeMoshi.adapter(this.encodeType).toJson((Map) value)
        )).apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        SharedPreferences sharedPreferences;
        String str;
        Object decoded;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object map = (Map) this.defaultValue;
        sharedPreferences = this.preferences;
        str = this.key;
        String string = sharedPreferences.getString(str, null);
        // A missing key skips decoding. The stored text "{" fails to parse, the exception is
        // caught, decoded stays null and the default is returned. The text "{}" decodes to an
        // empty map, which replaces the default.
        if (string != null) {
            try {
                decoded = (Map) this.decodeMoshi.adapter(this.decodeType).fromJson(string);
            } catch (Exception e) {
                decoded = null;
            }
            if (decoded != null) {
                map = decoded;
            }
        }
        return map == null ? this.defaultValue : map;
    }
}
