/*
 * Reads and writes one ActiveTripStepFeedbackConfig as a JSON string under a single
 * SharedPreferences key, acting as a Kotlin property delegate. getValue parses the stored string
 * with the read Moshi and setValue serialises with the write Moshi; a null value removes the key.
 */
package de.rendavia.mticket.response;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.ActiveTripStepFeedbackConfig;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class FeedbackConfigPreferenceDelegate implements ReadWriteProperty<Object, Object> {
    final SharedPreferences preferences;
    final String            key;
    /**
     * Returned when the key is absent, when the stored JSON parses to null, or when parsing
     * throws.
     */
    final Object            defaultValue;
    final Moshi             readMoshi;
    final Moshi             writeMoshi;

    public FeedbackConfigPreferenceDelegate(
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
        // Example: when nothing is stored this gives null, so the default is returned without
        // calling Moshi.
        String string = prefs.getString( key, null );
        if ( string != null ) {
            Moshi moshi = this.readMoshi;
            Object localValue = null;
            try {
                localValue = moshi.adapter( ActiveTripStepFeedbackConfig.class ).fromJson( string );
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
        // A non-null value is serialised to JSON and replaces whatever was stored under the key.
        if ( value != null ) {
            editor = edit.putString( key, this.writeMoshi.adapter( ActiveTripStepFeedbackConfig.class ).toJson( (ActiveTripStepFeedbackConfig) value ) );
        }

        // editor stays null only when value is null, so clearing removes the key rather than
        // storing a JSON null.
        if ( editor == null ) {
            editor = edit.remove( key );
            Intrinsics.checkNotNullExpressionValue( editor, "remove(key)" );
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getValue already sees the change.
        editor.apply();
    }
}
