/*
 * Property delegate that stores a String in SharedPreferences as a JSON string literal rather than
 * as raw text. Reads parse with readMoshi and fall back to defaultValue when the key is absent,
 * unparseable or null. Writes encode with writeMoshi, and a null value removes the key.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.KProperty;
import android.content.SharedPreferences;
import kotlin.properties.ReadWriteProperty;

public final class StringPreferenceDelegate implements ReadWriteProperty {
    final Object defaultValue;
    final String key;
    final com.squareup.moshi.Moshi readMoshi;
    final SharedPreferences preferences;
    final com.squareup.moshi.Moshi writeMoshi;

    public StringPreferenceDelegate(SharedPreferences sharedPreferences, String str, Object obj, com.squareup.moshi.Moshi readMoshi, com.squareup.moshi.Moshi writeMoshi) {
        this.preferences = sharedPreferences;
        this.key = str;
        this.defaultValue = obj;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences sharedPreferences = this.preferences;
        String str = this.key;
        Object obj = this.defaultValue;
        String string = sharedPreferences.getString(str, null);
        Object parsedValue = null;
        if (string != null) {
            try {
                // The stored text must be a quoted JSON string: abc is stored as "abc" with
                // quotes, and an unquoted value written elsewhere fails to parse and reads as the
                // default.
                parsedValue = this.readMoshi.adapter(String.class).fromJson(string);
            } catch (Exception unused) {
            }
            if (parsedValue != null) {
                obj = parsedValue;
            }
        }
        // Yields either the parsed string or defaultValue, which may be null.
        return obj == null ? this.defaultValue : obj;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "edit()");
        String str = this.key;
        // toJson adds quotes and escapes, mirroring the parse in getValue; null skips this step
        // and the key is removed below.
        SharedPreferences.Editor editorPutString = value == null ? null : editorEdit.putString(str, this.writeMoshi.adapter(String.class).toJson((String) value));
        if (editorPutString == null) {
            editorPutString = editorEdit.remove(str);
            Intrinsics.checkNotNullExpressionValue(editorPutString, "remove(key)");
        }
        // Written asynchronously, but later reads through the same preferences object see the new
        // value immediately.
        editorPutString.apply();
    }
}
