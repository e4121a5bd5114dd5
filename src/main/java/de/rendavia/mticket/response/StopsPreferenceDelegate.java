/*
 * Keeps a list as JSON text under a single SharedPreferences key. Writes encode the value with
 * writeMoshi and writeType and commit through apply. Reads decode with readMoshi and readType.
 * When the key is absent, decoding throws, or decoding yields null, the default is returned.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class StopsPreferenceDelegate implements ReadWriteProperty {
    /**
     * Fallback result whenever stored data is missing or cannot be decoded.
     */
    final Object defaultValue;
    final String key;
    final SharedPreferences prefs;
    final Moshi readMoshi;
    final ParameterizedType readType;
    final Moshi writeMoshi;
    final ParameterizedType writeType;

    public StopsPreferenceDelegate(SharedPreferences sharedPreferences, String str, Object obj, Moshi readMoshi, ParameterizedType parameterizedType, Moshi writeMoshi, ParameterizedType parameterizedType2) {
        this.prefs = sharedPreferences;
        this.key = str;
        this.defaultValue = obj;
        this.readMoshi = readMoshi;
        this.readType = parameterizedType;
        this.writeMoshi = writeMoshi;
        this.writeType = parameterizedType2;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "edit()");
        // value must be a List, since the cast throws ClassCastException before the editor is
        // touched.
        SharedPreferences.Editor editorPutString = editorEdit.putString(this.key, this.writeMoshi.adapter(this.writeType).toJson((List) value));
        Intrinsics.checkNotNullExpressionValue(editorPutString, "putString(key, moshi.ada…<T>>(type).toJson(value))");
        // apply changes the in-memory copy immediately and persists asynchronously, so reads right
        // after a write already return the new JSON.
        editorPutString.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences sharedPreferences = this.prefs;
        String str = this.key;
        Object obj = (List) this.defaultValue;
        List list = null;
        // A null fallback lets the code tell an absent key apart from any stored text.
        String string = sharedPreferences.getString(str, null);
        if (string != null) {
            try {
                list = (List) this.readMoshi.adapter(this.readType).fromJson(string);
            } catch (Exception unused) {
            }
            // When decoding returns null, the default is kept.
            if (list != null) {
                obj = list;
            }
        }
        // Returns the default when obj is null, which can only happen if the default itself is
        // null.
        return obj == null ? this.defaultValue : obj;
    }
}
