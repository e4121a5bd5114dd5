/*
 * Acts as a read/write property delegate that keeps one User as a JSON string under a single
 * SharedPreferences key. Writes serialize through writeMoshi and either store or remove the entry.
 * Reads parse through readMoshi and fall back to defaultValue when the key is absent, the text
 * cannot be parsed or parsing yields null.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.User;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class LastMobilityBudgetUserPreference implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    final Object defaultValue;
    final Moshi readMoshi;
    final Moshi writeMoshi;

    public LastMobilityBudgetUserPreference(SharedPreferences preferences, String key, Object defaultValue,
                                            Moshi readMoshi, Moshi writeMoshi) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    /**
     * Non-null values are cast to User before serializing, so any other type throws
     * ClassCastException. A null value skips serializing and removes the key instead. For example,
     * writing a user and then null leaves no entry, and the next read returns defaultValue.
     */
    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        SharedPreferences.Editor editor = this.preferences.edit();
        Intrinsics.e(editor, "edit()");
        SharedPreferences.Editor changedEditor = null;
        String prefKey = this.key;
        if (value == null) {
            changedEditor = null;
        } else {
            changedEditor = editor.putString(prefKey, this.writeMoshi.adapter(User.class).toJson((User) value));
        }
        if (changedEditor == null) {
            changedEditor = editor.remove(prefKey);
            Intrinsics.e(changedEditor, "remove(key)");
        }
        // apply changes the in-memory preferences at once and writes to disk asynchronously.
        changedEditor.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        SharedPreferences sharedPreferences = this.preferences;
        String prefKey = this.key;
        Object value = this.defaultValue;
        String string = sharedPreferences.getString(prefKey, null);
        Object parsed = null;
        if (!(string == null)) {
            // Any exception from parsing is swallowed, so a corrupt entry reads as defaultValue
            // instead of throwing.
            try {
                parsed = this.readMoshi.adapter(User.class).fromJson(string);
            } catch (Exception e) {
            }
            if (parsed != null) {
                value = parsed;
            }
        }
        if (value == null) {
            return this.defaultValue;
        }
        return value;
    }
}
