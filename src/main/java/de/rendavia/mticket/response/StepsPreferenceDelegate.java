/*
 * Kotlin property delegate that stores one ActiveTripSteps object as JSON under a fixed
 * SharedPreferences key. Reads parse the string with the read Moshi and writes serialise with the
 * write Moshi. Writing null deletes the key, so later reads return the default.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.ActiveTripSteps;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class StepsPreferenceDelegate implements ReadWriteProperty<Object, Object> {
    final SharedPreferences preferences;
    final String            key;
    /**
     * Fallback for a missing key, for JSON that decodes to null, or for a parse exception;
     * ActiveTripStore passes null.
     */
    final Object            defaultValue;
    final Moshi             readMoshi;
    final Moshi             writeMoshi;

    public StepsPreferenceDelegate(
            SharedPreferences sharedPreferences,
            String key,
            Object defaultValue,
            Moshi readMoshi,
            Moshi writeMoshi
    ) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.readMoshi = readMoshi;
        this.writeMoshi = writeMoshi;
    }

    @Override
    public Object getValue(
            Object thisRef,
            KProperty<?> property
    ) {
        Intrinsics.checkNotNullParameter( thisRef, "thisRef" );
        Intrinsics.checkNotNullParameter( property, "property" );
        SharedPreferences prefs = this.preferences;
        String key = this.key;
        Object value = this.defaultValue;
        // Passing null as the fallback lets a missing key skip parsing entirely.
        String string = prefs.getString( key, null );
        if ( string != null ) {
            Moshi moshi = this.readMoshi;
            Object localValue = null;
            try {
                // Example: stored text that is not valid JSON throws here, the catch swallows it,
                // and the default is returned.
                localValue = moshi.adapter( ActiveTripSteps.class ).fromJson( string );
                if ( localValue != null ) {
                    value = localValue;
                }
            } catch ( Exception ignored ) {
                // an unreadable stored value falls back to the default
            }

        }

        return value == null ? this.defaultValue : value;
    }

    @Override
    public void setValue(
            Object thisRef,
            KProperty<?> property,
            Object value
    ) {
        Intrinsics.checkNotNullParameter( thisRef, "thisRef" );
        Intrinsics.checkNotNullParameter( property, "property" );
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = null;
        SharedPreferences.Editor edit = prefs.edit();
        Intrinsics.checkNotNullExpressionValue( edit, "edit()" );
        String key = this.key;
        if ( value != null ) {
            // Non-null steps are written as a JSON string, replacing any earlier entry.
            editor = edit.putString( key, this.writeMoshi.adapter( ActiveTripSteps.class ).toJson( (ActiveTripSteps) value ) );
        }

        // Only a null value leaves editor unset, so the key is removed and a JSON null literal is
        // never stored.
        if ( editor == null ) {
            editor = edit.remove( key );
            Intrinsics.checkNotNullExpressionValue( editor, "remove(key)" );
        }

        // apply writes to disk in the background but updates the in-memory map at once, so a
        // getValue right after sees the new value.
        editor.apply();
    }
}
