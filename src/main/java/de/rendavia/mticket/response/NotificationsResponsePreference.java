/*
 * Stores one GetNotificationsResponse in SharedPreferences as JSON under a single key and acts as
 * a Kotlin read-write property delegate. Setting null deletes the key instead of writing anything.
 * Reading a missing or undecodable value yields the default.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.GetNotificationsResponse;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class NotificationsResponsePreference implements ReadWriteProperty {
    final String key;
    final Object defaultValue;
    final Moshi writeMoshi;
    final Moshi readMoshi;
    final SharedPreferences preferences;

    public NotificationsResponsePreference(SharedPreferences sharedPreferences, String key, Object defaultValue, Moshi readMoshi, Moshi writeMoshi) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        String key = this.key;
        // A null value leaves putString null, which selects the remove branch below. apply() then
        // persists either change asynchronously.
        SharedPreferences.Editor putString = value == null ? null : editor.putString(key, this.writeMoshi.adapter(GetNotificationsResponse.class).toJson((GetNotificationsResponse) value));
        if (putString == null) {
            putString = editor.remove(key);
        }
        putString.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Object parsed;
        SharedPreferences sharedPreferences = this.preferences;
        String key = this.key;
        Object result = this.defaultValue;
        String string = sharedPreferences.getString(key, null);
        if (string == null) {
            parsed = null;
        } else {
            // Decoding errors are swallowed, so a stored string that no longer matches the model
            // reads back as the default instead of throwing.
            try {
                parsed = this.readMoshi.adapter(GetNotificationsResponse.class).fromJson(string);
            } catch (Exception ignored) {
                parsed = null;
            }
            if (parsed != null) {
                result = parsed;
            }
        }
        // For example, after setValue(null) the key is gone, so getString returns null and the
        // default is returned; in NotificationStore that default is null.
        return result == null ? this.defaultValue : result;
    }
}
