/*
 * Persists one TicketProductProperty as JSON under a SharedPreferences key and serves it as a
 * read/write property delegate. setValue encodes a non-null value with the write Moshi and stores
 * it. For null it removes the key instead, and either edit is saved with apply. getValue decodes
 * with the read Moshi and falls back to the default when the key is absent, when decoding throws
 * or when it yields null.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.TicketProductProperty;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class LastTicketClassPreference implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    /**
     * Read-side fallback; because a null write erases the key, reading after setValue(null) always
     * returns this default.
     */
    final Object defaultValue;
    final Moshi readMoshi;
    final Moshi writeMoshi;

    public LastTicketClassPreference(SharedPreferences preferences, String key, Object value, Moshi readMoshi, Moshi writeMoshi) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = value;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit()");
        SharedPreferences.Editor preference = edit;
        String str = this.key;
        // value2 is null exactly when value is null, which routes the edit to remove below instead
        // of putString.
        SharedPreferences.Editor value2 = value == null ? null : preference.putString(str, writeMoshi.adapter(TicketProductProperty.class).toJson((TicketProductProperty) value));
        SharedPreferences.Editor preference2 = value2;
        if (value2 == null) {
            preference2 = preference.remove(str);
            Intrinsics.checkNotNullExpressionValue(preference2, "remove(key)");
        }
        preference2.apply();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = this.defaultValue;
        Object parsed = null;
        // For an absent key, decoding is skipped and the default is returned directly.
        String json = this.preferences.getString(this.key, null);
        if (json != null) {
            try {
                parsed = this.readMoshi.adapter(TicketProductProperty.class).fromJson(json);
            } catch (Exception e) {
                // unreadable stored value falls back to the default
            }
            // Keeps the default when the adapter returns null, as it may for a stored JSON null.
            if (parsed != null) {
                value = parsed;
            }
        }
        return value == null ? this.defaultValue : value;
    }
}
