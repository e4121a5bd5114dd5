/*
 * Keeps a list of AutoCompleteLocation as JSON under the key "locations" in a private
 * SharedPreferences file. Reads and writes go through a ReadWriteProperty built around
 * LocationsDelegate, which returns an empty list when nothing readable is stored.
 * getRecentLocations and saveLocations apply the same S0 call with 10 to the list, on the way out
 * and on the way in.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallato.core.model.AutoCompleteLocation;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.properties.ReadWriteProperty;

public final class LocationFilterStore {
    private final SharedPreferences preferences;
    private final ReadWriteProperty locationsDelegate;

    /**
     * Each access builds a fresh LocationsPropertyReference to pass as the property argument.
     */
    private List<AutoCompleteLocation> getLocations() {
        return (List) this.locationsDelegate.getValue(this, new LocationsPropertyReference(this));
    }

    private void setLocations(List<AutoCompleteLocation> locations) {
        this.locationsDelegate.setValue(this, new LocationsPropertyReference(this), locations);
    }

    public final List<AutoCompleteLocation> getRecentLocations() {
        return CollectionsKt.S0(this.getLocations(), 10);
    }

    public final void saveLocations(List<AutoCompleteLocation> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.setLocations(CollectionsKt.S0(value, 10));
    }

    public LocationFilterStore(Context context, com.squareup.moshi.Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.preferences = context.getSharedPreferences("recent_location_search_store", Context.MODE_PRIVATE);
        LocationsPropertyReference reference = new LocationsPropertyReference(this);
        Intrinsics.checkNotNullExpressionValue(this.preferences, "preferences");
        List defaultLocations = CollectionsKt.emptyList();
        ParameterizedType type;
        // The same Moshi instance and List<AutoCompleteLocation> type are passed twice because
        // LocationsDelegate reads with its first pair and writes with its second.
        ParameterizedType type1 = type = com.squareup.moshi.Types.newParameterizedType(List.class, AutoCompleteLocation.class);
        this.locationsDelegate = PreferenceDelegates.createDelegate(this, reference,
                new LocationsDelegate(this.preferences, "locations", defaultLocations, moshi, type, moshi, type1),
                null, 8, null);
    }

    /**
     * A static bridge that lets LocationsPropertyReference.get reach the private getter.
     */
    public static final List access$getLocations(LocationFilterStore store) {
        return store.getLocations();
    }
}
