/*
 * Keeps the user's favourite locations as one JSON list in a private SharedPreferences file under
 * the key "locations". The constructor wraps a PreferenceListDelegate, set up with a Moshi list
 * type of FavoriteLocation, through PreferenceDelegates.create$default. Each get and set then goes
 * through that delegate with a fresh FavoritePlacesLocationsProperty as the property. getFavorites
 * and load read the same list, and save writes through the same setter.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallato.locationsearch.FavoriteLocation;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.properties.ReadWriteProperty;

public final class LocalStore {
    private final SharedPreferences preferences;
    private final ReadWriteProperty favoritePlacesLocations;

    public LocalStore(Context context, com.squareup.moshi.Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        this.preferences = context.getSharedPreferences("favorite_places_store.xml", Context.MODE_PRIVATE);
        FavoritePlacesLocationsProperty favoritePlacesLocationsProperty = new FavoritePlacesLocationsProperty(this);
        SharedPreferences preferences = this.preferences;
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        // This is the default the PreferenceListDelegate returns when nothing is stored under the
        // key or the stored JSON cannot be read.
        List defaultLocations = CollectionUtils.emptyMutableList();
        // the same list type is used for reading and writing the stored JSON
        ParameterizedType type = com.squareup.moshi.Types.newParameterizedType(List.class, FavoriteLocation.class);
        ReadWriteProperty propertyDelegate = PreferenceDelegates.create$default(this, favoritePlacesLocationsProperty, new PreferenceListDelegate(preferences, "locations", defaultLocations, moshi, type, moshi, type), null, 8, null);
        this.favoritePlacesLocations = propertyDelegate;
    }

    public final List<FavoriteLocation> getFavoritePlacesLocations() {
        return (List) this.favoritePlacesLocations.getValue(this, new FavoritePlacesLocationsProperty(this));
    }

    public final void setFavoritePlacesLocations(List<FavoriteLocation> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.favoritePlacesLocations.setValue(this, new FavoritePlacesLocationsProperty(this), list);
    }

    /** The stored favourites, as the location search lists them. */
    public final List<FavoriteLocation> getFavorites() {
        return getFavoritePlacesLocations();
    }

    /** The stored favourites, as the route search's location screen loads them. */
    public final List<FavoriteLocation> load() {
        return getFavoritePlacesLocations();
    }

    /** Replaces the stored favourites. */
    public final void save(List<FavoriteLocation> list) {
        setFavoritePlacesLocations(list);
    }
}
