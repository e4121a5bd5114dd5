/*
 * Stores one Region under one SharedPreferences key as JSON text, writing with writeMoshi and
 * reading with readMoshi. Unset values, unreadable values and JSON that parses to null all read
 * back as defaultValue.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.Region;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class RegionPreferenceDelegate implements ReadWriteProperty {
    final Object defaultValue;
    final String key;
    final SharedPreferences preferences;
    final Moshi readMoshi;
    final Moshi writeMoshi;

    public RegionPreferenceDelegate(SharedPreferences preferences, String key, Object defaultValue, Moshi readMoshi, Moshi writeMoshi) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override
    public void setValue(Object obj, KProperty kProperty, Object obj2) {
        Intrinsics.f(obj, "thisRef");
        Intrinsics.f(kProperty, "property");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.e(edit, "edit()");
        String str = this.key;
        // A null value removes the key instead of storing JSON null, so the next read returns the
        // default.
        SharedPreferences.Editor putString = obj2 == null ? null : edit.putString(str, this.writeMoshi.adapter(Region.class).toJson((Region) obj2));
        if (putString == null) {
            putString = edit.remove(str);
            Intrinsics.e(putString, "remove(key)");
        }
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // a following getValue already sees the change.
        putString.apply();
    }

    @Override
    public Object getValue(Object obj, KProperty kProperty) {
        Intrinsics.f(obj, "thisRef");
        Intrinsics.f(kProperty, "property");
        SharedPreferences sharedPreferences = this.preferences;
        String str = this.key;
        Object obj2 = this.defaultValue;
        String string = sharedPreferences.getString(str, (String) null);
        if (string != null) {
            // Any parse failure is dropped; stored text that is not valid JSON, for example, reads
            // as the default instead of throwing.
            try {
                Object parsed = this.readMoshi.adapter(Region.class).fromJson(string);
                if (parsed != null) {
                    obj2 = parsed;
                }
            } catch (Exception unused) {
            }
        }
        return obj2 == null ? this.defaultValue : obj2;
    }
}
