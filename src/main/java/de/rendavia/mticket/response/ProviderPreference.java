/*
 * Persists a Provider as JSON under one SharedPreferences key and acts as a read/write property
 * delegate. A non-null provider is encoded with the write Moshi and stored. Null removes the key
 * instead, and the edit is saved with apply. Reading decodes with the read Moshi and returns the
 * constructor's default for an absent key, a decoding exception or a null result.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.Provider;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class ProviderPreference implements ReadWriteProperty {
    final SharedPreferences preferences;
    final String key;
    /**
     * Returned when nothing decodes; because null writes remove the key, setValue(null) makes
     * later reads return it.
     */
    final Object defaultValue;
    final Moshi readMoshi;
    final Moshi writeMoshi;

    public ProviderPreference(SharedPreferences preferences, String key, Object value, Moshi readMoshi, Moshi writeMoshi) {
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
        // value2 stays null only for a null provider, which sends the edit down the remove branch.
        SharedPreferences.Editor value2 = value == null ? null : preference.putString(str, writeMoshi.adapter(Provider.class).toJson((Provider) value));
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
        // When the key is absent, decoding is skipped entirely.
        String json = this.preferences.getString(this.key, null);
        if (json != null) {
            try {
                parsed = this.readMoshi.adapter(Provider.class).fromJson(json);
            } catch (Exception e) {
                // unreadable stored value falls back to the default
            }
            // A null from the adapter keeps the default rather than returning null.
            if (parsed != null) {
                value = parsed;
            }
        }
        return value == null ? this.defaultValue : value;
    }
}
