/*
 * Keeps a ProviderManualsResponse in one SharedPreferences entry as Moshi-generated JSON and
 * serves it as a Kotlin property delegate. Reads fall back to the configured default when the key
 * is missing or unparseable. Writing null deletes the key instead of storing text.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.ProviderManualsResponse;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class ProviderManualsPreference implements ReadWriteProperty<Object, Object> {
    final Object defaultValue;
    final String key;
    final SharedPreferences preferences;
    final Moshi readMoshi;
    final Moshi writeMoshi;

    public ProviderManualsPreference(SharedPreferences sharedPreferences, String key, Object defaultValue, Moshi readMoshi, Moshi writeMoshi) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        Object parsed;
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        SharedPreferences sharedPreferences = this.preferences;
        String prefKey = this.key;
        Object value = this.defaultValue;
        // A missing key is requested with a null default so it can be told apart from stored JSON.
        String string = sharedPreferences.getString(prefKey, null);
        if (string != null) {
            // Any exception from parsing is swallowed, so stale or malformed JSON reads as the
            // default rather than throwing.
            try {
                parsed = this.readMoshi.adapter(ProviderManualsResponse.class).fromJson(string);
            } catch (Exception unused) {
                parsed = null;
            }
            Object result = parsed != null ? parsed : null;
            if (result != null) {
                value = result;
            }
        }
        // A stored literal "null" parses to null in Moshi and is also mapped to the default here.
        return value == null ? this.defaultValue : value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        SharedPreferences.Editor editor = this.preferences.edit();
        Intrinsics.e(editor, "edit()");
        String prefKey = this.key;
        SharedPreferences.Editor updatedEditor = null;
        // For a null value updatedEditor stays null, so the branch below removes the key; stored
        // JSON and an absent key are the only two states.
        if (value != null) {
            updatedEditor = editor.putString(prefKey, this.writeMoshi.adapter(ProviderManualsResponse.class).toJson((ProviderManualsResponse) value));
        }
        if (updatedEditor == null) {
            updatedEditor = editor.remove(prefKey);
            Intrinsics.e(updatedEditor, "remove(key)");
        }
        // apply updates the in-memory preferences immediately and persists asynchronously.
        updatedEditor.apply();
    }
}
