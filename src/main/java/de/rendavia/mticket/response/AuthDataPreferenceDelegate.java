/*
 * Stores a single AuthData value in SharedPreferences as JSON under one key, acting as a Kotlin
 * property delegate. Writing serializes the value with writeMoshi and applies the edit, while
 * writing null removes the key. Reading parses with readMoshi and falls back to defaultValue when
 * the key is missing or its JSON cannot be parsed.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;
import kotlin.reflect.KProperty;

import com.vallato.core.model.AuthData;
import kotlin.properties.ReadWriteProperty;

public final class AuthDataPreferenceDelegate implements ReadWriteProperty {
    final Object defaultValue;

    final String key;

    final com.squareup.moshi.Moshi readMoshi;

    final SharedPreferences preferences;

    final com.squareup.moshi.Moshi writeMoshi;

    public AuthDataPreferenceDelegate(SharedPreferences sharedPreferences, String key, Object defaultValue, com.squareup.moshi.Moshi readMoshi, com.squareup.moshi.Moshi writeMoshi) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override
    public void setValue(Object obj, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit()");
        SharedPreferences.Editor result;
        // A null value produces no put, which sends it to the key removal below.
        if (value == null) {
            result = null;
        } else {
            result = edit.putString(this.key, this.writeMoshi.adapter(AuthData.class).toJson((AuthData) value));
        }
        if (result == null) {
            result = edit.remove(this.key);
            Intrinsics.checkNotNullExpressionValue(result, "remove(key)");
        }
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        result.apply();
    }

    @Override
    public Object getValue(Object obj, KProperty property) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = this.defaultValue;
        Object authData = null;
        String json = this.preferences.getString(this.key, null);
        if (json != null) {
            try {
                // Any parse failure is swallowed, so corrupt stored data reads as the default
                // instead of throwing.
                authData = this.readMoshi.adapter(AuthData.class).fromJson(json);
            } catch (Exception unused) {
            }
            if (authData != null) {
                value = authData;
            }
        }
        return value == null ? this.defaultValue : value;
    }
}
