/*
 * Backs a property with one SharedPreferences entry that holds a TermGroupsResponse as JSON.
 * setValue serializes the value with writeMoshi and stores it under key, or removes the key when
 * the value is null. getValue parses the stored string with readMoshi and returns defaultValue
 * when the key is absent or parsing fails. Neither method uses thisRef or property beyond the null
 * checks.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.vallato.core.model.TermGroupsResponse;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class GroupsPreferenceDelegate implements ReadWriteProperty {
    final String key;
    final SharedPreferences preferences;
    final com.squareup.moshi.Moshi readMoshi;
    final com.squareup.moshi.Moshi writeMoshi;
    final Object defaultValue;

    public GroupsPreferenceDelegate(SharedPreferences preferences, String key, Object defaultValue, com.squareup.moshi.Moshi readMoshi, com.squareup.moshi.Moshi writeMoshi) {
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
        SharedPreferences.Editor editor = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit()");
        String key = this.key;
        // A null value produces no editor here, which sends it to the remove branch below. A
        // non-null value must be a TermGroupsResponse, or the cast throws.
        SharedPreferences.Editor editor2 = value == null ? null : editor.putString(key, this.writeMoshi.adapter(TermGroupsResponse.class).toJson((TermGroupsResponse) value));
        if (editor2 == null) {
            editor2 = editor.remove(key);
            Intrinsics.checkNotNullExpressionValue(editor2, "remove(key)");
        }
        // apply() updates the in-memory map at once and writes to disk in the background, without
        // reporting a failure.
        editor2.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Object value;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences sharedPreferences = this.preferences;
        String key = this.key;
        Object result = this.defaultValue;
        String json = sharedPreferences.getString(key, null);
        if (json != null) {
            try {
                value = this.readMoshi.adapter(TermGroupsResponse.class).fromJson(json);
            } catch (Exception unused) {
                value = null;
            }
        } else {
            value = null;
        }
        if (value != null) {
            result = value;
        }
        return result == null ? this.defaultValue : result;
    }
}
