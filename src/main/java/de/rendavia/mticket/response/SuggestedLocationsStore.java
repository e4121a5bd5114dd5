/*
 * Keeps a list of suggested Location objects as JSON under a single key in a private
 * SharedPreferences file. The constructor builds a PreferenceListDelegate from the Moshi instance
 * and the List<Location> type and wraps it with PreferenceDelegates.listPreference. The getter and
 * setter both go through that delegate, passing a new property reference each time. Reading falls
 * back to an empty list when nothing is stored or the JSON cannot be parsed; writing replaces the
 * whole list.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.vallato.core.model.Location;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.properties.ReadWriteProperty;

public final class SuggestedLocationsStore {
    private static final String PREFERENCES_NAME = "suggested_locations_store.xml";
    private static final String SUGGESTED_LOCATIONS_KEY = "suggested_locations";
    private final ReadWriteProperty locationsDelegate;
    private final SharedPreferences preferences;

    public SuggestedLocationsStore(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SuggestedLocationsProperty property = new SuggestedLocationsProperty(this);
        Intrinsics.checkNotNullExpressionValue(this.preferences, "preferences");
        List emptyLocations = CollectionUtils.emptyList();
        ParameterizedType type = Types.newParameterizedType(List.class, Location.class);
        // The same Moshi instance and type serve both reading and writing, so stored JSON goes
        // back through the adapter that wrote it.
        this.locationsDelegate = PreferenceDelegates.listPreference(this, property, new PreferenceListDelegate(preferences, SUGGESTED_LOCATIONS_KEY, emptyLocations, moshi, type, moshi, type), null, 8, null);
    }

    public final List<Location> getSuggestedLocations() {
        return (List) this.locationsDelegate.getValue(this, new SuggestedLocationsProperty(this));
    }

    public final void setSuggestedLocations(List<Location> locations) {
        Intrinsics.checkNotNullParameter(locations, "<set-?>");
        this.locationsDelegate.setValue(this, new SuggestedLocationsProperty(this), locations);
    }

    /**
     * Property reference for suggestedLocations that the delegate receives as its KProperty; its
     * get reads back through the store's own getter.
     */
    static final class SuggestedLocationsProperty extends PropertyReference0Impl {
        @Override
        public Object get() {
            return ((SuggestedLocationsStore) this.receiver).getSuggestedLocations();
        }

        SuggestedLocationsProperty(Object receiver) {
            super(receiver, SuggestedLocationsStore.class, "suggestedLocations", "getSuggestedLocations()Ljava/util/List;", 0);
        }
    }

    /**
     * ReadWriteProperty that keeps a list as JSON text under one key: setValue serializes with the
     * write adapter, and getValue parses with the read adapter and falls back to defaultValue.
     */
    public static final class PreferenceListDelegate implements ReadWriteProperty {
        final SharedPreferences preferences;
        final String key;
        final Object defaultValue;
        final Moshi readMoshi;
        final ParameterizedType readType;
        final Moshi writeMoshi;
        final ParameterizedType writeType;

        public PreferenceListDelegate(SharedPreferences preferences, String key, Object defaultValue, Moshi readMoshi, ParameterizedType readType, Moshi writeMoshi, ParameterizedType writeType) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
            this.readMoshi = readMoshi;
            this.readType = readType;
            this.writeMoshi = writeMoshi;
            this.writeType = writeType;
        }

        @Override
        public void setValue(Object thisRef, KProperty property, Object value) {
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            SharedPreferences.Editor editor = this.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "edit()");
            String key = this.key;
            // The list becomes one JSON array string, so writing two locations replaces whatever
            // was stored before under the key.
            SharedPreferences.Editor updatedEditor = editor.putString(key, this.writeMoshi.adapter(this.writeType).toJson((List) value));
            Intrinsics.checkNotNullExpressionValue(updatedEditor, "putString(key, moshi.ada…<T>>(type).toJson(value))");
            // apply persists asynchronously but updates the in-memory preferences at once, so a
            // following getValue sees the new list.
            updatedEditor.apply();
        }

        @Override
        public Object getValue(Object thisRef, KProperty property) {
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            SharedPreferences sharedPreferences = this.preferences;
            String key = this.key;
            Object result = this.defaultValue;
            List parsed = null;
            // A missing key yields null, which skips parsing and returns the default.
            String json = sharedPreferences.getString(key, null);
            if (json != null) {
                // Any parse failure, such as truncated JSON, is swallowed, so callers get
                // defaultValue instead of an exception.
                try {
                    parsed = (List) this.readMoshi.adapter(this.readType).fromJson(json);
                } catch (Exception ignored) {
                }
                // fromJson returns null for the JSON text "null"; that case also keeps the
                // default.
                if (parsed != null) {
                    result = parsed;
                }
            }
            return result == null ? this.defaultValue : result;
        }
    }
}
