/*
 * Stores one HappinessFeedbackConfigResponse under a single SharedPreferences key as Moshi JSON,
 * writing it with writeMoshi and parsing it with readMoshi.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.HappinessFeedbackConfigResponse;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class HappinessConfigDelegate implements ReadWriteProperty<Object, Object> {
    final SharedPreferences preferences;
    final String key;
    final Object defaultValue;
    final Moshi readMoshi;
    final Moshi writeMoshi;

    public HappinessConfigDelegate(SharedPreferences preferences,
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

        HappinessFeedbackConfigResponse typedValue = (HappinessFeedbackConfigResponse) value;
        // A non-null value is written as JSON, and a null value removes the key so that later
        // reads fall back to defaultValue. apply updates memory at once and writes to disk in the
        // background.
        SharedPreferences.Editor editor2 = value != null
                ? editor.putString(key, writeMoshi.adapter(HappinessFeedbackConfigResponse.class).toJson(typedValue))
                : null;
        (editor2 != null ? editor2 : editor.remove(key)).apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // When the key is missing, json is null and parsing is skipped.
        String json = preferences.getString(key, null);

        final HappinessFeedbackConfigResponse jsonValue;
        try {
            jsonValue = json == null ? null
                    : readMoshi.adapter(HappinessFeedbackConfigResponse.class).fromJson(json);
        } catch (Exception unused) {
            // Any parse exception returns defaultValue, so badly stored JSON reads the same as an
            // absent key.
            return defaultValue;
        }
        // A missing key or JSON null decodes to null and also yields defaultValue. With the null
        // default that AppFeedbackStore passes, the result is then null.
        HappinessFeedbackConfigResponse value = jsonValue != null
                ? jsonValue
                : (HappinessFeedbackConfigResponse) defaultValue;
        return value;
    }
}
