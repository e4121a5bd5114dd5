/*
 * Property delegate that keeps a list as one JSON string under a single SharedPreferences key.
 * setValue encodes with the encode Moshi/type pair and stores the result through apply. getValue
 * reads the string and decodes it with the decode pair. It returns defaultValue when the key is
 * absent, when decoding throws, or when decoding yields null. RideHailingClient passes the same
 * pair for both directions.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class PreferenceListDelegate implements ReadWriteProperty {
    /**
     * Returned as is on every fallback read; it is never written to the preferences.
     */
    final Object defaultValue;
    final Moshi decodeMoshi;
    final ParameterizedType decodeType;
    final Moshi encodeMoshi;
    final ParameterizedType encodeType;
    final String key;
    final SharedPreferences preferences;

    public PreferenceListDelegate(SharedPreferences sharedPreferences, String str, Object obj, Moshi moshi, ParameterizedType parameterizedType, Moshi moshi2, ParameterizedType parameterizedType2) {
        this.preferences = sharedPreferences;
        this.key = str;
        this.defaultValue = obj;
        this.decodeMoshi = moshi;
        this.decodeType = parameterizedType;
        this.encodeMoshi = moshi2;
        this.encodeType = parameterizedType2;
    }

    @Override
    public void setValue(Object obj, KProperty kProperty, Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(kProperty, "property");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit()");
        // The incoming value is cast to List before encoding, so a non-list value fails here with
        // a ClassCastException.
        SharedPreferences.Editor putString = edit.putString(this.key, this.encodeMoshi.adapter(this.encodeType).toJson((List) obj2));
        Intrinsics.checkNotNullExpressionValue(putString, "putString(key, moshi.ada…<T>>(type).toJson(value))");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getValue right after this already sees the new string.
        putString.apply();
    }

    @Override
    public Object getValue(Object obj, KProperty kProperty) {
        List list;
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(kProperty, "property");
        String string = this.preferences.getString(this.key, null);
        if (string != null) {
            try {
                list = (List)this.decodeMoshi.adapter(this.decodeType).fromJson(string);
            } catch (Exception unused) {
                list = (List) null;
            }
            if (list != null) {
                return list;
            }
        }
        return this.defaultValue;
    }
}
