/*
 * Backs a property with one SharedPreferences entry that holds a SustainabilityInformationResponse
 * as JSON. Writes serialize through writeMoshi and reads parse through readMoshi. An absent entry,
 * a parse failure or a null parse result each yields defaultValue.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.SustainabilityInformationResponse;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class SharedPreferenceDelegate implements ReadWriteProperty {
    public SharedPreferenceDelegate(SharedPreferences preferences, String key, Object defaultValue, Moshi readMoshi, Moshi writeMoshi){
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }
    private final SharedPreferences preferences;
    private final String key;
    private final Object defaultValue;
    private final Moshi readMoshi;
    private final Moshi writeMoshi;

    /**
     * Stores value as JSON under key, or removes key when value is null, then commits with
     * apply(). A non-null value that is not a SustainabilityInformationResponse fails the cast
     * with ClassCastException.
     */
    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {

        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit()");

        SharedPreferences.Editor result;
        // result is left null only for a null value, which routes the edit into the removal branch
        // below.
        if (value == null) {
            result = null;
        } else {
            result = editor.putString(key, writeMoshi.adapter(SustainabilityInformationResponse.class).toJson((SustainabilityInformationResponse) value));
        }
        // a null value removes the stored entry
        if (result == null) {
            result = editor.remove(key);
            Intrinsics.checkNotNullExpressionValue(result, "remove(key)");
        }

        result.apply();
    }

    /**
     * Returns defaultValue when the key is absent, so nothing is parsed for an entry that was
     * never written or was removed.
     */
    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String json = preferences.getString(key, null);
        if (json == null) {
            return defaultValue;
        } else {
            Object parsed;
            // Any exception while parsing is swallowed, so a corrupt entry reads back as
            // defaultValue instead of throwing.
            try {
                parsed = readMoshi.adapter(SustainabilityInformationResponse.class).fromJson(json);
            } catch (Exception e) {
                parsed = null;
            }

            return parsed == null ? defaultValue : parsed;
        }
    }

}
