/*
 * Persists one NpsFeedbackConfigResponse as Moshi JSON under a single SharedPreferences key, and
 * removes the key when it is set to null.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.NpsFeedbackConfigResponse;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class NpsConfigDelegate implements ReadWriteProperty<Object, Object> {
    final SharedPreferences preferences;
    final String key;
    final Object defaultValue;
    final Moshi readMoshi;
    final Moshi writeMoshi;

    public NpsConfigDelegate(SharedPreferences preferences,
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
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit()");

        NpsFeedbackConfigResponse typedValue = (NpsFeedbackConfigResponse) value;
        // A non-null value becomes a putString of its JSON. A null value leaves editor2 null, so
        // remove runs instead, and either edit is then applied asynchronously.
        SharedPreferences.Editor editor2 = value != null
                ? editor.putString(key, writeMoshi.adapter(NpsFeedbackConfigResponse.class).toJson(typedValue))
                : null;
        (editor2 != null ? editor2 : editor.remove(key)).apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // When the key is absent, json is null and no parsing happens.
        String json = preferences.getString(key, null);

        final NpsFeedbackConfigResponse jsonValue;
        try {
            jsonValue = json == null ? null
                    : readMoshi.adapter(NpsFeedbackConfigResponse.class).fromJson(json);
        } catch (Exception unused) {
            // A parse failure returns defaultValue, so no exception reaches the caller.
            return defaultValue;
        }
        // A missing key or JSON that decodes to null also maps to defaultValue, which
        // AppFeedbackStore passes as null.
        NpsFeedbackConfigResponse value = jsonValue != null
                ? jsonValue
                : (NpsFeedbackConfigResponse) defaultValue;
        return value;
    }
}
