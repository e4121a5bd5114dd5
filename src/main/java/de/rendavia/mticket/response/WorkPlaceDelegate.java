/*
 * Stores one MyPlace as Moshi JSON under a fixed SharedPreferences key and acts as the
 * ReadWriteProperty behind CacheRepository's work place. Reads fall back to the default value when
 * the key is missing or its JSON is unreadable. Writes serialize a non-null place and delete the
 * key for null.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.vallato.locationsearch.model.MyPlace;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class WorkPlaceDelegate implements ReadWriteProperty {
    /**
     * Returned whenever nothing usable is stored; CacheRepository supplies null.
     */
    final Object defaultValue;
    final String key;
    final com.squareup.moshi.Moshi readMoshi;
    final SharedPreferences preferences;
    final com.squareup.moshi.Moshi writeMoshi;

    public WorkPlaceDelegate(SharedPreferences sharedPreferences, String str, Object defaultValue, com.squareup.moshi.Moshi readMoshi, com.squareup.moshi.Moshi writeMoshi) {
        this.preferences = sharedPreferences;
        this.key = str;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        MyPlace myPlace;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences sharedPreferences = this.preferences;
        String str = this.key;
        Object defaultPlace = this.defaultValue;
        String string = sharedPreferences.getString(str, null);
        if (string == null) {
            myPlace = null;
        } else {
            try {
                // Every parsing exception, malformed JSON included, is caught and handled as an
                // absent key, so a damaged entry reads as the default instead of crashing.
                myPlace = this.readMoshi.adapter(MyPlace.class).fromJson(string);
            } catch (Exception unused) {
                myPlace = null;
            }
        }
        // A null from fromJson, as for stored text null, also resolves to the default.
        return myPlace == null ? defaultPlace : myPlace;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit()");
        String str = this.key;
        // For a null value, the editor reference stays null here and the following branch removes
        // the key rather than writing JSON.
        SharedPreferences.Editor putString = value == null ? null : edit.putString(str, this.writeMoshi.adapter(MyPlace.class).toJson((MyPlace) value));
        if (putString == null) {
            putString = edit.remove(str);
            Intrinsics.checkNotNullExpressionValue(putString, "remove(key)");
        }
        // apply changes the in-memory values immediately and persists asynchronously, so an
        // immediate getValue sees the new place.
        putString.apply();
    }
}
