/*
 * Persists one PostRideFeedbackConfig as Moshi JSON under a single SharedPreferences key, and
 * deletes the key when it is set to null.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.PostRideFeedbackConfig;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PostRideConfigDelegate implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    final Object defaultValue;
    final Moshi readMoshi;
    final Moshi writeMoshi;

    public PostRideConfigDelegate(SharedPreferences preferences,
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
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit()");

        PostRideFeedbackConfig typedValue = (PostRideFeedbackConfig) value;
        // A non-null config is serialized with writeMoshi. For null, editor2 is null and the key
        // is removed instead, so the next read returns defaultValue.
        SharedPreferences.Editor editor2 = value != null
                ? editor.putString(key, writeMoshi.adapter(PostRideFeedbackConfig.class).toJson(typedValue))
                : null;
        (editor2 != null ? editor2 : editor.remove(key)).apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // A missing key gives null json, which skips parsing.
        String json = preferences.getString(key, null);

        final PostRideFeedbackConfig jsonValue;
        try {
            jsonValue = json == null ? null
                    : readMoshi.adapter(PostRideFeedbackConfig.class).fromJson(json);
        } catch (Exception unused) {
            return defaultValue;
        }
        // A decoded null and a missing key both fall back to defaultValue, which AppFeedbackStore
        // supplies as null.
        PostRideFeedbackConfig value = jsonValue != null
                ? jsonValue
                : (PostRideFeedbackConfig) defaultValue;
        return value;
    }
}
