/*
 * Stores a list under one SharedPreferences key as Moshi JSON, using separate Moshi instances and
 * parameterized types for writing and for reading.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ModalShowTimesDelegate implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    final Object defaultValue;
    final Moshi readMoshi;
    final ParameterizedType readType;
    final Moshi writeMoshi;
    final ParameterizedType writeType;

    public ModalShowTimesDelegate(SharedPreferences preferences,
                                   String key,
                                   Object defaultValue,
                                   Moshi readMoshi,
                                   ParameterizedType readType,
                                   Moshi writeMoshi,
                                   ParameterizedType writeType) {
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
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit()");
        List typedValue = (List) value;
        // Unlike the config delegates, setValue never removes the key and always writes the list
        // as JSON. For example, two timestamps 1000 and 2000 are stored as [1000,2000].
        editor = editor.putString(key, writeMoshi.adapter(writeType).toJson(typedValue));
        Intrinsics.checkNotNullExpressionValue(editor, "putString(key, moshi.ada…<T>>(type).toJson(value))");
        editor.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // An absent key, a parse exception or JSON null all give defaultValue, and
        // AppFeedbackStore passes an empty list for it.
        String json = preferences.getString(key, null);

        final List jsonValue;
        try {
            // Parsing uses readType, so the stored text must fit that element type; a mismatch
            // that the adapter throws is caught and yields defaultValue.
            jsonValue = json == null ? null
                    : (List) readMoshi.adapter(readType).fromJson(json);
        } catch (Exception unused) {
            return defaultValue;
        }
        List value = jsonValue != null
                ? jsonValue
                : (List) defaultValue;
        return value;
    }
}
